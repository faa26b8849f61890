package com.fb.keeper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not a test: starts the backend replacement on loopback, then the app as
 * Android does from its manifest (the Application, then the launcher activity), follows the screens it
 * opens by itself, and prints where it landed, saving that screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest. If there were none, the loop would not run
        // and activity would stay null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // Each started intent must name an explicit component, or this lookup fails.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Cleared so that only a start seen in the loop below moves on to another screen.
            intent = null;
            // A screen that opens no other within three seconds is where the app landed.
            for (long end = System.currentTimeMillis() + 3_000; intent == null && System.currentTimeMillis() < end; ) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                // idle runs only main-thread work. The sleep gives background work, such as
                // network calls, time to finish.
                if (intent == null) Thread.sleep(50);
            }
        }
        View root = activity.getWindow().getDecorView();
        // There is no real window to size the view, so a fixed 480x800 is measured and laid out
        // before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Landed on " + activity.getClass().getName() + "; screen saved as " + png.getAbsolutePath());
    }
}
