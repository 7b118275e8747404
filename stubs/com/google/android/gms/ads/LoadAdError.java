/*
 * Stand-in for Google Mobile Ads: the error of a failed load. With no ad network, loads do not fail.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
