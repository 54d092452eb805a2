/*
 * Drives the app end to end for someone watching the console. main runs the single launch method
 * through JUnit so that Robolectric provides the Android runtime; launch follows each started
 * intent screen by screen, and print dumps the visible text of every screen.
 */
package com.belvenor.jobsinaustralia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import utils.Constants;

/**
 * Starts the app as Android would, with Robolectric as its host: the backend stand-in at Constants.baseUrl,
 * then SplashActivity, then each screen that a screen starts, printing each one until HomeActivity. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // Running through JUnitCore, rather than calling launch directly, is what makes
        // RobolectricTestRunner set up the Android classes.
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start(new URL(Constants.baseUrl).getPort(), "stubs/server/data.json");
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(screen);
            // At most 300 turns of 20 ms, about 6 s of both real and looper time; if HomeActivity
            // is never reached, the loop simply ends without failing.
            for (int turn = 0; turn < 300 && !(screen instanceof HomeActivity); turn++) {
                // The real sleep lets network replies arrive on other threads before the looper
                // runs their callbacks.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    Class<?> type = Class.forName(next.getComponent().getClassName());
                    // Building the screen from the started intent keeps that intent's extras.
                    screen = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
                    print(screen);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
