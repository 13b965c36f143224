/*
 * init builds a Picasso instance that downloads through HttpClientHolder's shared OkHttp client,
 * replacing any earlier manager; IlsaLib.init calls it at startup.
 */
package com.bravavo.ilsalib.ilsautils.request;

import android.content.Context;

import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.bravavo.ilsalib.ilsautils.http.HttpClientHolder;

public class RequestManager {
	private static RequestManager instance;
	private Picasso queue;
	
	public RequestManager(Context context){
		OkHttpDownloader stack = new OkHttpDownloader(HttpClientHolder.getInstance().getClient());
		queue = new Picasso.Builder(context).downloader(stack).build();
	}
	
	public static void init(Context context){
		instance = new RequestManager(context);
	}
}
