/*
 * Stand-in for Google Mobile Ads: the error that an ad reports when it cannot be shown.
 */
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the real AdError.
 */
public class AdError {
}
