/*
 * Keeps one process-wide instance holding the startup Context and wires the library's helpers
 * together. init must run before setup, because ReviewManager's constructor reads ConfigLoader's
 * instance.
 */
package com.bravavo.ilsalib.ilsautils;

import android.content.Context;

import com.bravavo.ilsalib.ilsautils.request.RequestManager;
import com.bravavo.ilsalib.ilsautils.dialog.UpdateChecker;
import com.bravavo.ilsalib.ilsautils.review.ReviewListener;
import com.bravavo.ilsalib.ilsautils.review.ReviewManager;
import com.bravavo.ilsalib.ilsautils.info.ConfigLoader;
import com.bravavo.ilsalib.ilsautils.install.StoreLauncher;

public class IlsaLib {
	private static IlsaLib instance;
	private Context context;
	
	public IlsaLib(Context context){
		this.context = context;
	}
	
	/**
	 * Null until init has run.
	 */
	public static IlsaLib getInstance(){
		return instance;
	}
	
	public static void init(Context context){
		instance = new IlsaLib(context);
		ConfigLoader.newInstance(context);
		RequestManager.init(context);
	}
	
	public void setup(Context context, String alternativeApp, String version, int coins, ReviewListener listener){
		new UpdateChecker(context).checkUpdate(version);
		StoreLauncher.init(context);
		StoreLauncher.getInstance().showUpgradeDialog(alternativeApp);
		ReviewManager.init(context);
		// Counting this open first matters: showReviewDialog reads the stored open count that
		// countOpen has just written.
		ReviewManager.getInstance().countOpen();
		ReviewManager.getInstance().showReviewDialog(coins, listener);
	}
	
	public Context getContext(){
		return context;
	}
}
