/*
 * Tests the sign-up form end to end. fill builds the screen, picks a country from the dialog and
 * types the fields; each test then presses sign up and checks what the server stored, the saved
 * login and the next screen.
 */
package com.belvenor.jobsinaustralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SignUpActivityTest extends ServerTestBase {
    private SignUpActivity fill(String name, String email) throws InterruptedException {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The wait ends once cityPicker exists, so the layout click below can open its dialog.
        waitFor(() -> signUp.cityPicker != null);
        signUp.cityLayout.performClick();
        // Item 1 in the dialog is New Zealand, which is sent as user_coun_id "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        signUp.nameField.setText(name);
        signUp.emailField.setText(email);
        signUp.passwordField.setText("secret1");
        return signUp;
    }

    @Test
    public void validFormRegistersAndSignsIn() throws Exception {
        SignUpActivity signUp = fill("Ann Lee", "ann@example.com");
        assertEquals("New Zealand", signUp.countryNameText.getText().toString());
        signUp.jobProviderRadio.setChecked(true);
        signUp.signUpButton.performClick();
        // peek leaves the intent in place for the later getNextStartedActivity call.
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        // Index 0 is the record the server stored for this sign-up; the checked job-provider radio
        // is sent as user_type "2".
        JSONObject user = server.users.get(0);
        assertEquals("2", user.getString("user_type"));
        assertEquals("2", user.getString("user_coun_id"));
        assertEquals("Ann Lee", user.getString("user_name"));
        assertEquals("secret1", user.getString("user_password"));
        MyApplication app = MyApplication.getInstance();
        assertTrue(app.isLogin());
        assertEquals("ann@example.com", app.getUserEmail());
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rulesAndDuplicateEmailsAreRefused() throws Exception {
        SignUpActivity signUp = fill("Al", "al@example.com");
        signUp.signUpButton.performClick();
        // The error appears straight after the click with no wait, so the name check runs before
        // any request is made.
        assertEquals("Enter Valid Full Name", signUp.nameField.getError().toString());

        // Adding this email to the server's users makes the next attempt a duplicate.
        server.users.add(new JSONObject().put("user_email", "al@example.com"));
        signUp.nameField.setText("Alan");
        // Alan passes the name check, so this press reaches the server, which refuses it.
        signUp.signUpButton.performClick();
        waitFor(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().isLogin());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
