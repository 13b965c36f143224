package com.bravavo.toprankapps.picart.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.bravavo.toprankapps.picart.fragments.ShopFragment;
import com.toprankapps.picartandroid.R;

/**
 * The toolbar with a close action, and the effect, frame and text-style shops as tabs.
 */
public class ShopActivity extends BaseActivity {
	
	private Toolbar toolbar;
	
	private void initContent() {
		setupToolbar();
		FragmentTabHost tabs = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabs.setup(this, getSupportFragmentManager(), R.id.shop_content);
		int[] titles = {R.string.shop_tab_effects, R.string.shop_tab_frames, R.string.shop_tab_text};
		for (int type = 0; type < titles.length; type++) {
			Bundle arguments = new Bundle();
			arguments.putInt("type", type);
			tabs.addTab(tabs.newTabSpec("shop" + type).setIndicator(getString(titles[type])), ShopFragment.class, arguments);
		}
	}
	
	/**
	 * The toolbar field is kept after setup. The navigation icon runs ShopCloseListener.
	 */
	private void setupToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar); 
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(getString(R.string.title_activity_shop));
		toolbar.setNavigationOnClickListener(new ShopCloseListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		initContent();
	}

}
