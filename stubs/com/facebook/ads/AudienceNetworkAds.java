// Stand-in for the Audience Network ad service: its start-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing; the library starts its SDK here.
     */
    public static void initialize(Context context) {
    }
}
