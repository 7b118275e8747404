/*
 * Stand-in for Google Mobile Ads' full-screen ad. With no ad network a load completes at once;
 * show() reports that the ad opened and closed, and uses the ad up until it is loaded again.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            // Closes at once; a real ad waits for dismissal.
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
