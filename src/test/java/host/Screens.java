package host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.AdapterView;

import com.bravavo.ilsalib.ilsautils.install.StoreLauncher;
import com.bravavo.ilsalib.ilsautils.review.ReviewManager;
import com.bravavo.toprankapps.picart.activities.EditActivity;
import com.bravavo.toprankapps.picart.util.PurchaseManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Steps that the screen tests share: waiting for background work, following the app from one
 * screen to the next, and the photo the editor opens.
 */
public final class Screens {

    /**
     * Lets background threads and the main looper run, with the clock moving, until done holds.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up without failing after 400 rounds, at least 10 s of real time and 20 s on the
        // looper's clock, so callers check the condition themselves.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // The real sleep lets background threads work; idleFor then moves the paused clock so
            // that delayed posts also run.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Forgets the app's singletons, which outlive a test's application in Robolectric's sandbox.
     */
    public static void reset() throws ReflectiveOperationException {
        for (Class<?> single : new Class<?>[]{PurchaseManager.class, ReviewManager.class, StoreLauncher.class}) {
            // Each class needs a static field named instance that is not final, or this throws.
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen that activity started, as the system would create it.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the intent off the list, so each call sees the next one; null when there is none,
        // which fails below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void click(AdapterView<?> list, int position) {
        // A null convertView builds a fresh row; the id passed equals the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * A picture of one shape: a white disk on a coloured ground.
     */
    public static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 90, 40));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The radius is a quarter of the shorter side: 400×300 gives 75, centred at (200, 150).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 4f, paint);
        return bitmap;
    }

    /**
     * Opens the editor on a picture the way the crop screen does: through the private file
     * "editingPhoto".
     */
    public static EditActivity openEditor(int width, int height) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput("editingPhoto", Context.MODE_PRIVATE)) {
            picture(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditActivity.class).putExtra("photo", "editingPhoto");
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }
}
