/*
 * Sets up the ad SDKs once per process and keeps an AdMob interstitial loaded for MainActivity. An
 * ad listener sets the static isLoaded flag when an interstitial arrives; on close it clears the
 * flag and requests the next one. showAds counts its calls in shared preferences and shows the
 * interstitial only once the stored count passes three.
 */
package com.renreria.applause.soundeffect;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class SimpleApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static SimpleApplication sInstance;

    public static int count ;

    public static SimpleApplication getInstance() {
        return sInstance;
    }

    /**
     * Built while the application is constructed on the main thread, so showAds runs its work
     * there whichever thread calls it.
     */
    Handler handler  = new Handler(Looper.myLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        MobileAds.initialize(getApplicationContext());
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("appaluse", Context.MODE_PRIVATE);
        count = sharedPref.getInt("first_ads",0);
        System.out.println("Count"+count);
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize(this, ID.unityID);

        //AdmobAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(ID.fullscreen_id);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load leaves isLoaded false and requests nothing more, so MainActivity
                // falls back to its other ad networks.
                System.out.println("Admob failed: "+loadAdError.getMessage()+" : "+loadAdError.getCode());
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Clears the flag before reloading, so isLoaded stays false until the next ad
                // actually arrives.
                isLoaded = false;
                loadAds();
            }
        });

        loadAds();
    }

    InterstitialAd interstitialAd;
    /**
     * Static so MainActivity can test readiness without an instance; only the ad listener
     * callbacks write it.
     */
    public static boolean isLoaded = false;

    public void loadAds(){
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void  showAds() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sPref = getApplicationContext().getSharedPreferences("appaluse",Context.MODE_PRIVATE);
                // The count lives under first_ads in the appaluse preferences and persists across
                // launches; commit writes it synchronously. Example: a stored 0 becomes 1, 2 and 3
                // on the first three calls, with no ad; the fourth call reaches 4 and shows one,
                // and so does every later call.
                count = sPref.getInt("first_ads",0);

                count++;
                SharedPreferences.Editor editor = sPref.edit();
                editor.putInt("first_ads", count);
                editor.commit();
                System.out.println("Count:! "+count);
                if(count>3){
                    interstitialAd.show();
                }
            }
        });
    }

    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {
            System.out.println("Unity ad Ready");
        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            System.out.println("Unity ad Error: "+s);
        }
    }

}
