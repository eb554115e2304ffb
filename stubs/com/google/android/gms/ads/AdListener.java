// Stand-in for the AdMob SDK's AdListener (ad service, not rebuilt): callbacks that do nothing
// until overridden.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}
