/*
 * Shop screen whose radio tabs each swap a fresh ShopFragment into the content area. initContent
 * registers the listener before checking the effects tab, so onCheckedChanged runs at start and
 * the first fragment appears. The fragment's type is the checked button's index among the group's
 * children, so reordering or adding views in the group changes which shop a tab opens.
 */
package com.bravavo.toprankapps.picart.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import com.bravavo.toprankapps.picart.fragments.ShopFragment;
import com.toprankapps.picartandroid.R;

/**
 * The toolbar with a close action, and tabs for the effect, frame and text-style shops.
 */
public class ShopActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	
	private Toolbar toolbar;
	
	private void initContent() {
		setupToolbar();
		RadioGroup tabs = (RadioGroup) findViewById(R.id.shop_tabs);
		tabs.setOnCheckedChangeListener(this);
		tabs.check(R.id.shop_tab_effects);
	}

	/**
	 * Shows the shop of the checked tab; the tab's position is the ShopFragment type.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Bundle arguments = new Bundle();
		// Example: checking the group's first child passes type 0 and the third child passes 2.
		arguments.putInt("type", group.indexOfChild(group.findViewById(checkedId)));
		ShopFragment shop = new ShopFragment();
		shop.setArguments(arguments);
		// replace removes any earlier shop fragment, so only one is shown at a time.
		getSupportFragmentManager().beginTransaction().replace(R.id.shop_content, shop).commit();
	}
	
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
