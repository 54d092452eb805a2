package com.belvenor.jobsinaustralia;

import a5.e1_2;
import a5.gn0;
import a5.zl1;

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

import com.google.firebase.analytics.FirebaseAnalytics;

import f.g_2;

import http.HttpTask;

import java.util.ArrayList;

import listeners.CountryListCallback;
import listeners.SignUpErrorListener;
import listeners.SignUpResultCallback;

import model.Country;

import picker.CityPicker;

import u9.u_2;

import utils.Constants;
import utils.NetworkUtils;

import v9.c_2;
import v9.f_2;
import v9.h_2;
import v9.j_2;

/**
 * Sign-up screen. x() sends the registration once the form is accepted, and u() reports a single
 * field that was rejected.
 */
public class SignUpActivity extends g_2 implements u_2.d_2 {
    public FirebaseAnalytics analytics;

    public ArrayList<Country> countries;
    public ArrayList<String> countryNames;
    @h_2(order = 1)
    @j_2(message = "Enter Valid Full Name", trim = true, minLength = 3, maxLength = 35, order = 2)
    public EditText nameField;
    @c_2(message = "Please Check and Enter a valid Email Address", order = 4)
    @h_2(order = 3)
    public EditText emailField;
    @f_2(message = "Enter a Valid Password", order = 6)
    @h_2(order = 5)
    @j_2(message = "Enter a Password Correctly", minLength = 6, order = 7)
    public EditText passwordField;
    public TextView countryNameText;
    public RadioButton jobProviderRadio;
    public LinearLayout cityLayout;
    public Button signUpButton;
    public TextView signInText;
    public String name, email, password;
    public String countryId;
    public CityPicker cityPicker;
    public ProgressDialog progressDialog;
    public u_2 signUpHelper;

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

        // The country list is requested only here, so a screen opened offline never fetches it
        // until the activity is created again.
        if (NetworkUtils.isConnected(this)) {
            // Get Country Data
            HttpTask countryAsyncTask = HttpTask.create(Constants.countryListUrl);
            countryAsyncTask.method = "GET".toUpperCase();
            countryAsyncTask.timeout = 120000;
            countryAsyncTask.errorListener = new gn0();
            countryAsyncTask.resultCallback = new CountryListCallback(this);
            countryAsyncTask.execute();
        } else Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();

        signUpButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("signup", "Sign Up Button");
                analytics.logEvent("sign_up_button", bundle);
                // This class never assigns countryId, so it stays null until something outside
                // this class sets it. Until then sign-up cannot proceed.
                if (countryId != null) {
                    Log.e("", "CountryId: " + countryId);
                    // signUpHelper is assigned at the end of onCreate. Clicks only arrive after
                    // onCreate returns, so it is set by the time this runs.
                    signUpHelper.d();
                } else Toast.makeText(SignUpActivity.this, "Please select your country", Toast.LENGTH_SHORT).show();
            }
        });

        signInText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent signInIntent = new Intent(getApplicationContext(), SignInActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("signin", "Sign in Screen");
                analytics.logEvent("sign_in_screen_event", bundle);
                signInIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(signInIntent);
            }
        });

        cityLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // cityPicker is never assigned in this class, so the tap does nothing until
                // something else sets it.
                if (cityPicker != null) cityPicker.show();
            }
        });

        signUpHelper = new u_2(this);
        signUpHelper.e = this;
    }

    /**
     * The form values are read at send time, so the request carries whatever the fields hold now.
     */
    @Override
    public final void x() {
        if (NetworkUtils.isConnected(this)) {
            name = nameField.getText().toString();
            email = emailField.getText().toString();
            password = passwordField.getText().toString();
            // A checked job-provider radio sends "2". Anything else sends "1", including the case
            // where neither radio is checked.
            String userType = String.valueOf(jobProviderRadio.isChecked() ? "2" : "1");
            HttpTask userRegisterTask = HttpTask.create(Constants.signUpUrl);
            userRegisterTask.method = "POST".toUpperCase();
            userRegisterTask.timeout = 120000;
            userRegisterTask.paramEncoder = new zl1(2);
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
     * error.p must hold a String, or the cast throws ClassCastException. Only EditText fields can
     * show an inline error, so any other view falls back to a generic toast.
     */
    @Override
    public final void u(View failedView, e1_2 error) {
        String message = (String) error.p;
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else Toast.makeText(SignUpActivity.this, "Record Not Saved", Toast.LENGTH_SHORT).show();
    }
}
