/*
 * Parses this package's versionName, read through IlsaLib's Context, as a float: "1.5" gives 1.5,
 * while an empty, missing or unparsable name such as "1.2.3" gives 0.
 */
package com.bravavo.ilsalib.ilsautils.version;

import android.content.Context;

import com.bravavo.ilsalib.ilsautils.IlsaLib;

public class AppVersion {
	public static float getVersion(){
		float version = 0;
		String versionName = null;
		Context context = IlsaLib.getInstance().getContext();
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if(versionName != null && versionName.length() > 0) version =  Float.parseFloat(versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
}
