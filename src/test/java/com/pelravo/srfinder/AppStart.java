/*
 * Launches the app the way the device does and records the first screen. The test resolves the
 * launcher activity through the package manager and runs it through setup. It waits for the likes
 * server, then draws the window's decor view into a bitmap. Last, it walks the view tree to list
 * the visible texts.
 */
package com.pelravo.srfinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Starts the app as Android does (the Application, then the launcher intent) and writes what the
 * screen shows to target/start: screen.png and texts.txt. Not part of the test run; start it with
 * mvn -q test -Dtest=AppStart, the likes server running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.createProviders();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest's launch intent, so the run follows whichever activity
        // is declared as the launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Waiting here lets the server replies update the screen before it is drawn.
        AppHost.awaitServer();

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The qualifiers fix a 360dp by 640dp
        // screen, and at xhdpi (2 pixels per dp) the width is 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/start");
        // Creates target/start if it is absent; if it already exists, the streams below overwrite
        // its files.
        out.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
            writeTexts(decor, texts);
        }
    }

    /**
     * Walks depth-first, printing a parent before its children. A view that is not VISIBLE is
     * skipped along with its whole subtree, and TextViews with empty text print no line.
     */
    private static void writeTexts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
