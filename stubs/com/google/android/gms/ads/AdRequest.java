/*
 * Stand-in for Google Mobile Ads, which is a service and not served here in the version that the
 * activities call: with no ad network, a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
