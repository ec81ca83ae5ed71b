// Stand-in for the Audience Network ad service: the error a failed load reports.
package com.facebook.ads;

/**
 * Empty here; the library class carries an error code and message.
 */
public class AdError {
}
