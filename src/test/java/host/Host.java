package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What a phone gives the app and Robolectric doesn't: the media store and a camera app, and a way
 * to look at a screen.
 */
public final class Host {

    /**
     * Registers the media store and the camera app stand-ins, and mounts the external storage with
     * its Pictures folder.
     */
    public static void register() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Context app = RuntimeEnvironment.getApplication();
        ComponentName camera = new ComponentName(app, CameraActivity.class);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // An implicit intent passed to startActivity is resolved as if it carried
        // CATEGORY_DEFAULT, so without this category the filter would not match.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
    }

    /**
     * Runs the camera app for the capture that activity asked for and hands its result back.
     */
    public static void takePicture(Activity activity) {
        // Null when the activity started nothing for a result, which then fails on request.intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(request.intent)).setup().get();
        // The request code is looked up from the intent given here, so it is request.intent
        // itself, not the camera's copy.
        shadowOf(activity).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a PNG of the activity's window, with the dialogs that it shows drawn over it, under
     * target/screens and returns the file.
     */
    public static File screenshot(Activity activity, String name) throws IOException {
        View window = activity.getWindow().getDecorView();
        // Throws IllegalArgumentException while the window has no size yet, as before layout.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // Dismissed dialogs stay in this list, hence the check; later ones are drawn on top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View shown = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog: a 900×600 dialog in a 1080×1920 window is drawn from (90, 660).
            canvas.translate((window.getWidth() - shown.getWidth()) / 2f, (window.getHeight() - shown.getHeight()) / 2f);
            shown.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
