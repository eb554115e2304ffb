/*
 * Holds ad network identifiers as string constants, which the application class and main screen
 * read when they set up AdMob and Unity ads.
 */
package com.renreria.applause.soundeffect;

public class ID {

    //Admob fullscreen
    public static final String fullscreen_id = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";

	//AppID by admob
    public static final String ADMOB_APPID = "ADMOB_APP_ID_PLACEHOLDER";

    //UnityID
    public static final String unityID = "UNITY_GAME_ID_PLACEHOLDER";

    //StartApp
    public static final String STARTAPP= "STARTAPP_APP_ID_PLACEHOLDER";

    //NativeAd_ID
    public static final String Native_AD_ID ="ADMOB_NATIVE_UNIT_ID_PLACEHOLDER";

}
