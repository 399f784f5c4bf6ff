/*
 * Runs the app under Robolectric and records what ends up on screen. ApiServer is started on a
 * free port before the single test and stopped after it. The test follows the chain of activities
 * that each screen starts until one starts nothing more. It then walks the last activity's decor
 * view for visible text and draws it at a fixed size into a PNG. Nothing is asserted; the results
 * are the printed activity name, the texts and the image.
 */
package com.vallevo.livestreaming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallevo.standin.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=AppLauncher): Robolectric, the app's host here, starts the stand-in
 * servers, creates ValleVoApp from the manifest and starts the launcher activity as a device would, following the
 * activities it starts. It prints the activity shown and its visible texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 lets the system pick a free port.
        ApiServer.start(0);
    }

    @AfterClass
    public static void stopServers() {
        ApiServer.stop();
    }

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Each round builds the activity its intent names and takes the next intent that activity
        // started. The chain ends when a screen starts nothing within the wait, or starts an
        // intent that has no explicit component.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Polls up to 50 times with 100 ms sleeps, about 5 seconds in all. Each round idles
            // the main looper so posted work and async results can run, and the loop stops as soon
            // as a started activity is queued.
            for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // getNextStartedActivity removes the intent from the queue. It is null when the wait
            // ran out, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity shown: " + activity.getClass().getName());
        printTexts(root);
        // Sizes the view to exactly 720 by 1280, the bitmap's size, so the drawing fills the image
        // whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that prints each non-empty TextView text. A view that is not VISIBLE,
     * whether INVISIBLE or GONE, is skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
