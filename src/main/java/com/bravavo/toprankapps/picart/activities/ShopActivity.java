package com.bravavo.toprankapps.picart.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.toprankapps.picartandroid.R;

/**
 * Only sets up the toolbar with a close action; the shop content comes from the layout.
 */
public class ShopActivity extends BaseActivity {
	
	private Toolbar toolbar;
	
	private void initContent() {
		setupToolbar();
		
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
