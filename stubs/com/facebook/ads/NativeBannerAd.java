// Stand-in for the Audience Network ad service: a native banner that loads a test ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread after the call returns, as a served test ad would. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Drops the listener, so that no answer reaches a destroyed screen. */
    public void destroy() {
        listener = null;
    }

    public void unregisterView() {
    }

    /**
     * Wires nothing, where the library registers these views for clicks and impressions.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
    }

    /**
     * Fixed text here; the library returns the loaded ad's fields.
     */
    public String getAdvertiserName() {
        return "Test Advertiser";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public boolean hasCallToAction() {
        return true;
    }
}
