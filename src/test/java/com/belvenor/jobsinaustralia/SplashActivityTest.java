/*
 * Tests the splash screen's start-up paths against the server: device registration leading to the
 * home screen, an update screen when the server has a newer version, a forced close for a blocked
 * device, and a toast with no request when offline.
 */
package com.belvenor.jobsinaustralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import utils.Constants;

public class SplashActivityTest extends ServerTestBase {
    /**
     * The screen is handed back through the array because the lambda below can only read
     * effectively final locals.
     */
    private Intent launch(SplashActivity[] splash) throws InterruptedException {
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stops at whichever comes first, a started screen or any dialog; when only a dialog
        // appears, the returned intent is null.
        waitFor(() -> shadowOf(splash[0]).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    @Test
    public void registersTheDeviceAndOpensHome() throws Exception {
        SplashActivity[] splash = new SplashActivity[1];
        Intent next = launch(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
        // The id the server assigned at registration is kept in Constants.
        assertEquals("1", Constants.deviceId);
        assertEquals(1, server.devices.size());
    }

    @Test
    public void newerServerVersionOpensTheUpdateScreen() throws Exception {
        // Both versions, one with a two-digit part and one with three parts, must count as newer.
        // The same server answers both launches, and each put replaces the previous value.
        for (String version : new String[]{"2.10", "2.7.1"}) {
            server.settings.put("app_version", version);
            Intent next = launch(new SplashActivity[1]);
            assertEquals(UpdateYourApp.class.getName(), next.getComponent().getClassName());
            assertEquals(version, next.getStringExtra("version_name"));
        }
    }

    @Test
    public void blockedDeviceIsForcedToClose() throws Exception {
        // commit writes at once, so the id is stored before the splash screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("advertising_id", Context.MODE_PRIVATE).edit()
                .putString("id", "blocked-device").commit();
        SplashActivity[] splash = new SplashActivity[1];
        // With this stored id, the splash screen ends at a dialog instead of starting a new
        // screen.
        assertNull(launch(splash));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Jobs in Australia", shadowOf(dialog).getTitle().toString());
        Button forceClose = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Force Close", forceClose.getText().toString());
        forceClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void offlineShowsToastAndSendsNothing() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No active network info, which isConnected reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Real time passes so that any request would reach the server before the check that none
        // did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Network not available!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.devices.size());
    }
}
