/*
 * Launches AppActivity under Robolectric, calls each JS-facing AndroidAdHelper entry point once,
 * and prints every log line to standard output, so one run shows the whole flow. It asserts
 * nothing.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.welnotor.monsterruncollect.ad.AndroidAdHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches AppActivity under Robolectric, the Android host here, and makes the calls
 * that the game's JS layer makes (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Log lines go to the console, including those handed to JS, instead of only into
        // ShadowLog.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("IsRewardedValid: " + AndroidAdHelper.IsRewardedValid());
        AndroidAdHelper.RequestAdRewarded("");
        AndroidAdHelper.RequestAdAllRewarded("");
        // Moving the clock on a minute runs the queued callbacks and lets the second full-screen
        // request come after the cooldown.
        run(60000);
        AndroidAdHelper.RequestAdAllRewarded("");
        AndroidAdHelper.RequestAdBanners("");
        System.out.println("IsBannersValid: " + AndroidAdHelper.IsBannersValid());
        System.out.println("IsInterstitialValid: " + AndroidAdHelper.IsInterstitialValid());
        AndroidAdHelper.RequestAdInterstitial("");
        AndroidAdHelper.PlayVibrator("200");
        // Runs the callbacks queued by the last calls before the test ends.
        run(2000);
    }

    private static void run(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
