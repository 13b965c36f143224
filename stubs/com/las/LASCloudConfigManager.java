// Stand-in for the LAS cloud-config server. The config is the JSON file named by the system
// property "las.cloudconfig"; no property or no file gives an empty config, and a file that can't
// be read or parsed gives a LASException. The file's bytes are read as ISO-8859-1, the way the
// SDK hands the app its config text (UpdateChecker decodes the update's "desc" from it as UTF-8).
// The callback runs on the main thread.
package com.las;

import android.os.Handler;
import android.os.Looper;

import com.las.callback.ConfigCallback;
import com.las.exception.LASException;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LASCloudConfigManager {
    public static final String FILE_PROPERTY = "las.cloudconfig";

    public static void getInBackground(final ConfigCallback callback) {
        LASCloudConfig config = null;
        LASException error = null;
        String path = System.getProperty(FILE_PROPERTY);
        try {
            JSONObject values = new JSONObject();
            if (path != null && new File(path).exists()) {
                values = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1));
            }
            config = new LASCloudConfig(values);
        } catch (Exception e) {
            error = new LASException(e);
        }
        final LASCloudConfig result = config;
        final LASException exception = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(result, exception);
            }
        });
    }
}
