// Stand-in for AndroidX's AppCompatActivity (f.g_2): hands on to android.app.Activity and its action bar.
package f;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class g_2 extends Activity {
    public final ActivityResultRegistry x = new ActivityResultRegistry();
    public final AtomicInteger w = new AtomicInteger();

    public void I(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar G() {
        return getActionBar() == null ? null : new Bar(getActionBar());
    }

    public void C() {
        if (getActionBar() != null) getActionBar().hide();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        x.dispatch(requestCode, grantResults);
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void m(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void n() {
            bar.setHomeButtonEnabled(true);
        }
    }
}
