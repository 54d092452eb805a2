/*
 * Robolectric tests of HomeActivity's buttons and confirmation dialogs. Each test builds the
 * screen fresh, presses a view or a dialog button, then checks the next started screen, the login
 * state kept by MyApplication, or whether the screen is finishing. Login state lives in the
 * application object, so a test that signs a user in also changes what its later open calls show.
 */
package com.belvenor.jobsinaustralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity open() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private String nextScreen(HomeActivity home) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous call.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work posted by the button click before the test checks
        // its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchAndLatestJobsOpenTheirScreens() {
        HomeActivity home = open();
        assertEquals("Sign in", ((TextView) home.findViewById(R.id.txt_signin)).getText().toString());
        home.findViewById(R.id.btn_search_jobs).performClick();
        assertEquals(SearchAdvancedActivity.class.getName(), nextScreen(home));
        home.findViewById(R.id.btn_latest_jobs).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void signOutAsksFirstAndProvidersGetTheirJobsScreen() {
        MyApplication app = MyApplication.getInstance();
        // A signed-in user saved with these values is treated as a job provider: latest jobs then
        // opens JobProviderMainActivity.
        app.saveUser("7", "2", "Ann", "ann@example.com", "1", "");
        app.setLoggedIn(true);
        HomeActivity home = open();
        assertEquals("Sign out", home.signInText.getText().toString());
        home.signInText.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(app.isLogin());
        home.latestJobsButton.performClick();
        assertEquals(JobProviderMainActivity.class.getName(), nextScreen(home));

        // A fresh screen is built for the second dialog. Confirming sign-out clears the user id to
        // an empty string and restarts HomeActivity, and a new copy of the screen then reads Sign
        // in.
        home = open();
        home.signInText.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(app.isLogin());
        assertEquals("", app.getUserID());
        assertEquals(HomeActivity.class.getName(), nextScreen(home));
        assertEquals("Sign in", open().signInText.getText().toString());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        HomeActivity home = open();
        home.onBackPressed();
        // Declining leaves the screen open; confirming finishes it.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
