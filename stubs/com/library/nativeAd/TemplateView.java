// Stand-in for the native-ad template view: the banner stand-in's grey "Ad" box, shown once given an ad.
package com.library.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TemplateView extends p3.g_2 {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(e4.b_2 nativeAd) {
        setVisibility(View.VISIBLE);
    }
}
