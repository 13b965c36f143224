/*
 * Review prompt that shows the app's icon and label with rate-now, later and never buttons. Views
 * are filled in onCreate, which runs at the first show, so coins and listener must be set before
 * then to appear. Each button records its choice through ReviewPrefs, tells the optional listener
 * and dismisses.
 */
package com.bravavo.ilsalib.ilsautils.review;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bravavo.ilsalib.ilsautils.AnimRes;
import com.bravavo.ilsalib.ilsautils.DrawableRes;
import com.bravavo.ilsalib.ilsautils.IdRes;
import com.bravavo.ilsalib.ilsautils.LayoutRes;
import com.bravavo.ilsalib.ilsautils.StringRes;
import com.bravavo.ilsalib.ilsautils.StyleRes;

public class RateDialog extends Dialog implements View.OnClickListener{
	private Context context;
	private TextView titleView;
	private TextView contentView;
	private Button nowButton, laterButton, neverButton;
	private String appName;
	private int coins;
	private Drawable icon;
	private ReviewListener listener;
	
	RateDialog(Context context, Drawable icon, String appName, int coins) {
		super(context, StyleRes.rateDialogTheme);
		this.context = context;
		this.icon = icon;
		this.appName = appName;
		this.coins = coins;
	}
	
	protected void setCoins(int coins){
		this.coins = coins;
	}
	
	protected void setListener(ReviewListener listener){
		this.listener = listener;
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(IdRes.review_title);
		contentView = (TextView) findViewById(IdRes.review_content);
		nowButton = (Button) findViewById(IdRes.btn_review_now);
		laterButton = (Button) findViewById(IdRes.Btn_review_later);
		neverButton = (Button) findViewById(IdRes.btn_review_never);
			
		titleView.setText(String.format(context.getString(StringRes.review_title), appName));
		// Compound drawables draw nothing without bounds, so the icon gets its minimum size first.
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		titleView.setCompoundDrawables(icon, null, null, null);
		contentView.setText(String.format(context.getString(StringRes.review_content), appName));
		// At 0 or below the button keeps its layout text; with 5 coins it reads the review_now
		// text followed by " +5", with the coin icon on its right.
		if (coins > 0) {
			nowButton.setText(context.getString(StringRes.review_now) + " +" + coins);
			Drawable drawable = context.getResources().getDrawable(DrawableRes.lib_ic_coins);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			nowButton.setCompoundDrawables(null, null, drawable, null);
		}
		
		nowButton.setOnClickListener(this);
		laterButton.setOnClickListener(this);
		neverButton.setOnClickListener(this);
		this.setCanceledOnTouchOutside(false);
		
		Animation anim = AnimationUtils.loadAnimation(context, AnimRes.shake);
		nowButton.startAnimation(anim);
	}
	
	/**
	 * Left empty so the back key cannot close the prompt; with setCanceledOnTouchOutside(false),
	 * only the three buttons dismiss it.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void show() {
		// Skips showing a window over an Activity that is already finishing.
		if (context != null && context instanceof Activity) {
			if (((Activity) context).isFinishing() == true) return;
		}

		super.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.rate_layout);
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Rate now opens the store before marking this app label as rated, then notifies.
		if (v.getId() == IdRes.btn_review_now) {
			ReviewManager.getInstance().openStore();
			ReviewPrefs.markRated(context);
			if (listener != null) listener.onReviewNow();
		} else if (v.getId() == IdRes.Btn_review_later) {
			// Later also stamps the current time, which isNewDay compares against to allow asking
			// again on a later day.
			ReviewPrefs.setLater(context, true);
			ReviewPrefs.saveDate(context);
			if (listener != null) listener.onReviewDismissed();
		} else if (v.getId() == IdRes.btn_review_never) {
			// Never sets only the flag; countOpen clears it again on a new day or version.
			ReviewPrefs.setNever(context, true);
			if (listener != null) listener.onReviewDismissed();
		}
		this.dismiss();		
	}
}
