/*
 * Shows one text theme from the shop. The "position" extra, which defaults to 0, picks an item
 * from ShopFragment.getItems(2) and casts it to TextItem. Its name becomes the toolbar title, and
 * its style feeds a FontAdapter that lists the fonts with their names shown. loadItem has to set
 * textItem before setupToolbar and setupList, since both read it.
 */
package com.bravavo.toprankapps.picart.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.bravavo.toprankapps.picart.adapter.FontAdapter;
import com.bravavo.toprankapps.picart.fragments.ShopFragment;
import com.bravavo.toprankapps.picart.model.TextItem;
import com.toprankapps.picartandroid.R;

/**
 * Text shop activity. User could browse one text theme in this page. 
 *
 */

public class TextShopActivity extends BaseActivity {
	
	private TextItem textItem;
	
	private void loadItem() {
		int position = getIntent().getIntExtra("position", 0);
		// A position outside the item list makes get throw, and an item that is not a TextItem
		// makes the cast throw.
		textItem = (TextItem) ShopFragment.getItems(2).get(position);
		setupToolbar();
		setupList();
	}
	
	private void setupList() {
		ListView listView = (ListView) findViewById(R.id.listview);
		FontAdapter fa = new FontAdapter(this, textItem.getStyle());
		fa.setShowName(true);
		listView.setAdapter(fa);
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); 
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(textItem.getName());
		toolbar.setNavigationOnClickListener(new TextShopCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_shop);
		loadItem();
	}

}
