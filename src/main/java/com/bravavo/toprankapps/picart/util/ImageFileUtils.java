/*
 * Converts dp and sp sizes to pixels, decodes a photo file downsampled and turned upright from its
 * EXIF orientation, and writes a bitmap as a JPEG into a PicArt folder on external storage, after
 * which the media scanner is asked to index it.
 */
package com.bravavo.toprankapps.picart.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtils {

    /**
     * Treats the argument as a dp count: 16 at a density of 2.0 gives 32 px.
     */
    public static float dpToPx(Resources resource , int px) {
        return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, px, resource.getDisplayMetrics());
    }

    /**
     * @return rotation in degrees from the EXIF orientation tag
     */
    private static int getExifRotation(final String imgPath) {
        // Only the three pure rotations map to degrees; normal, unset, mirrored or transposed
        // orientations and any read error all give 0.
        try {
            ExifInterface exif = new ExifInterface( imgPath );
            int rotation = exif.getAttributeInt( ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL );
            int rotationInDegrees = 0;
            switch ( rotation ) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = 270;
                    break;
            }
            return rotationInDegrees;
        } catch ( IOException e ) { e.printStackTrace(); }
        return 0;
    }

    private static Bitmap rotateBitmap(final Bitmap bitmap, final int rotation ) {
        Matrix matrix = new Matrix();
        matrix.postRotate( (float) rotation );
        // Returns a new bitmap; the filter flag smooths pixels, and 90 or 270 degrees swaps width
        // and height.
        return Bitmap.createBitmap( bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true );
    }

    /**
     * Bounds are read first to pick a sample size, and screenWidth and screenHeight must be
     * non-zero. A 4000x3000 photo for a 1080x1920 target gives max(3, 1) = 3, which the decoder
     * rounds down to 2; a photo smaller than the target gives 0 and decodes at full size.
     */
    public static Bitmap decodeScaledBitmap(String imgPath, int screenWidth, int screenHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);

        int photoWidth = options.outWidth;
        int photoHeight = options.outHeight;

        AppConfig.log("photoW / targetW " + (photoWidth / screenWidth));
        AppConfig.log("photoH / targetH " + (photoHeight / screenHeight));

        int scaleFactor = Math.max(photoWidth / screenWidth, photoHeight / screenHeight);

        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;
        options.inPurgeable = true;

        // BitmapFactory ignores EXIF orientation, so the rotation is applied after decoding.
        int rotation = getExifRotation(imgPath);
        AppConfig.log("angle: " + rotation);
        Bitmap b = BitmapFactory.decodeFile(imgPath, options);
        if (rotation != 0) {
            b = rotateBitmap(b, rotation);
        }
        return b;
    }


    /**
     * Returns null when external storage is not mounted or writing failed.
     */
    public static String saveBitmap(Context ctx,Bitmap bitmap) {
        String imagePath = null;
        if (isExternalStorageMounted()) {
            String dir_path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/PicArt";
            File dir = new File(dir_path);
            if (!dir.exists())
                dir.mkdir();
            imagePath = dir.getAbsolutePath() + "/" + createFileName();
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(imagePath);
                // Quality 100; a false return from compress clears the path so the caller sees the
                // failure.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut))
                    imagePath = null;
            } catch (Exception e) {
                e.printStackTrace();
                imagePath = null;
            } finally {
                // The stream is closed on every path, including after a failed write.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            
            // Only a written file is handed to the media scanner, so galleries can list it.
            if (imagePath != null)
                MediaStoreQuery.scanMediaFile(ctx, imagePath);
        }
        return imagePath;
    }

    public static boolean isExternalStorageMounted() {
        // Read-only or absent storage does not count as mounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static float spToPx(Resources mRes, int mTextSize) {
        // Unlike dp, the sp result also scales with the user's font size setting.
        return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, mTextSize, mRes.getDisplayMetrics());
    }

    /**
     * Names have millisecond resolution, so each save gets a file of its own.
     */
    private static String createFileName() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US)
                .format(new Date()) + ".jpg";
    }

}
