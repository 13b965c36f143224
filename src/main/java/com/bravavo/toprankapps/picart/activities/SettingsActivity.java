package com.bravavo.toprankapps.picart.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.bravavo.ilsalib.ilsautils.review.ReviewManager;
import com.toprankapps.picartandroid.R;

/**
 * Settings screen with two entries: the shop and rating the app in its store.
 */
public class SettingsActivity extends BaseActivity {

	/**
	 * Opens the shop.
	 */
	final void openSettings() {
		startActivity(new Intent(this, ShopActivity.class));
	}

	/**
	 * Opens this app's store page. The review manager is set up here when the cloud config has not
	 * done it yet.
	 */
	final void applySettings() {
		if (ReviewManager.getInstance() == null) {
			ReviewManager.init(getApplicationContext());
		}
		// This call needs a non-null instance, so init must leave one set.
		ReviewManager.getInstance().openStore();
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		// Runs after setSupportActionBar, so it returns the toolbar's action bar.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(getString(R.string.title_activity_settings));
		toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// setContentView must come first, since setupToolbar and findViewById look up views in
		// this layout.
		setupToolbar();
		findViewById(R.id.settings_shop).setOnClickListener(new SettingsClickListener(this));
		findViewById(R.id.settings_rate).setOnClickListener(new SettingsActionListener(this));
	}
}
