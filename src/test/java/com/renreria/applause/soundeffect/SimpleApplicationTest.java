/*
 * Checks SimpleApplication's ad counter. Each showAds() call stores the running total under
 * first_ads in the "appaluse" preferences, and only the fourth call shows the interstitial, seen
 * as the stub's toast. Closing that ad clears isLoaded until a fresh load arrives through the
 * looper, and onCreate leaves count at 4.
 */
package com.renreria.applause.soundeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SimpleApplicationTest {

    @Test
    public void everyCallCountsAndTheFourthShowsTheInterstitial() {
        SimpleApplication app = SimpleApplication.getInstance();
        SharedPreferences prefs = app.getSharedPreferences("appaluse", Context.MODE_PRIVATE);
        shadowOf(Looper.getMainLooper()).idle();
        for (int call = 1; call <= 3; call++) {
            app.showAds();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(call, prefs.getInt("first_ads", 0));
            assertNull(ShadowToast.getTextOfLatestToast());
        }
        app.showAds();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("Ad: " + ID.fullscreen_id, ShadowToast.getTextOfLatestToast());
        // Closing the ad requests the next one.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Running only the close callback shows isLoaded false before the new load posted by it
        // has run.
        assertFalse(SimpleApplication.isLoaded);
        shadowOf(Looper.getMainLooper()).idle();
        // Draining runs that load, whose onAdLoaded sets isLoaded again.
        assertTrue(SimpleApplication.isLoaded);

        SimpleApplication.count = 0;
        app.onCreate();
        assertEquals(4, SimpleApplication.count);
    }
}
