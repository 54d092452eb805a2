// Stand-in for AndroidX's ActivityResultRegistry: keeps the permission launchers of one activity and hands
// each permission answer to its launcher's callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class ActivityResultRegistry {
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    /**
     * The key is ignored and each call adds a launcher, while AndroidX gives a reused key the same
     * request code.
     */
    public ActivityResultLauncher register(String key, Activity activity, ActivityResultContracts.RequestPermission contract, ActivityResultCallback<Boolean> callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(activity, launchers.size() + 1, callback);
        launchers.add(launcher);
        return launcher;
    }

    public void dispatch(int requestCode, int[] grantResults) {
        for (ActivityResultLauncher launcher : launchers)
            if (launcher.requestCode == requestCode)
                launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
