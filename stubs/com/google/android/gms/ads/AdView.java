// Stand-in for the Google Mobile Ads service: a banner that shows a test ad once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Ignores the request and sets fixed text through post, requesting nothing.
     */
    public void loadAd(AdRequest request) {
        post(() -> setText("Test Ad"));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
