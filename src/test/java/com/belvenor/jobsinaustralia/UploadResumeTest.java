/*
 * Tests the resume upload screen: a picked PDF is sent to the server for the saved user, and an
 * upload without a usable pick is refused.
 */
package com.belvenor.jobsinaustralia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import utils.Constants;

public class UploadResumeTest extends ServerTestBase {
    @Test
    public void pickedResumeIsStoredWithTheUser() throws Exception {
        // The same user id exists on both the server and the app, so the upload belongs to user 1.
        server.users.add(new JSONObject().put("user_id", "1").put("user_email", "ann@example.com"));
        MyApplication.getInstance().saveUser("1", "1", "Ann", "ann@example.com", "1", "");
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UploadResume upload = Robolectric.buildActivity(UploadResume.class).setup().get();
        assertEquals(View.VISIBLE, upload.noCvImageView.getVisibility());

        upload.chooseResumeButton.performClick();
        Intent chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        File resume = File.createTempFile("resume", ".pdf");
        Files.write(resume.toPath(), "%PDF-1.4 resume".getBytes());
        // The result goes to the request that the choose button started, carrying a file: URI of
        // the temporary PDF.
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(resume)));
        assertEquals(resume.getName(), upload.resumeNameText.getText().toString());

        shadowOf(upload).clickMenuItem(R.id.menu_edit);
        waitFor(() -> upload.cvImageView.getVisibility() == View.VISIBLE);
        // The server stores an upload under the user id, an underscore and the file name, for
        // example 1_resume123.pdf for user 1.
        File stored = new File(server.uploads, "1_" + resume.getName());
        assertArrayEquals(Files.readAllBytes(resume.toPath()), Files.readAllBytes(stored.toPath()));
        assertEquals("Resume uploaded successfully", ShadowToast.getTextOfLatestToast());
        // The static path is reset so that it cannot leak into other tests.
        assertEquals(resume.getPath(), Constants.savedResumePath);
        Constants.savedResumePath = "";
    }

    @Test
    public void uploadWithoutAUsablePickAsksForOne() throws Exception {
        UploadResume upload = Robolectric.buildActivity(UploadResume.class).setup().get();
        shadowOf(upload).clickMenuItem(R.id.menu_edit);
        assertEquals("please select your Resume/CV!", ShadowToast.getTextOfLatestToast());

        Uri resume = Uri.fromFile(File.createTempFile("resume", ".pdf"));
        // Calls onActivityResult directly with the screen's own request code; the file pick is
        // then replaced by a content URI from the downloads authority.
        upload.onActivityResult(upload.pickRequestCode, Activity.RESULT_OK, new Intent().setData(resume));
        upload.onActivityResult(upload.pickRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://downloads/1")));
        // No path is found for that authority, so the screen rejects it and, as the next upload
        // attempt shows, keeps no usable pick.
        assertEquals("selected pdf not in internal storage!", ShadowToast.getTextOfLatestToast());
        shadowOf(upload).clickMenuItem(R.id.menu_edit);
        assertEquals("please select your Resume/CV!", ShadowToast.getTextOfLatestToast());
        // None of these steps sent anything to the server.
        assertEquals(0, server.uploads.list().length);
    }
}
