// Stand-in for the AdMob SDK's UnifiedNativeAd (ad service, not rebuilt): a placeholder ad that
// holds nothing to free.
package com.google.android.gms.ads.formats;

/**
 * Offers no headline, body or images.
 */
public class UnifiedNativeAd {

    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
