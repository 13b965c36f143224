package com.bravavo.toprankapps.picart.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.bravavo.toprankapps.picart.activities.CropActivity;
import com.bravavo.toprankapps.picart.model.Photo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraHelper {

    /**
     * Set by startCamera, which also stores it in the preferences, and read back from them by
     * onActivityResult, so it survives the process being killed while the camera app is open.
     * Only the most recent capture's path is kept; a second startCamera before the result comes
     * back replaces it.
     */
    private static String lastImagePath;

    private static File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random characters between prefix and suffix, so two captures in
        // the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    public static void startCamera(Activity parentActivity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A null result means no app handles ACTION_IMAGE_CAPTURE; the call then does nothing and
        // no result ever arrives.
        if (takePictureIntent.resolveActivity(parentActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                lastImagePath = photoFile.getAbsolutePath();
                PreferenceManager.getDefaultSharedPreferences(parentActivity).edit().putString("lastImagePath", lastImagePath).apply();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                // Request code 100 must match the check in onActivityResult.
                parentActivity.startActivityForResult(takePictureIntent, 100);
            }
        }
    }

    public static void onActivityResult(Activity parentActivity, int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                lastImagePath = PreferenceManager.getDefaultSharedPreferences(parentActivity).getString("lastImagePath", lastImagePath);

                // Newest photos come first, ordered by DATE_ADDED, so index 0 is the latest
                // indexed image.
                List<Photo> photoList = MediaStoreQuery.queryLatestPhotos(parentActivity);
                if (photoList.isEmpty()) {
                    // nothing indexed yet, scan the new photo directly
                    MediaStoreQuery.scanMediaFile(parentActivity, lastImagePath);
                } else {
                    long taken = photoList.get(0).getDateTaken();
                    AppConfig.log("getDateTaken() : " + taken);
                    AppConfig.log("System.currentTimeMillis() : " + System.currentTimeMillis());

                    // Age of the newest indexed photo in milliseconds; if it was taken 10000 ms
                    // ago, 10000 > 6000, so the new capture is assumed not to be indexed yet and
                    // is scanned.
                    long disDateTaken = System.currentTimeMillis() - taken;
                    // scan media file, avoid photo not show
                    if (disDateTaken > 6000) {
                        MediaStoreQuery.scanMediaFile(parentActivity, lastImagePath);
                    }
                }

                // The crop screen opens whether or not a scan was requested, using the path chosen
                // in startCamera.
                Intent cropIntent = new Intent(parentActivity, CropActivity.class);
                cropIntent.putExtra("path", lastImagePath);
                parentActivity.startActivity(cropIntent);
            }
        }
    }
}
