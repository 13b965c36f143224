/*
 * Receives the cloud config result and passes two of its JSON values, as strings, to IlsaLib
 * setup; when the fetch reports an exception, nothing is set up.
 */
package com.bravavo.toprankapps.picart.activities;

import com.bravavo.ilsalib.ilsautils.IlsaLib;
import com.bravavo.toprankapps.picart.util.AppConfig;
import com.las.LASCloudConfig;
import com.las.callback.ConfigCallback;
import com.las.exception.LASException;

import org.json.JSONObject;

class MainConfigCallback extends ConfigCallback {
    final MainActivity activity;

    MainConfigCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void done(LASCloudConfig config, LASException exception) {
        if (exception == null) {
            AppConfig.log("lasCloudConfig : " + config);
            // A missing key falls back to an empty JSONObject, so its string form is {} rather
            // than null.
            String version = config.getJSONObject("version", new JSONObject()).toString();
            String alternative = config.getJSONObject("ils.alternativeapp", new JSONObject()).toString();
            AppConfig.log("alternative : " + alternative);
            IlsaLib.getInstance().setup(this.activity, alternative, version, 0, null);
        }
    }
}
