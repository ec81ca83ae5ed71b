// Stand-in for the Audience Network ad service: the test settings.
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing here; the library marks the device for test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
