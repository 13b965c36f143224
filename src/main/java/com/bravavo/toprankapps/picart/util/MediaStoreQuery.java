/*
 * Reads the device's image index through the content resolver: queryAlbums lists one entry per
 * folder bucket, queryPhotosInAlbum lists the images in one bucket, and queryLatestPhotos returns
 * up to six of the most recently added images with their dates taken. scanMediaFile asks the
 * system media scanner to index a file, so newly written images can show up in these queries.
 * Every query returns an empty list when the resolver gives back no cursor.
 */
package com.bravavo.toprankapps.picart.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bravavo.toprankapps.picart.model.Album;
import com.bravavo.toprankapps.picart.model.Photo;

import java.io.File;
import java.util.ArrayList;

public class MediaStoreQuery {

    public static ArrayList<Album> queryAlbums(Context ctx) {

        ArrayList<Album> albums = new ArrayList<>();

        String[] projection = new String[]{MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA};
        // Ordering by the largest DATE_TAKEN in each group puts the album with the newest photo
        // first.
        String orderBy = "MAX(" + MediaStore.Images.Media.DATE_TAKEN + ")";

        // Once the resolver wraps the selection below in parentheses it reads WHERE (1) GROUP BY
        // 1,(2): every row matches, rows group on the first projected column, the bucket id, and
        // the trailing (2 takes up the closing parenthesis.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // the selection closes the WHERE clause early to group rows by bucket
        Cursor cur = ctx.getContentResolver().query(uri, projection, "1) GROUP BY 1,(2", null, orderBy + " DESC");
        if (cur == null) return albums;

        AppConfig.log("getAlbums", " query count=" + cur.getCount());
        if (cur.moveToFirst()) {

            // Column indexes are looked up once before the loop, since every row shares the
            // projection.
            int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateColumn = cur.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            int dataColumn = cur.getColumnIndex(MediaStore.Images.Media.DATA);

            do {
                // date_taken is only logged; each Album gets the bucket id, bucket name and one
                // image path from its group.
                String bucketId = cur.getString(bucketIdColumn);
                String bucketName = cur.getString(bucketNameColumn);
                String date_taken = cur.getString(dateColumn);
                String imgPath = cur.getString(dataColumn);

                {
                    Album al = new Album();
                    al.setId(bucketId);
                    al.setData(imgPath);
                    al.setName(bucketName);
                    albums.add(al);
                }
                AppConfig.log("getAlbums", " bucket=" + bucketName
                        + "  date_taken=" + date_taken + "  _data=" + imgPath);
            } while (cur.moveToNext());
        }
        cur.close();
        return albums;
    }

    public static ArrayList<Photo> queryPhotosInAlbum(Context ctx, String id) {

        ArrayList<Photo> photos = new ArrayList<>();

        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_TAKEN};

        // The bucket id is bound as an argument rather than pasted into the SQL, and results come
        // newest added first.
        String selection = MediaStore.Images.Media.BUCKET_ID + " = ?";
        String orderBy = MediaStore.Images.Media.DATE_ADDED;

        String[] selectionArgs = new String[]{id};

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = ctx.getContentResolver().query(uri, projection, selection, selectionArgs, orderBy + " DESC");

        if (cur != null) {
            while (cur.moveToNext()) {
                Photo photo = new Photo();

                int dataColumn = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                // Only the path and title are copied into each Photo.
                photo.setData(cur.getString(dataColumn));

                int titleColumn = cur.getColumnIndex(MediaStore.Images.Media.TITLE);
                photo.setName(cur.getString(titleColumn));

                photos.add(photo);
            }
            cur.close();
            AppConfig.log(" getPhotosFromAlbum size = " + photos.size());
            AppConfig.log(" getPhotosFromAlbum " + photos);
        }

        return photos;
    }


    public static ArrayList<Photo> queryLatestPhotos(Context ctx) {
        ArrayList<Photo> photos = new ArrayList<>();

        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_TAKEN};

        // Newest added first, so the first six rows with a file path are the latest images.
        String orderBy = MediaStore.Images.Media.DATE_ADDED;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = ctx.getContentResolver().query(uri, projection, null, null, orderBy + " DESC");

        if (cur != null) {
            while (cur.moveToNext()) {
                Photo photo = new Photo();
                int dataColumn = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                photo.setData(cur.getString(dataColumn));
                int titleColumn = cur.getColumnIndex(MediaStore.Images.Media.TITLE);
                photo.setName(cur.getString(titleColumn));
                int dateTakenColumn = cur.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                photo.setDateTaken(cur.getLong(dateTakenColumn));
                // Rows without a path are skipped and the list stops growing at six, while the
                // loop still walks the rest of the cursor.
                if (photo.getData() != null && photos.size() < 6)
                    photos.add(photo);
            }
            cur.close();
            AppConfig.log(" getLatestSixPhotos size = " + photos.size());
            AppConfig.log(" getLatestSixPhotos " + photos);
        }
        return photos;
    }

    /**
     * The broadcast only queues the scan and returns at once, so the file may not be indexed yet
     * when this method returns, and no result comes back.
     */
    public static void scanMediaFile(Context parentActivity, String currentPhotoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(currentPhotoPath));
        mediaScanIntent.setData(contentUri);
        parentActivity.sendBroadcast(mediaScanIntent);
    }
}
