// Stand-in for the Google Mobile Ads service: the callbacks of an ad, each empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only two callbacks; the library class has more, such as onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
