// Stand-in for the Audience Network ad service: a banner that shows a test ad once loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Sets fixed text through post instead of requesting an ad, as the library does.
     */
    public void loadAd() {
        post(() -> setText("Test Ad"));
    }

    public void destroy() {
    }
}
