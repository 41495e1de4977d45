/*
 * Runs the nested Launch test through JUnitCore from a main method, prints each failure's trace,
 * and exits with status 0 on success or 1 otherwise. Launch works through the screens in order: it
 * resolves and builds the launcher activity, screenshots the latest dialog, then clicks
 * privacy_agree on it. It then waits for the activity started next, builds that one by hand, and
 * screenshots it plus any dialog it shows. Each screenshot draws a view into a bitmap and saves it
 * as a PNG.
 */
package com.sr.artifact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in server, launches the manifest's launcher
 * activity under Robolectric and writes a screenshot of each screen it reaches to
 * target/screenshots/: the consent dialog, then the main screen after agreeing.
 */
public class LaunchApp {

    public static void main(String[] args) {
        // Going through JUnitCore lets the Robolectric runner set up the Android environment that
        // a plain main method lacks.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println(result.wasSuccessful() ? "screenshots in target/screenshots" : "launch failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            TestServer.start();
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class name comes from the launch intent; asSubclass throws ClassCastException if
            // it is not an Activity.
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity start = Robolectric.buildActivity(launcher, intent).setup().get();
            // The consent dialog is taken to be the latest dialog right after setup.
            Dialog consent = ShadowDialog.getLatestDialog();
            shot(consent.getWindow().getDecorView(), "consent");
            consent.findViewById(R.id.privacy_agree).performClick();
            Intent next = waitForNext(start);
            // Robolectric only records the started intent, so the next activity is built here from
            // that intent.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            TestServer.idleFor(1000);
            shot(main.getWindow().getDecorView(), "main");
            Dialog tip = ShadowDialog.getLatestDialog();
            if (tip != null && tip.isShowing()) {
                shot(tip.getWindow().getDecorView(), "main-tip");
            }
        }

        private static Intent waitForNext(Activity start) {
            // A one-slot array carries the intent out of the lambda, since captured locals must be
            // effectively final.
            final Intent[] next = new Intent[1];
            TestServer.waitFor(() -> {
                TestServer.idleFor(100);
                // getNextStartedActivity removes the intent it returns, so it is kept in the array
                // the first time it appears.
                next[0] = Shadows.shadowOf(start).getNextStartedActivity();
                return next[0] != null;
            });
            return next[0];
        }

        private static void shot(View view, String name) throws Exception {
            // A view that was never measured has width or height 0, and createBitmap throws on 0,
            // so each side is at least 1 px.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
