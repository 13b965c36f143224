/*
 * Shows an install prompt with the alternative app's name beside this app's own icon. The
 * constructor pulls the context, the name and the force-upgrade flag from the StoreLauncher
 * singleton, so StoreLauncher.init and showUpgradeDialog must have set them first. Views are bound
 * in onCreate once the layout is set. Either button dismisses the dialog, and the install button
 * also opens the store.
 */
package com.bravavo.ilsalib.ilsautils.install;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravavo.ilsalib.ilsautils.IdRes;
import com.bravavo.ilsalib.ilsautils.LayoutRes;
import com.bravavo.ilsalib.ilsautils.StringRes;
import com.bravavo.ilsalib.ilsautils.StyleRes;

public class InstallDialog extends Dialog implements View.OnClickListener {
	
	private Context context;
	private String appName;
	private Drawable icon;
	
	InstallDialog() {
		super(StoreLauncher.getInstance().getContext(), StyleRes.installDialogTheme);
		context = StoreLauncher.getInstance().getContext();
		appName = StoreLauncher.getInstance().getAlternativeAppName();
		icon = loadAppIcon(context);
	}
	
	/**
	 * Loads this package's own icon and returns null if the package lookup fails.
	 */
	private Drawable loadAppIcon(Context context) {
		Drawable icon = null;
		try {
			 PackageManager packageManager = context.getPackageManager();
			 ApplicationInfo applicationInfo = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo;
			 icon = applicationInfo.loadIcon(packageManager);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return icon;
	}
	
	private void setupViews() {
        TextView title = (TextView) findViewById(IdRes.install_title);
        TextView content = (TextView) findViewById(IdRes.install_content);
        Button instalBtn = (Button) findViewById(IdRes.btn_install_now);
        Button laterBtn = (Button) findViewById(IdRes.Btn_install_later);
        // With force upgrade the later button is hidden, and back presses and outside touches are
        // ignored, so the install button is the only button left to dismiss the dialog.
        if (StoreLauncher.getInstance().isForceUpgrade()) {
			laterBtn.setVisibility(View.GONE);
		}
        
        title.setText(appName);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        title.setCompoundDrawables(icon, null, null, null);
        content.setText(String.format(context.getString(StringRes.install_content), appName));
        instalBtn.setOnClickListener(this);
        laterBtn.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.btn_install_now) {
			StoreLauncher.getInstance().openStore();
		} else if (v.getId() == IdRes.Btn_install_later) {
		}
		dismiss();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.install_layout);
		setupViews();
	}
}
