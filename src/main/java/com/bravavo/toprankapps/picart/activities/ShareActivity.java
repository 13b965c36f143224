/*
 * Shows the saved image whose file path arrives as the "image_path" extra, confirms the save with
 * a custom toast, and lets the user send the file through a chooser. Both share views get the same
 * ShareActionListener instance. shareImage builds an ACTION_SEND intent carrying the file URI as
 * EXTRA_STREAM, a fixed text and a wildcard type, so any app that accepts sends can be offered.
 * The home menu item returns to MainActivity with CLEAR_TOP, which finishes the activities above
 * an existing MainActivity in the task.
 */
package com.bravavo.toprankapps.picart.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.toprankapps.picartandroid.R;

import java.io.File;

/**
 * 
 * Share Activity
 * 
 * It is able to share photo by Intent API (Intent.ACTION_SEND). 
 *
 */

public class ShareActivity extends BaseActivity {

	private String imagePath;
	private View.OnClickListener shareClickListener;
	private Toolbar toolbar;
	
	private void initContent() {
		setupToolbar();
		
		// initialize views
		ImageView imageView = (ImageView) findViewById(R.id.image);
		// The extra is required: without it, new File(null) throws a NullPointerException.
		imagePath = getIntent().getStringExtra("image_path");
		imageView.setImageURI(Uri.fromFile(new File(imagePath)));
		
		showSavedToast();
		shareClickListener = new ShareActionListener(this);
		findViewById(R.id.share).setOnClickListener(shareClickListener);
		findViewById(R.id.share_btn).setOnClickListener(shareClickListener);
	}

	final void shareImage() {
		Intent shareIntent = new Intent();
	    shareIntent.setAction(Intent.ACTION_SEND);
	    shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
	    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
	    // The wildcard type lets the chooser list any app that handles ACTION_SEND, not only image
	    // viewers.
	    shareIntent.setType("*/*");
	    startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share_activity_share_content)));
	}
	
	private void showSavedToast() {
		Toast toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
		View view = LayoutInflater.from(this).inflate(R.layout.toast_share_saved, null);
		toast.setView(view);
		// With centre gravity, a negative y offset moves the toast up; here it is the negative of
		// 48 dp converted by ImageFileUtils.dpToPx and cast to int.
		toast.setGravity(Gravity.CENTER, 0, -(int) ImageFileUtils.dpToPx(getResources(), 48));
		toast.show();
	}

	private void setupToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar); 
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(getString(R.string.title_activity_share));
		toolbar.setNavigationOnClickListener(new ShareCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		initContent();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		if (item.getItemId() == R.id.action_home) {
			Intent homeIntent = new Intent(this, MainActivity.class);
			// CLEAR_TOP brings back an existing MainActivity and finishes everything above it,
			// instead of stacking a new home screen.
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
