/*
 * Handles the device registration answer. On "ok" it keeps the devi_id in Constants and asks
 * SplashActivity for the app config. Any other status stops the startup chain here.
 */
package listeners;

import callback.ResponseCallback;

import com.belvenor.jobsinaustralia.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Constants;

/** Keeps the registered device's devi_id and goes on to the app config. */
public class DeviceRegisterCallback implements ResponseCallback {
    private final SplashActivity activity;

    public DeviceRegisterCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(JSONObject data) throws JSONException {
        JSONObject app = data.getJSONObject("JOBS_APP");
        if (app.getString("status").equals("ok")) {
            // Only the first row of data is read.
            Constants.deviceId = app.getJSONArray("data").getJSONObject(0).getString("devi_id");
            activity.fetchAppConfig();
        }
    }

    @Override
    public void onComplete() {
    }
}
