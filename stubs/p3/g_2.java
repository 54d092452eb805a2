// Stand-in for Google Mobile Ads' AdView banner (p3.g_2): a plain grey box with the word "Ad". Every load is
// filled, and the listener hears of it through the main looper.
package p3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class g_2 extends TextView {
    private AdListener listener;

    public g_2(Context context) {
        this(context, null);
    }

    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setText("Ad");
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        post(new Runnable() {
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    public void a() {
        listener = null;
    }
}
