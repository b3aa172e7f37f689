/*
 * Robolectric tests that check the ad layer's behaviour by what it writes to the Android log: the
 * JS bridge's log tag gives the lines sent to the game script, and each ad class's tag gives its
 * shows, failures and resume notices. Each test first clears the ad singletons and launches
 * AppActivity, then moves the main looper's clock with runTo, which counts from the last launch.
 * The static a_2.viewer decides whether the next ad is watched, skipped or not served. The After
 * method resets it to watching.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a.b.a.a.a.a_2;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;

import com.welnotor.monsterruncollect.ad.AllRewardAdActivity;
import com.welnotor.monsterruncollect.ad.AndroidAdHelper;
import com.welnotor.monsterruncollect.ad.BannersAdActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The full-screen callback line is expected true both when the ad is watched and when it is
     * skipped.
     */
    private static final String INTER_TRUE = "evalString: SdkManager.PlayInterADCallback('true')";

    /**
     * This is static because the static helpers runTo and launch share it. A second launch inside
     * a test moves the base that runTo counts from.
     */
    private static long launched;

    private ActivityController<AppActivity> app;

    @Before
    public void newAdClassesAndLaunch() throws Exception {
        // The ad classes are singletons: start each test from new ones.
        for (Class<?> type : List.of(AllRewardAdActivity.class, BannersAdActivity.class)) {
            // Clearing the singleton field drops state such as cooldowns and show counts, so that
            // one test's timing cannot leak into the next.
            Field singleton = type.getDeclaredField("sharedSingleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        app = launch();
    }

    @After
    public void watchAgain() {
        // viewer is static, so a test that ends on SKIP or NO_AD would otherwise pass that setting
        // on to the tests after it.
        a_2.viewer = a_2.WATCH;
    }

    @Test
    public void startRequestsBannerTwoSecondsLater() {
        // The banner must not be requested up to 1999 ms after launch and must be requested by
        // 2000 ms.
        runTo(1999);
        assertEquals(0, count("BannersAdActivity", "MetaAdApi显示"));
        runTo(2000);
        assertEquals(1, count("BannersAdActivity", "MetaAdApi显示"));
    }

    @Test
    public void rewardedAnswersTrueWhenWatchedFalseWhenSkippedOrWithoutAd() {
        AndroidAdHelper.RequestAdRewarded("");
        // run(0) moves no time. It only runs the callbacks already queued on the main looper, so
        // each answer is logged before viewer changes.
        run(0);
        a_2.viewer = a_2.SKIP;
        AndroidAdHelper.RequestAdRewarded("");
        run(0);
        a_2.viewer = a_2.NO_AD;
        AndroidAdHelper.RequestAdRewarded("");
        run(0);
        assertEquals(List.of("evalString: SdkManager.PlayRewardADCallback('true')",
                "evalString: SdkManager.PlayRewardADCallback('false')",
                "evalString: SdkManager.PlayRewardADCallback('false')"), toJs());
    }

    @Test
    public void fullScreenShowsOnlyOutsideItsCooldown() {
        // The sequence shows the 60-second cooldown. At launch nothing is shown but the answer is
        // true. At 60000 one ad is shown. A repeat at the same moment is blocked. At 120000 a
        // skipped ad still counts as a show and answers true. At 180000 a failed load answers
        // false and starts no cooldown, so the request right after it shows.
        assertEquals("0 " + INTER_TRUE, allRewarded());
        runTo(60000);
        assertEquals("1 " + INTER_TRUE, allRewarded());
        assertEquals("0 " + INTER_TRUE, allRewarded());
        runTo(120000);
        a_2.viewer = a_2.SKIP;
        assertEquals("1 " + INTER_TRUE, allRewarded());
        runTo(180000);
        a_2.viewer = a_2.NO_AD;
        assertEquals("0 evalString: SdkManager.PlayInterADCallback('false')", allRewarded());
        a_2.viewer = a_2.WATCH;
        assertEquals("1 " + INTER_TRUE, allRewarded());
    }

    @Test
    public void closedBannerReturnsAfterSixtySecondsSixShowsAtMostFailedOneNot() {
        // The first banner request, at 2000, fails with code 1001, and in this run no banner is
        // ever shown or retried up to 600000.
        a_2.viewer = a_2.NO_AD;
        runTo(2000);
        a_2.viewer = a_2.WATCH;
        runTo(600000);
        assertEquals(1, count("BannersAdActivity", "MetaAdApi失败1001"));
        assertEquals(0, count("BannersAdActivity", "MetaAdApi显示"));

        // A relaunch keeps the banner singleton. Its shows fall at 2000 + k·60000, so five come
        // before 302000, the sixth at 302000, and no more by 600000.
        launch();
        runTo(2000 + 5 * 60000 - 1);
        assertEquals(5, count("BannersAdActivity", "MetaAdApi显示"));
        runTo(2000 + 5 * 60000);
        assertEquals(6, count("BannersAdActivity", "MetaAdApi显示"));
        runTo(600000);
        assertEquals(6, count("BannersAdActivity", "MetaAdApi显示"));
    }

    @Test
    public void vibratesOnceForTheGivenTime() {
        AndroidAdHelper.PlayVibrator("200");
        ShadowVibrator vibrator = shadowOf((Vibrator) app.get().getSystemService(Context.VIBRATOR_SERVICE));
        // A pattern of {0, 200, 0} with repeat -1 means one 200 ms pulse, with no delay, that does
        // not repeat.
        assertArrayEquals(new long[] {0, 200, 0}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
    }

    @Test
    public void resumeReachesTheAdClasses() {
        // The log is cleared so that the resume inside setup() is not counted. Only the
        // pause/resume pair below should log once per tag.
        ShadowLog.clear();
        app.pause().resume();
        for (String tag : List.of("RewardedAdActivity", "AllRewardAdActivity", "MaxAD Inter")) {
            assertEquals(tag, 1, count(tag, "OnApplicationResume: 切回前台"));
        }
    }

    /** Requests the full-screen ad; answers how many were shown, then the lines handed to JS. */
    private static String allRewarded() {
        ShadowLog.clear();
        AndroidAdHelper.RequestAdAllRewarded("");
        run(0);
        return count("AllRewardAdActivity", "onAdShow") + " " + String.join(" ", toJs());
    }

    /**
     * Returns, in order, the lines that Cocos2dxJavascriptJavaBridge.evalString logged.
     */
    private static List<String> toJs() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    private static long count(String tag, String message) {
        // Only exact message matches count, so longer lines that begin the same way are not
        // included.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    private static void run(long millis) {
        // idleFor moves the looper clock forward and runs every task that falls due along the way.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run until the given time after the last launch. */
    private static void runTo(long sinceLaunch) {
        // For example, with a launch at 100 and a clock of 150 after setup, runTo(2000) idles 1950
        // ms and lands on 2100.
        run(launched + sinceLaunch - SystemClock.uptimeMillis());
    }

    /** Launches the activity; its setup moves the clock on by a few frames after onCreate. */
    private static ActivityController<AppActivity> launch() {
        launched = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(AppActivity.class).setup();
    }
}
