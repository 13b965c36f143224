/*
 * Application entry point. During onCreate it initialises the shared library, caches its app info
 * and then initialises the LAS SDK.
 */
package com.bravavo.toprankapps.picart;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bravavo.ilsalib.ilsautils.IlsaLib;
import com.bravavo.ilsalib.ilsautils.info.APPInfo;
import com.bravavo.ilsalib.ilsautils.info.ConfigLoader;
import com.bravavo.toprankapps.picart.util.AppConfig;
import com.las.LASConfig;

public class PicArtApplication extends Application {
    private APPInfo appInfo;

    /**
     * Returns the installed version name, or null if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void initLibraries() {
        IlsaLib.init(getApplicationContext());
        // Read after IlsaLib.init in the same call and cached for getAppInfo.
        appInfo = ConfigLoader.getInstance().getAppInfo();
    }

    /**
     * Stays null until onCreate has run initLibraries.
     */
    public APPInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setEnabled(false);
        
        initLibraries();	

        // initialize LAS SDK
        LASConfig.initialize(this, "YOUR_LAS_APP_ID", "YOUR_LAS_CLIENT_KEY");

    }

}
