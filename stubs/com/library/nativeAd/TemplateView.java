// Stand-in for the native-ad template view: the banner stand-in's grey "Ad" box, shown once given an ad.
package com.library.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends AdView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setVisibility(View.VISIBLE);
    }
}
