// Stand-in for the Audience Network ad service: what the listener's callbacks name.
package com.facebook.ads;

/**
 * Declares no methods, unlike the library interface with loadAd and destroy.
 */
public interface Ad {
}
