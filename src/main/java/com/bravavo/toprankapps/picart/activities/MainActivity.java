/*
 * Home screen that cycles background images in an ImageSwitcher and offers buttons for the camera,
 * the photo picker and settings. A Timer runs a MainBannerTimerTask every eight seconds while the
 * activity is resumed; onPause and touch down cancel that task, and onResume and touch up or
 * cancel schedule a fresh one. Swipes step through the images with nextIndex, which moves the
 * shared index field and returns a valid array position. Cloud configuration is fetched in the
 * background on create, and camera results are handed to CameraHelper.
 */
package com.bravavo.toprankapps.picart.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.bravavo.toprankapps.picart.util.CameraHelper;
import com.bravavo.toprankapps.picart.util.PurchaseManager;
import com.las.LASCloudConfigManager;
import com.toprankapps.picartandroid.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Main Activity
 * 
 * In this activity, user could select to call system camera and start take photo,
 * or choose photo in albums. It displays multiple background images in turn. 
 * You could swipe the image to switch background image manually. 
 */

 public class MainActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, ViewSwitcher.ViewFactory {

	/**
	 * Shared position in backgrounds. The forward path of nextIndex does not wrap this field, so
	 * it can exceed the last index; nextIndex applies a modulo before returning a position.
	 */
	private int index = 0;

	private Animation scaleDownAnim;
	Animation fadeAnim;

	ImageSwitcher imageSwitcher;
	int[] backgrounds = {R.drawable.bg_home_01, R.drawable.bg_home_02,
			R.drawable.bg_home_03, R.drawable.bg_home_04,
			R.drawable.bg_home_05, R.drawable.bg_home_06,
			R.drawable.bg_home_07 };

	private Timer slideTimer;
	private TimerTask slideTask;

	private float touchStartX;
	/**
	 * Platform touch slop in pixels, read in initViews; a horizontal drag must pass it before a
	 * swipe switches the image.
	 */
	private int touchSlop;
	private boolean swiping;

	/**
	 * Moves the shared index one step and returns a position from 0 to length minus 1. Example
	 * with seven images: from 6 going forward the field becomes 7 and 7 % 7 returns 0; going back
	 * from 0 sets the field to 6.
	 */
	final int nextIndex(boolean forward) {
		int index = 0;
		if (forward) {
			index = ++this.index % backgrounds.length;
		} else {
			// Going below zero wraps to the last image.
			this.index--;
			if (this.index < 0)
				this.index = backgrounds.length - 1;
			// The modulo is still needed here because earlier forward steps can leave the field
			// above the last index; for example 10 decremented to 9 gives 9 % 7 = 2.
			index = this.index % backgrounds.length;
		}
		return index;
	}

	private void loadCloudConfig() {
		LASCloudConfigManager.getInBackground(new MainConfigCallback(this));
	}

	private void initViews() {
		
		scaleDownAnim = AnimationUtils.loadAnimation(this, R.anim.home_scale_down);
		fadeAnim = AnimationUtils.loadAnimation(this, R.anim.home_scale_down_with_alpha);
		touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

		imageSwitcher = (ImageSwitcher) findViewById(R.id.image_switcher);
		imageSwitcher.setFactory(this);
		imageSwitcher.setOnTouchListener(this);
		
		imageSwitcher.setInAnimation(fadeAnim);
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
		imageSwitcher.setImageResource(backgrounds[index]);
		// Created once and reused by every startSlideshow call; only onDestroy cancels it.
		slideTimer = new Timer("ppt");

		// Action Buttons
		findViewById(R.id.btn_camera).setOnClickListener(this);
		findViewById(R.id.btn_photo).setOnClickListener(this);
		findViewById(R.id.btn_settings).setOnClickListener(this);
	}

	/**
	 * Builds a new task on each call because a cancelled TimerTask cannot be scheduled again; the
	 * first switch comes eight seconds after the call, then every eight seconds.
	 */
	private void startSlideshow() {
		if (slideTask != null) {
			// purge only drops cancelled tasks from the timer's queue; it does not cancel the
			// previous task, which onPause and touch down do.
			slideTimer.purge();
		}
		// Switch the background every eight seconds
		slideTask = new MainBannerTimerTask(this);
		slideTimer.schedule(slideTask, 8000L, 8000L);
	}

	@Override
	public View makeView() {
		// Called by the ImageSwitcher for each child it creates: a black-backed, fit-centre image
		// that fills the switcher.
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new ImageSwitcher.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return imageView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		CameraHelper.onActivityResult(this, requestCode, resultCode, intent);
	}

	/**
	 * Starting at 0 makes the first press always show the toast, since the current time is far
	 * more than two seconds after 0.
	 */
	private long lastBackPressTime = 0;

	// Exit only on a second back press within two seconds
	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, so the second one exits;
		// a press at 13,000 ms after 10,000 ms shows the toast again and restarts the window.
		if (currentTime - lastBackPressTime < 2000) {
			super.onBackPressed();
		} else {
			lastBackPressTime = currentTime;
			Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_camera:
			CameraHelper.startCamera(this);
			break;
		case R.id.btn_photo:
			startActivity(new Intent(MainActivity.this, PhotosActivity.class));
			getAnalytics().logEvent("TakePhoto");
			break;
		case R.id.btn_settings:
			startActivity(new Intent(MainActivity.this, SettingsActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
		loadCloudConfig();
		
		PurchaseManager.getInstance(MainActivity.this).logEvent("sku_cancel");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops background switches while the activity is not visible; onResume schedules a new
		// task.
		slideTask.cancel();
	}

	/**
	 * A leftward drag past the slop shows the next image, a rightward drag shows the previous one.
	 * Only one switch happens per gesture. The slideshow is paused on touch down and restarted on
	 * touch up or cancel.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = event.getX();
			swiping = false;
			// Returning true on down keeps the following move, up and cancel events coming to this
			// listener.
			slideTask.cancel();
			return true;
		case MotionEvent.ACTION_MOVE:
			if(swiping) {
				return false;
			}
			
			// Manual switches use the scale-down animation in place of the fade set in initViews,
			// and it stays set after the swipe.
			imageSwitcher.setInAnimation(scaleDownAnim);
			// A positive difference means the finger moved right, which shows the previous image;
			// a negative one shows the next.
			if (event.getX() - touchStartX > touchSlop) {
				imageSwitcher.getCurrentView().setVisibility(View.INVISIBLE);
				imageSwitcher.setImageResource(backgrounds[nextIndex(false)]);
				swiping = true;
				break;
			}else if (event.getX() - touchStartX < -touchSlop) {
				imageSwitcher.getCurrentView().setVisibility(View.INVISIBLE);
				imageSwitcher.setImageResource(backgrounds[nextIndex(true)]);
				swiping = true;
				break;
			}
			// Still inside the slop: keep consuming the gesture without switching.
			return true;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Falls through to the default branch, so touch up and cancel return false after
			// restarting the slideshow.
			startSlideshow();
		default:
			break;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		startSlideshow();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer ends its thread and any task still scheduled on it.
		slideTimer.cancel();
	}
}
