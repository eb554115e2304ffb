// Stand-in for the AdMob SDK's MobileAds (ad service, not rebuilt): there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Initialisation is a no-op here.
     */
    public static void initialize(Context context) {
    }
}
