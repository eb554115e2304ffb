/*
 * Robolectric tests that drive MainActivity through its controller and check its sound list, clip
 * playback, player release on pause, the delayed exit dialog and the order of ad fallbacks on
 * back. launch() runs before each test. It builds and sets up the activity from the package's
 * launch intent, finds the list, and drains the main looper so that callbacks posted during setup,
 * such as the stub ad loads, have already run. row() and tap() build a fresh row view from the
 * adapter, so no layout pass is needed, and tap() returns the player the activity holds after the
 * click.
 */
package com.renreria.applause.soundeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView list;

    @Before
    public void launch() {
        // Every data source reports a 400 ms clip with no preparation delay; ShadowMediaPlayer
        // needs such info before a player created from a resource can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new MediaInfo(400, 0));
        Context app = RuntimeEnvironment.getApplication();
        // Starting from the launcher intent gives the activity the same intent a launch from the
        // home screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.sound_listview);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position) {
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(R.id.text1)).getText().toString();
    }

    private MediaPlayer tap(int position) {
        // A freshly built row is passed because the list may have no laid-out children, and the
        // position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return activity.mediaPlayer;
    }

    @Test
    public void startListsTwentySoundsAndShowsTheNativeAd() {
        assertTrue(activity.getApplication() instanceof SimpleApplication);
        assertEquals(20, list.getAdapter().getCount());
        // Row text is the label plus the 1-based position, so position 19 reads "Appaluse Sound
        // 20".
        assertEquals("Appaluse Sound 1", row(0));
        assertEquals("Appaluse Sound 20", row(19));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nativeTemplateView).getVisibility());
    }

    @Test
    public void tapPlaysTheRowsClipAndReleasesThePreviousOne() {
        MediaPlayer first = tap(0);
        // Position 0 maps to sound_1, and below, position 19 maps to sound_20.
        assertEquals(R.raw.sound_1, shadowOf(first).getSourceResId());
        assertEquals(State.STARTED, shadowOf(first).getState());

        MediaPlayer last = tap(19);
        assertEquals(R.raw.sound_20, shadowOf(last).getSourceResId());
        assertEquals(State.STARTED, shadowOf(last).getState());
        // A second tap must release the earlier player; END is the state a ShadowMediaPlayer
        // reaches after release().
        assertEquals(State.END, shadowOf(first).getState());
    }

    @Test
    public void pauseReleasesThePlayer() {
        MediaPlayer player = tap(4);
        controller.pause();
        // Pausing the activity alone must release the player, with no second tap.
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void backAsksToExitOneSecondLaterAndOnlyYesFinishes() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        // Trace: presses come at 0 ms and 500 ms, and it is now 1499 ms. The first press's dialog
        // did not appear at 1000 ms, so the later press replaced it rather than adding a second
        // one.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // At 1500 ms, one second after the later press, exactly one dialog appears.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so only its buttons close it, not back or an outside touch.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // "No" closes the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());

        // The screen turns within the second: the old activity shows no dialog.
        activity.onBackPressed();
        // recreate() destroys the activity while its dialog callback is pending, and the fresh
        // instance is used from here on.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getShownDialogs keeps every dialog shown so far, so 1 means only the earlier dialog
        // exists.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsAdmobWhileLoadedElseUnityVideoElseStartApp() {
        // The AdMob path needs the interstitial to have loaded while launch() drained the looper.
        assertTrue(SimpleApplication.isLoaded);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SimpleApplication.count);
        // One press adds one to SimpleApplication.count and, this early, shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        SimpleApplication.isLoaded = false;
        activity.onBackPressed();
        // With the flag cleared, the press falls to Unity, whose stub toasts the placement name,
        // here "video".
        assertEquals("Unity ad: video", ShadowToast.getTextOfLatestToast());

        // Unity's next ad has not arrived yet: StartApp is left.
        activity.onBackPressed();
        // Unity's stub marks "video" as awaiting until a posted task runs, and the looper has not
        // been drained since, so isReady is false.
        assertEquals("StartApp ad", ShadowToast.getTextOfLatestToast());
    }
}
