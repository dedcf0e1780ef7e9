// Stand-in for the Google Mobile Ads SDK: a request that no ad server answers.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
