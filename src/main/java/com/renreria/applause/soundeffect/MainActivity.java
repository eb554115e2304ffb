/*
 * Shows a full-screen list of twenty applause sounds and plays the tapped one, keeping at most one
 * MediaPlayer in the field at a time. On creation it also starts loading an AdMob native ad into a
 * template view, which is made visible once the ad arrives. Pressing back never leaves directly.
 * It asks SimpleApplication, then Unity Ads, then StartApp for a full-screen ad, and a second
 * later shows an exit confirmation through the shared handler, which onDestroy clears.
 */
package com.renreria.applause.soundeffect;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Backed by SoundAdapter over soundNames; a row's position indexes both that list and the
     * switch in the click listener.
     */
    ListView listView;
    private ArrayList<String> soundNames;
    /**
     * The player for the most recent tap, or null before the first tap; each tap replaces it.
     */
    MediaPlayer mediaPlayer =null;

    /**
     * Created on the main thread along with the activity, so the posted exit dialog runs on the UI
     * thread; onBackPressed and onDestroy share it.
     */
    Handler handler = new Handler();

    //Native Ad_loader
    TemplateView template;
    private AdLoader adLoader;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        Ad_Loader();

        // The order here fixes the row positions: the name at index n is the row whose tap plays
        // raw sound n+1.
        soundNames = new ArrayList<>();
        soundNames.add("Appaluse Sound 1");
        soundNames.add("Appaluse Sound 2");
        soundNames.add("Appaluse Sound 3");
        soundNames.add("Appaluse Sound 4");
        soundNames.add("Appaluse Sound 5");
        soundNames.add("Appaluse Sound 6");
        soundNames.add("Appaluse Sound 7");
        soundNames.add("Appaluse Sound 8");
        soundNames.add("Appaluse Sound 9");
        soundNames.add("Appaluse Sound 10");
        soundNames.add("Appaluse Sound 11");
        soundNames.add("Appaluse Sound 12");
        soundNames.add("Appaluse Sound 13");
        soundNames.add("Appaluse Sound 14");
        soundNames.add("Appaluse Sound 15");
        soundNames.add("Appaluse Sound 16");
        soundNames.add("Appaluse Sound 17");
        soundNames.add("Appaluse Sound 18");
        soundNames.add("Appaluse Sound 19");
        soundNames.add("Appaluse Sound 20");

        listView = findViewById(R.id.sound_listview);
        SoundAdapter adapter = new SoundAdapter(MainActivity.this,soundNames);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starts as the first sound, so any position without a matching case still plays
                // sound_1.
                int snd_id = R.raw.sound_1;
                // Maps the zero-based row to the one-based resource; for example, tapping the
                // fifth row gives position 4 and plays sound_5.
                switch (position) {
                    case 0:
                        snd_id = R.raw.sound_1;
                        break;
                    case 1:
                        snd_id = R.raw.sound_2;
                        break;
                    case 2:
                        snd_id = R.raw.sound_3;
                        break;
                    case 3:
                        snd_id = R.raw.sound_4;
                        break;
                    case 4:
                        snd_id = R.raw.sound_5;
                        break;
                    case 5:
                        snd_id = R.raw.sound_6;
                        break;
                    case 6:
                        snd_id = R.raw.sound_7;
                        break;
                    case 7:
                        snd_id = R.raw.sound_8;
                        break;
                    case 8:
                        snd_id = R.raw.sound_9;
                        break;
                    case 9:
                        snd_id = R.raw.sound_10;
                        break;
                    case 10:
                        snd_id = R.raw.sound_11;
                        break;
                    case 11:
                        snd_id = R.raw.sound_12;
                        break;
                    case 12:
                        snd_id = R.raw.sound_13;
                        break;
                    case 13:
                        snd_id = R.raw.sound_14;
                        break;
                    case 14:
                        snd_id = R.raw.sound_15;
                        break;
                    case 15:
                        snd_id = R.raw.sound_16;
                        break;
                    case 16:
                        snd_id = R.raw.sound_17;
                        break;
                    case 17:
                        snd_id = R.raw.sound_18;
                        break;
                    case 18:
                        snd_id = R.raw.sound_19;
                        break;
                    case 19:
                        snd_id = R.raw.sound_20;
                        break;
                }
                // Releases the previous player before replacing it, so a quick second tap cuts off
                // the first sound instead of letting both play.
                if (mediaPlayer!=null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(MainActivity.this, snd_id);
                mediaPlayer.start();
            }
        });

    }

    @Override
    protected void onPause() {
        // Frees the player when the screen leaves the foreground, so the sound stops instead of
        // playing on in the background.
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        // A pending exit dialog would show on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // isLoaded only says an interstitial is ready. showAds still applies its own launch
        // counter, so this branch can end with no ad shown while the Unity and StartApp fallbacks
        // are skipped.
        if(SimpleApplication.isLoaded){
            System.out.println("ADS MainMenu Simpleapp ------------");
            SimpleApplication.getInstance().showAds();
        }else
        if(UnityAds.isReady("video")){
            System.out.println("ADS UnityAds video------------");
            UnityAds.show(this, "video");
        }else{
            System.out.println("ADS Mainmenu startApp------------");
            StartAppAd.showAd(this);
        }

        // The exit dialog is posted one second after the ad call, whether or not an ad shows. It
        // cannot be cancelled with back; only Yes finishes the activity.
        // A dialog still pending from an earlier press is dropped, so only one shows.
        handler.removeCallbacksAndMessages(null);
        handler .postDelayed(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new  DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Finishing here is the only way back presses close the screen,
                                // because onBackPressed never calls the superclass.
                                MainActivity.this.finish();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No only dismisses the dialog; the activity stays open, and a later back
                        // press repeats both the ad attempt and the dialog.
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        },1000);
    }


    //AdLoader Builder
    public void Ad_Loader(){
        // Builds the loader for the native unit in ID. Each ad it loads is styled, attached to the
        // template view and shown. loadNativeAd then sends the single request.
        adLoader = new AdLoader.Builder(MainActivity.this, ID.Native_AD_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    // OnUnifiedNativeAdLoadedListener implementation.
                    private ColorDrawable background;
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                        template = findViewById(R.id.nativeTemplateView);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                        template.setVisibility(View.VISIBLE);

                        // If the activity was destroyed before the ad arrived, the ad is destroyed
                        // to free it; isDestroyed exists only from API 17, hence the version
                        // check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                            unifiedNativeAd.destroy();
                        }
                    }
                }).build();
        loadNativeAd();
    }

    private void loadNativeAd() {
        // Sends a fresh request with default settings; adLoader must already be built, so this
        // works only when called after Ad_Loader has set it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

    }
}
