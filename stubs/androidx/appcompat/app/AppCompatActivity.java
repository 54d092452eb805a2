// Stand-in for AndroidX's AppCompatActivity: hands on to android.app.Activity and its action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Wraps the framework bar anew on each call, while AppCompat keeps one instance and returns it
     * each time.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public void hideSupportActionBar() {
        if (getActionBar() != null) getActionBar().hide();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityResultRegistry.dispatch(requestCode, grantResults);
    }
}
