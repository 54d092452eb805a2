/*
 * Registers a new user through a form. onCreate wires the views and, when online, starts a GET for
 * the country list, whose result goes to a CountryListCallback holding this activity. Pressing
 * sign up logs an analytics event and, once countryId is non-null, runs the Saripaar validator
 * with this activity as its listener. On success, the three text fields and the chosen user type
 * are posted as a multipart request, and SignUpErrorListener and SignUpResultCallback receive the
 * outcome. The fields are public so the objects handed this activity can read or set them, and
 * nothing in this class assigns countryId.
 */
package com.belvenor.jobsinaustralia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import http.HttpTask;
import http.LoggingErrorListener;
import http.MultipartEncoder;

import java.util.ArrayList;

import listeners.CountryListCallback;
import listeners.SignUpErrorListener;
import listeners.SignUpResultCallback;

import model.Country;

import picker.CityPicker;

import utils.Constants;
import utils.NetworkUtils;

/**
 * Sign-up screen. onValidationSucceeded() sends the registration once the form is accepted, and
 * onValidationFailed() reports a single field that was rejected.
 */
public class SignUpActivity extends AppCompatActivity implements Validator.ValidationListener {
    public FirebaseAnalytics analytics;

    /**
     * Both lists start empty in onCreate, and this class never adds to them.
     */
    public ArrayList<Country> countries;
    public ArrayList<String> countryNames;
    /**
     * Saripaar checks rules in ascending order across all fields: name 1–2, email 3–4, password
     * 5–7. The first rule that fails is reported. With trim on, "  Al " becomes "Al", whose length
     * of 2 is under minLength 3, so it fails with "Enter Valid Full Name".
     */
    @Required(order = 1)
    @TextRule(message = "Enter Valid Full Name", trim = true, minLength = 3, maxLength = 35, order = 2)
    public EditText nameField;
    @Email(message = "Please Check and Enter a valid Email Address", order = 4)
    @Required(order = 3)
    public EditText emailField;
    /**
     * minLength 6 has the highest order, so it is checked only after the required and password
     * rules pass. A five-character password is rejected by it.
     */
    @Password(message = "Enter a Valid Password", order = 6)
    @Required(order = 5)
    @TextRule(message = "Enter a Password Correctly", minLength = 6, order = 7)
    public EditText passwordField;
    public TextView countryNameText;
    public RadioButton jobProviderRadio;
    public LinearLayout cityLayout;
    public Button signUpButton;
    public TextView signInText;
    /**
     * Filled from the text fields each time onValidationSucceeded runs, so they hold the last
     * submitted values.
     */
    public String name, email, password;
    /**
     * Stays null until something outside this class sets this public field. While it is null, sign
     * up shows "Please select your country" instead of validating.
     */
    public String countryId;
    /**
     * Never assigned here. While it is null, tapping the city row does nothing.
     */
    public CityPicker cityPicker;
    public ProgressDialog progressDialog;
    public Validator validator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        analytics = FirebaseAnalytics.getInstance(SignUpActivity.this);
        MyApplication.getInstance();
        countries = new ArrayList<>();
        countryNames = new ArrayList<>();
        progressDialog = new ProgressDialog(this);

        nameField = findViewById(R.id.edt_name);
        emailField = findViewById(R.id.edt_email);
        passwordField = findViewById(R.id.edt_password);
        countryNameText = findViewById(R.id.txt_country_name);
        cityLayout = findViewById(R.id.linearLayout_changeCity);
        signUpButton = findViewById(R.id.button_sign_up);
        signInText = findViewById(R.id.text_sign_in);
        jobProviderRadio = findViewById(R.id.rbJobProvider);
        RadioButton jobSeekerRadio = findViewById(R.id.rbJobSeeker);

        // Without a connection, the country list is not requested at all and only a toast appears.
        // The button handlers are still registered below.
        if (NetworkUtils.isConnected(this)) {
            // Get Country Data
            HttpTask countryAsyncTask = HttpTask.create(Constants.countryListUrl);
            countryAsyncTask.method = "GET";
            countryAsyncTask.timeout = 120000;
            countryAsyncTask.errorListener = new LoggingErrorListener();
            // The callback gets this activity, so it can reach the public fields above.
            countryAsyncTask.resultCallback = new CountryListCallback(this);
            countryAsyncTask.execute();
        } else Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();

        signUpButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // The analytics event is logged on every press, before the country check, so
                // rejected presses are counted too.
                Bundle bundle = new Bundle();
                bundle.putString("signup", "Sign Up Button");
                analytics.logEvent("sign_up_button", bundle);
                if (countryId != null) {
                    Log.e("", "CountryId: " + countryId);
                    // validator is assigned at the end of onCreate. Clicks only arrive after
                    // onCreate returns, so it is set by the time this runs.
                    validator.validate();
                } else Toast.makeText(SignUpActivity.this, "Please select your country", Toast.LENGTH_SHORT).show();
            }
        });

        signInText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent signInIntent = new Intent(getApplicationContext(), SignInActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("signin", "Sign in Screen");
                analytics.logEvent("sign_in_screen_event", bundle);
                // CLEAR_TOP reuses a SignInActivity already in the back stack and drops the
                // activities above it. This activity does not call finish itself.
                signInIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(signInIntent);
            }
        });

        cityLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                if (cityPicker != null) cityPicker.show();
            }
        });

        // The Validator reads the rule annotations on this activity's fields. Setting the listener
        // routes results to onValidationSucceeded and onValidationFailed below.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public final void onValidationSucceeded() {
        // Connectivity is checked again at submit time, because it may have changed since
        // onCreate.
        if (NetworkUtils.isConnected(this)) {
            name = nameField.getText().toString();
            email = emailField.getText().toString();
            password = passwordField.getText().toString();
            // A checked job-provider radio sends "2". Anything else, including neither radio
            // checked, sends "1".
            String userType = jobProviderRadio.isChecked() ? "2" : "1";
            HttpTask userRegisterTask = HttpTask.create(Constants.signUpUrl);
            userRegisterTask.method = "POST";
            userRegisterTask.timeout = 120000;
            // The form values go as multipart parameters. countryId is non-null here only because
            // onClick checks it before validate() can lead to this method.
            userRegisterTask.paramEncoder = new MultipartEncoder(2);
            userRegisterTask.addParam("user_type", userType);
            userRegisterTask.addParam("user_coun_id", countryId);
            userRegisterTask.addParam("user_name", name);
            userRegisterTask.addParam("user_email", email);
            userRegisterTask.addParam("user_password", password);
            userRegisterTask.errorListener = new SignUpErrorListener(this);
            userRegisterTask.resultCallback = new SignUpResultCallback(this);
            userRegisterTask.execute();
        } else Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
    }

    /**
     * The failed rule gives the message. Only EditText fields can show an inline error, so any other
     * view falls back to a generic toast.
     */
    @Override
    public final void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else Toast.makeText(SignUpActivity.this, "Record Not Saved", Toast.LENGTH_SHORT).show();
    }
}
