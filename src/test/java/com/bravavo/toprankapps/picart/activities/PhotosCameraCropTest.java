/*
 * Robolectric tests, on a 360 by 640 dp screen, that drive photo picking from the main screen
 * through the photos and album screens to the crop screen and on to the editor. The photo helper
 * writes small JPEGs under external storage and inserts a matching media-store row for each one.
 * As a result, the media-store queries, the list screens and the crop screen all read the same
 * fixture data. Tests click through real activities, read the started intents through Robolectric
 * shadows, and check the "path" extra each screen passes on. Further tests call the query and
 * decode helpers directly to check grouping, limits and EXIF rotation.
 */
package com.bravavo.toprankapps.picart.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavo.toprankapps.picart.adapter.HeaderAdapter;
import com.bravavo.toprankapps.picart.model.Album;
import com.bravavo.toprankapps.picart.model.Photo;
import com.bravavo.toprankapps.picart.util.CameraHelper;
import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.bravavo.toprankapps.picart.util.MediaStoreQuery;
import com.toprankapps.picartandroid.R;

import host.Host;
import host.MediaStoreProvider;
import host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PhotosCameraCropTest {
    /**
     * Application context used by the file helper and the direct query calls; its content resolver
     * receives the inserted media-store rows.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Resets Screens and calls Host.register before every test, ahead of any activity being built
     * in the test body.
     */
    @Before
    public void phone() throws Exception {
        Screens.reset();
        Host.register();
    }

    /**
     * A JPEG in a folder of the external storage, put in the media store as taken at that time.
     */
    private File photo(String folder, String name, long taken) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // When several photos share a folder, the folder already exists and mkdirs returns false;
        // the result is not checked.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each photo is an 80 by 60 picture at JPEG quality 90, and later assertions rely on
            // that 80-pixel width.
            Screens.picture(80, 60).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, so a photo taken at 9000 ms is
        // recorded as added at 9 s.
        values.put(MediaStore.Images.Media.DATE_ADDED, taken / 1000);
        // The DATA column carries the file's path, which the tests later expect back as the crop
        // screen's path extra.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /**
     * Builds the main screen, taps its photo button and returns the PhotosActivity that
     * Screens.next gives for the main activity.
     */
    private PhotosActivity openPhotos() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_photo).performClick();
        return Screens.next(main, PhotosActivity.class);
    }

    /**
     * Fails the test if the intent targets any screen other than CropActivity, and otherwise
     * returns its path extra.
     */
    private static String path(Intent crop) {
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        return crop.getStringExtra("path");
    }

    @Test
    public void thePhotosScreenListsRecentPhotosAndAlbumsThatOpenTheCropScreen() throws Exception {
        // Three photos in two folders: two in DCIM/Camera and one in Pictures/Trips.
        File beach = photo("Pictures/Trips", "beach.jpg", 5000);
        photo("DCIM/Camera", "a.jpg", 1000);
        File newest = photo("DCIM/Camera", "b.jpg", 9000);
        PhotosActivity photos = openPhotos();

        ListView albums = photos.findViewById(R.id.listview);
        assertEquals(3, albums.getAdapter().getCount());
        GridView recent = photos.findViewById(R.id.photos_head_grid_1);
        assertEquals(3, recent.getAdapter().getCount());
        // Three recent photos fit in the first head grid, so the second grid stays gone.
        assertEquals(View.GONE, photos.findViewById(R.id.photos_head_grid_2).getVisibility());
        // Recent photos are newest first: b.jpg (taken at 9000) comes before beach.jpg (5000) and
        // a.jpg (1000), so cell 0 opens the crop screen on b.jpg.
        Screens.click(recent, 0);
        assertEquals(newest.getPath(), path(shadowOf(photos).getNextStartedActivity()));

        // Row 2 of the album list is expected to open the Trips album, whose title and single
        // photo are checked next.
        Screens.click(albums, 2);
        AlbumDetailActivity album = Screens.next(photos, AlbumDetailActivity.class);
        assertEquals("Trips", album.getActionBar().getTitle());
        Screens.click((AdapterView<?>) album.findViewById(R.id.photos_grid), 0);
        assertEquals(beach.getPath(), path(shadowOf(album).getNextStartedActivity()));
    }

    @Test
    public void theCameraRoundTripEndsInTheCropScreenWithTheNewPhoto() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_camera).performClick();
        // The process is killed while the camera app is open, and the app's statics are lost.
        Field lastPath = CameraHelper.class.getDeclaredField("lastImagePath");
        lastPath.setAccessible(true);
        lastPath.set(null, null);
        // The picture is taken after the static path was cleared, yet a crop intent is still
        // required below.
        Host.takePicture(main);
        String taken = path(shadowOf(main).getNextStartedActivity());
        // The new file must lie under the public Pictures directory, decode 640 pixels wide, and
        // be the newest media-store entry.
        assertTrue(taken.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
        assertEquals(640, BitmapFactory.decodeFile(taken).getWidth());
        assertEquals(taken, MediaStoreQuery.queryLatestPhotos(app).get(0).getData());
    }

    @Test
    public void aFixedRatioCropsToItsAspectAndNextOpensTheEditor() throws Exception {
        File file = photo("DCIM/Camera", "wide.jpg", 1000);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent(app, CropActivity.class).putExtra("path", file.getPath())).setup().get();
        View rotate = crop.findViewById(R.id.rotate);
        // Rotate starts disabled, turns on when ratio 3 is picked, and turns off again when ratio
        // 0 is picked further down.
        assertFalse(rotate.isEnabled());
        AdapterView<?> ratios = crop.findViewById(R.id.two_way_view);
        Screens.click(ratios, 3);
        assertTrue(rotate.isEnabled());
        // The chosen ratio's name keeps a colour of its own on its marked cell.
        View chosen = ratios.getAdapter().getView(3, null, ratios);
        int ground = ((ColorDrawable) chosen.findViewById(R.id.item_crop_container).getBackground().getCurrent()).getColor();
        assertNotEquals(ground, ((TextView) chosen.findViewById(R.id.item_crop_name)).getCurrentTextColor());
        // Child 1 of cropView is visible while a fixed ratio is chosen and becomes invisible for
        // ratio 0.
        assertEquals(View.VISIBLE, crop.cropView.getChildAt(1).getVisibility());
        // The same menu id serves both steps, and only the title tells Done from Next, so the
        // title is set before each call.
        RoboMenuItem action = new RoboMenuItem(R.id.action_next);
        action.setTitle(crop.getString(R.string.action_done));
        crop.onOptionsItemSelected(action);
        // After Done the bitmap is square within one pixel, and cropDone stays false.
        assertEquals(crop.bitmap.getWidth(), crop.bitmap.getHeight(), 1);
        assertFalse(crop.cropDone);

        // Picking ratio 0 after the square crop brings back the photo's full 80-pixel width.
        Screens.click(ratios, 0);
        assertEquals(80, crop.bitmap.getWidth());
        assertEquals(View.INVISIBLE, crop.cropView.getChildAt(1).getVisibility());
        assertFalse(rotate.isEnabled());

        action.setTitle(crop.getString(R.string.action_next));
        crop.onOptionsItemSelected(action);
        // The editor is not started at once, so the test polls with Screens.waitFor until a
        // started intent is queued.
        Screens.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent edit = shadowOf(crop).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the private file name editingPhoto; that file holds the 80-pixel-wide
        // free crop.
        assertEquals("editingPhoto", edit.getStringExtra("photo"));
        assertEquals(80, BitmapFactory.decodeStream(app.openFileInput("editingPhoto")).getWidth());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void thePhotosScreenOpensEmptyWhenTheMediaStoreGivesNoCursor() {
        // A provider whose query returns null stands in for the media store, and the photos screen
        // must still open with an empty album list.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                return null;
            }
        });
        assertEquals(0, ((ListView) openPhotos().findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void aRecycledRecentRowWithoutAPathShowsTheDefaultImage() {
        // A Photo with no path set.
        HeaderAdapter adapter = new HeaderAdapter(app, new ArrayList<>(List.of(new Photo())));
        GridView grid = new GridView(app);
        View row = adapter.getView(0, null, grid);
        ImageView image = row.findViewById(R.id.item_head);
        // Putting another bitmap on the row's image imitates a recycled row that still shows an
        // older photo.
        image.setImageBitmap(Screens.picture(8, 8));
        // Rebinding position 0 with that row as convertView must replace the image with
        // ic_default; pixel (4, 4) of each image is compared.
        adapter.getView(0, row, grid);
        int expected = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_default).getPixel(4, 4);
        assertEquals(expected, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(4, 4));
    }

    @Test
    public void aCropThatCannotBeWrittenClosesItsDialogAndStays() throws Exception {
        File file = photo("DCIM/Camera", "wide.jpg", 1000);
        // A directory named editingPhoto in the files dir makes writing the crop to that name
        // fail.
        new File(app.getFilesDir(), "editingPhoto").mkdirs();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent(app, CropActivity.class).putExtra("path", file.getPath())).setup().get();
        RoboMenuItem action = new RoboMenuItem(R.id.action_next);
        action.setTitle(crop.getString(R.string.action_next));
        crop.onOptionsItemSelected(action);
        Dialog working = ShadowDialog.getLatestDialog();
        // Even though the write failed, the dialog must close, no editor start may be queued, and
        // the activity must keep running.
        Screens.waitFor(() -> !working.isShowing());
        assertFalse(working.isShowing());
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(crop.isFinishing());
    }

    @Test
    public void albumsGroupByFolderNewestFirstAndRecentPhotosStopAtSix() throws Exception {
        // Five Camera photos taken at 1000 to 1004, one Old photo at 10 and one New photo at
        // 99999.
        for (int i = 0; i < 5; i++) photo("DCIM/Camera", "c" + i + ".jpg", 1000 + i);
        photo("Pictures/Old", "o.jpg", 10);
        photo("Pictures/New", "n.jpg", 99999);
        List<Album> albums = MediaStoreQuery.queryAlbums(app);
        // Albums are ordered by their newest photo: New (99999), Camera (1004), Old (10). That
        // puts Camera at index 1 with its five photos.
        assertEquals(3, albums.size());
        assertEquals("New", albums.get(0).getName());
        assertEquals("Old", albums.get(2).getName());
        List<Photo> recent = MediaStoreQuery.queryLatestPhotos(app);
        // Seven photos exist but only six recent ones come back, newest first, so n.jpg leads and
        // o.jpg is left out.
        assertEquals(6, recent.size());
        assertTrue(recent.get(0).getData().endsWith("n.jpg"));
        assertEquals(5, MediaStoreQuery.queryPhotosInAlbum(app, albums.get(1).getId()).size());

        // The six recent photos split three and three over the two head grids.
        PhotosActivity photos = openPhotos();
        assertEquals(3, ((GridView) photos.findViewById(R.id.photos_head_grid_1)).getAdapter().getCount());
        assertEquals(3, ((GridView) photos.findViewById(R.id.photos_head_grid_2)).getAdapter().getCount());
    }

    @Test
    public void decodingScalesDownAndTurnsByTheExifOrientation() throws Exception {
        File file = new File(app.getFilesDir(), "turned.jpg");
        // An 80 by 40 blue picture with a red 20 by 10 block at its top-left corner shows where
        // that corner lands after a turn.
        Bitmap picture = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 10; y++) picture.setPixel(x, y, Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Asking for 40 by 20 halves the width from 80 to 40.
        Bitmap half = ImageFileUtils.decodeScaledBitmap(file.getPath(), 40, 20);
        assertEquals(40, half.getWidth());

        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // With ROTATE_90 the 80 by 40 image becomes 40 wide and 80 tall, and a point (x, y) moves
        // to (39 - y, x). The red block therefore covers x 30 to 39 and y 0 to 19, and pixel (35,
        // 2) is red.
        Bitmap right = ImageFileUtils.decodeScaledBitmap(file.getPath(), 80, 80);
        assertEquals(40, right.getWidth());
        assertTrue(Color.red(right.getPixel(35, 2)) > 200);

        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        // With ROTATE_270 a point (x, y) moves to (y, 79 - x). The red block therefore covers x 0
        // to 9 and y 60 to 79, and pixel (2, 77) is red.
        Bitmap left = ImageFileUtils.decodeScaledBitmap(file.getPath(), 80, 80);
        assertEquals(40, left.getWidth());
        assertTrue(Color.red(left.getPixel(2, 77)) > 200);
    }
}
