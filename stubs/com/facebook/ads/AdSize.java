// Stand-in for the Audience Network ad service: the banner sizes.
package com.facebook.ads;

public class AdSize {
    /**
     * Carries no size here, unlike the library constant.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
