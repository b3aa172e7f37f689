/*
 * Static entry points, each taking a String argument, for requesting ads and vibration; each
 * forwards to a per-format singleton. InitAD must run first: it stores the AppActivity in context,
 * starts banner loading after 2 s, starts the full-screen reward cooldown and caches a Vibrator.
 * The request methods log and then move to the UI thread through
 * AppActivity.getActivityClass().runOnUiThread before calling the matching singleton, so those
 * singletons' ad calls and Handlers run there.
 */
package com.welnotor.monsterruncollect.ad;

import android.app.Service;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

public class AndroidAdHelper {

    static final String TAG = "MaxAD AndroidAdHelper";


    /**
     * Set by InitAD and read by PlayVibrator; if it is still null there, the lookup throws inside
     * the try and nothing vibrates.
     */
    public static AppActivity context = null;

    /**
     * Cached by InitAD; PlayVibrator looks up its own Vibrator from context instead of reading
     * this.
     */
    public static Vibrator mVibrator;

    // native 回调接口
    native void AdRewardedSuccess();  // 激励广告播放成功
    native void AdRewardedFailure();  // 激励广告播放失败
    /**
     * Implemented in native code; calling one before the library that registers it is loaded
     * throws UnsatisfiedLinkError.
     */
    native void AdInterstitialSuccess();
    native void AdInterstitialFailure();
    native void AdBannersSuccess();
    native void AdBannersFailure();
    native void AdAllRewardedSuccess();
    native void AdAllRewardedFailure();

    /**
     * IDs passed with each ad request: 999000001 by AllRewardAdActivity, 999000002 by
     * BannersAdActivity, 999000000 by RewardedAdActivity.
     */
    public static final int AdUID_AllRewarded = 999000001;
    public static final int AdUID_Banners = 999000002;
    public static final int AdUID_Rewarded = 999000000;


    public void InitAD(AppActivity context) {
        AndroidAdHelper.context = context;

        // 特殊处理, 延迟加载banner广告
        new Handler().postDelayed(() -> BannersAdActivity.getInstance().createBannerAd(),2000);
        // Starts the 60 s wait before the first full-screen reward ad can play.
        AllRewardAdActivity.getInstance().createAllRewardedAd();

        RewardedAdActivity.getInstance().createRewardedAd();

        mVibrator = (Vibrator) context.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
    }


    public void OnApplicationResume() {
        RewardedAdActivity.getInstance().OnApplicationResume();
        AllRewardAdActivity.getInstance().OnApplicationResume();
        InterstitialAdActivity.getInstance().OnApplicationResume();
    }

    public static boolean IsInterstitialValid(){
        Log.d(TAG, "IsInterstitialValid: 应用层请求插页广告是否准备好了：" + InterstitialAdActivity.getInstance().IsInterstitialValid());
        return InterstitialAdActivity.getInstance().IsInterstitialValid();
    }

    public static boolean IsRewardedValid(){
        Log.d(TAG, "IsRewardedValid: 应用层请求激励广告是否准备好了：" + RewardedAdActivity.getInstance().IsRewardedValid());
        return RewardedAdActivity.getInstance().IsRewardedValid();
    }

    public static boolean IsBannersValid(){

        // Returns false without consulting BannersAdActivity.IsBannersValid.
        return false;
    }

    public static void RequestAdAllRewarded(String info) {
        Log.d(TAG, "RequestAdAllRewarded: 应用层请求展示全屏广告");

        // info is ignored; the request runs on the UI thread so the singleton's Handlers get a
        // Looper.
        AppActivity.getActivityClass().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AllRewardAdActivity.getInstance().RequestAdAllRewarded();

            }
        });


    }

    public static void RequestAdBanners(String info) {
        Log.d(TAG, "RequestAdBanners: " + info);

        AppActivity.getActivityClass().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // ShowBanner only logs; the banners themselves are requested by createBannerAd,
                // which InitAD starts.
                BannersAdActivity.getInstance().ShowBanner();

            }
        });

    }

    public static void RequestAdInterstitial(String ad) {
        Log.d(TAG, "RequestAdInterstitial: 应用层请求展示插页广告");

        AppActivity.getActivityClass().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                InterstitialAdActivity.getInstance().RequestAdInterstitial(ad);

            }
        });


    }

    public static void RequestAdRewarded(String info) {
        Log.d(TAG, "RequestAdRewarded: 应用层请求展示激励广告");

        AppActivity.getActivityClass().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                RewardedAdActivity.getInstance().RequestAdRewarded();

            }
        });


    }

    public static void PlayVibrator(String info) {
        // info is the vibration length in milliseconds as decimal text, e.g. "50"; parsing happens
        // before the try, so non-numeric text throws NumberFormatException to the caller.
        int time = Integer.parseInt(info);

        Vibrator vibrator;
        try {

            vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
            // Pattern {0, time, 0}: no delay, vibrate for time ms, then 0 ms off; repeat index -1
            // plays it once.
            long[] pattern = {0, time ,0};

            // On N and later the pattern plays with sonification content and alarm usage
            // attributes; older versions use the two-argument call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                vibrator.vibrate(pattern, -1, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
            } else {
                vibrator.vibrate(pattern,-1);
            }


        }catch (Exception ignore){

        }



    }

    /**
     * Created lazily by getInstance without locking.
     */
    private static AndroidAdHelper sharedSingleton = null;

    public static AndroidAdHelper getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new AndroidAdHelper();
        }
        return sharedSingleton;
    }


}
