// Stand-in for the AdMob SDK's AdRequest (ad service, not rebuilt): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * No targeting options exist here.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
