// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false in this stub, so show() is never reached; the real SDK returns true once an
        // ad loads.
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
