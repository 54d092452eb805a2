/*
 * Records a granted notification permission in PrefManager.
 */
package home;

import androidx.activity.result.ActivityResultCallback;

import com.belvenor.jobsinaustralia.HomeActivity;

import utils.PrefManager;

/** Stores a granted notification permission, so Home stops asking. */
public class PermissionCallback implements ActivityResultCallback<Boolean> {
    public PermissionCallback(HomeActivity activity) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A denial stores nothing, so the stored value is left unchanged.
        if (granted) PrefManager.setNotificationPermission(true);
    }
}
