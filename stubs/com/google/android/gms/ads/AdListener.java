// Stand-in for the Google Mobile Ads SDK: the callback a closed ad calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
