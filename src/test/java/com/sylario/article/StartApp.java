/*
 * Starts the app from the launch intent the package manager gives for this package, so the first
 * activity comes from the manifest. Each started intent is then followed until MainActivity is
 * reached, printing every screen on the way and the tab that is showing. Finally the main screen's
 * decor view is drawn into a bitmap and written to target/main-screen.png. NATIVE graphics mode
 * lets the Canvas draw real pixels into that bitmap.
 */
package com.sylario.article;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (see README): runs the app from its launcher activity under Robolectric with
 * the backend stand-in on loopback, prints each screen reached and saves a PNG of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The entry class is loaded by name from the launch intent and built with that same
            // intent.
            Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            // Each screen starts the next one, so every step builds the activity named by the
            // latest started intent.
            while (!(activity instanceof MainActivity)) {
                Intent next = Flow.nextStarted();
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + activity.getClass().getSimpleName());
            }
            Flow.until(() -> true);
            for (Fragment fragment : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) System.out.println("MainActivity reached, tab showing: " + fragment.getClass().getSimpleName());
            }
            View view = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so a target directory must exist
            // there.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/main-screen.png");
        } finally {
            backend.stop();
        }
    }
}
