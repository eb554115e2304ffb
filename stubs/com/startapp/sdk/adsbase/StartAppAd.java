// Stand-in for the StartApp SDK's StartAppAd (ad service, not rebuilt): shows a placeholder ad as
// a Toast.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.widget.Toast;

public class StartAppAd {

    public static void showAd(Context context) {
        Toast.makeText(context, "StartApp ad", Toast.LENGTH_SHORT).show();
    }
}
