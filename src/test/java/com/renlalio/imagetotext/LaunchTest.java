/*
 * Follows the launch path end to end. It starts a local translation server, points the
 * "translate.url" property at it, and builds the activity named by the launcher intent. It then
 * checks the ad counters, advances the main looper until the splash starts its next screen and
 * finishes, builds that screen, and prints its visible texts. The server is stopped in finally
 * even when an assertion fails.
 */
package com.renlalio.imagetotext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import common.AdCounter;
import translateserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashOpensStartScreen() throws Exception {
        TranslationServer server = TranslationServer.start();
        System.setProperty("translate.url", server.url());
        try {
            var app = RuntimeEnvironment.getApplication();
            // The launch intent comes from the manifest, so the test follows whichever activity
            // the manifest marks as the launcher.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            assertEquals("SplashActivity", splash.getClass().getSimpleName());
            // After one splash start the counter is 1, with an interval of 3.
            assertEquals(3, AdCounter.getInterval(app));
            assertEquals(1, AdCounter.getCount(app));
            // Advancing the main looper's clock by 6 seconds lets delayed main-thread work run,
            // after which the splash has started the next screen and is finishing.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertTrue(splash.isFinishing());
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
            texts(screen.getWindow().getDecorView(), out);
            // The printout is for reading; only its first line is asserted.
            System.out.print(out);
            assertTrue(out.toString().startsWith("Screen: StartActivity"));
        } finally {
            server.stop();
        }
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is true only when the view and all its ancestors are visible, so hidden texts
        // are left out.
        if (view instanceof TextView && view.isShown()) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        // Walks depth-first; for a view that is not a group, the loop condition fails at once and
        // nothing more is visited.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
