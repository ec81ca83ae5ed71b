// Stand-in for the Audience Network ad service: the ad's options mark.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout adLayout) {
        super(context);
        // Ignores the ad and layout and shows a letter, unlike the library's options icon.
        setText("i");
    }
}
