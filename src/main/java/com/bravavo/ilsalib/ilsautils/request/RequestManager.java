package com.bravavo.ilsalib.ilsautils.request;

import android.content.Context;

import com.a.b.ag;
import com.a.b.ah;
import com.a.b.aj;
import com.bravavo.ilsalib.ilsautils.http.HttpClientHolder;

public class RequestManager {
	private static RequestManager instance;
	private ah queue;
	
	/**
	 * Builds the request queue on the shared HTTP client, so HttpClientHolder is created first if
	 * it does not yet exist.
	 */
	public RequestManager(Context context){
		ag stack = new ag(HttpClientHolder.getInstance().getClient());
		queue = new aj(context).a(stack).a();
	}
	
	public static void init(Context context){
		instance = new RequestManager(context);
	}
}
