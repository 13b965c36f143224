package com.bravavo.toprankapps.picart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravavo.toprankapps.picart.activities.MainActivity;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start: Robolectric is the phone. It starts PicArtApplication and MainActivity and
 * writes a picture of the home screen with the dialogs it shows. Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /**
     * The fixed 360×640dp screen keeps the picture the same size on every run.
     */
    @Test
    public void start() throws Exception {
        Host.register();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the start posted so that its dialogs are in the picture.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Home screen: " + Host.screenshot(main, "home"));
    }
}
