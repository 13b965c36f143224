/*
 * Lazily makes one shared holder whose constructor builds the OkHttp client; RequestManager hands
 * that client to Picasso.
 */
package com.bravavo.ilsalib.ilsautils.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;

public class HttpClientHolder {
	private static HttpClientHolder instance;
	/**
	 * Static but assigned in the constructor, so every new holder replaces it.
	 */
	private static OkHttpClient client;
	private  static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
	public HttpClientHolder(){
		client = new OkHttpClient();
	}
	
	public static HttpClientHolder getInstance(){
		if(instance == null) instance = new HttpClientHolder();
		return instance;
	}
	
	public OkHttpClient getClient() {
		return client;
	}
}
