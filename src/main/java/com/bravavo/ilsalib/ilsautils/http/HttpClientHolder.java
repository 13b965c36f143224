package com.bravavo.ilsalib.ilsautils.http;

import com.a.a.ad;
import com.a.a.ae;

public class HttpClientHolder {
	private static HttpClientHolder instance;
	private static ae client;
	private  static final ad JSON_MEDIA_TYPE = ad.a("application/json; charset=utf-8");
	/**
	 * Each construction replaces the static client; getInstance creates the holder lazily, and
	 * only once.
	 */
	public HttpClientHolder(){
		client = new ae();
	}
	
	public static HttpClientHolder getInstance(){
		if(instance == null) instance = new HttpClientHolder();
		return instance;
	}
	
	public ae getClient() {
		return client;
	}
}
