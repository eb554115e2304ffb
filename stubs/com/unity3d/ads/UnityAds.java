// Stand-in for the Unity Ads SDK (ad service, not rebuilt). After initialize every placement is
// ready; show() shows a Toast naming the placement, reports start and finish, and the placement
// is ready again when its next ad arrives through the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {

    /**
     * Only COMPLETED; the SDK also has ERROR and SKIPPED.
     */
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> awaitingAd = new HashSet<>();
    private static boolean initialized;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /**
     * Ready at once; the SDK initialises asynchronously.
     */
    public static void initialize(Context context, String gameId) {
        initialized = true;
        awaitingAd.clear();
    }

    public static boolean isReady(String placementId) {
        return initialized && !awaitingAd.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        awaitingAd.add(placementId);
        Toast.makeText(activity, "Unity ad: " + placementId, Toast.LENGTH_SHORT).show();
        // Start and finish fire back to back with no ad played between them.
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                awaitingAd.remove(placementId);
                for (IUnityAdsListener listener : listeners) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }
}
