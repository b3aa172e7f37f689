/*
 * Shows the full-screen reward ad under a 60-second cooldown and reports each outcome to the
 * Cocos2d-x JavaScript layer through SdkManager.PlayInterADCallback. The shared instance holds
 * allowPlay. It starts false and becomes true 60 s after createAllRewardedAd, at once after a
 * failed show, or 60 s after a reward or skip; a shown ad clears it. While it is false,
 * RequestAdAllRewarded skips the ad and reports success, so JS is told true unless a show fails.
 */
package com.welnotor.monsterruncollect.ad;

import a.b.a.a.a.c.a_2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AllRewardAdActivity extends Activity {

    private boolean isPlayingAdRewarded = false;

    private boolean allowPlay = false;  // 冷却结束，允许播放广告


    private static final String TAG = "AllRewardAdActivity";

    /**
     * Created lazily by getInstance without locking and never cleared, so every caller shares one
     * allowPlay.
     */
    private static AllRewardAdActivity sharedSingleton = null;

    // 把广告结果回调给 JS 层
    private void AdInterstitialResult(final boolean result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The boolean is concatenated as text, so JS receives a string, e.g.
                // SdkManager.PlayInterADCallback('true'), not a boolean.
                Cocos2dxJavascriptJavaBridge.evalString("SdkManager.PlayInterADCallback('" + result + "')");
            }
        });
    }

    private void resetAllowPlay(){
        allowPlay = true;
    }


    public static AllRewardAdActivity getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new AllRewardAdActivity();
        }
        return sharedSingleton;
    }


    public void OnApplicationResume() {
        Log.d(TAG, "OnApplicationResume: 切回前台");

    }

    public void RequestAdAllRewarded(){
        // 冷却中不播放广告，直接按成功回调
        if(!allowPlay){
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "广告展示完成，回调上层接口");
                    AdInterstitialResult(true);
                }
            });
            return;
        }
        a.b.a.a.a.a_2.a().c(AndroidAdHelper.AdUID_AllRewarded,new a_2.a_3() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                // Clearing here blocks further plays until RewardedSuccess or a show failure sets
                // it back.
                allowPlay = false;
            }

            @Override
            public void onAdClose() {
            }

            // 关闭，
            @Override
            public void onAdClose(Boolean reward) {
                Log.d(TAG, "onAdClose");

            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdClickSkip() {
                Log.d(TAG, "onAdClickSkip");
                // A skip takes the same path as a full reward, including the 60 s cooldown.
                RewardedSuccess();
            }

            // 完整播放广告，会走这里
            @Override
            public void onAdReward() {
                Log.d(TAG, "onAdReward");
                RewardedSuccess();
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                Log.d(TAG, "onAdShowFailed： " + code + msg);
                // Failure re-enables play at once, with no cooldown, so the next request tries a
                // real ad again.
                allowPlay = true;
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "广告展示失败，回调上层接口");
                        AdInterstitialResult(false);
                    }
                });
            }

        });
    }

    public void RewardedSuccess(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "广告展示完成，回调上层接口");
                AdInterstitialResult(true);
            }
        });
        // Re-enables play 60000 ms (60 s) later; new Handler() binds to the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(() -> resetAllowPlay(),60000);
    }


    // 广告初始化
    public void createAllRewardedAd()
    {
        // allowPlay stays false for the first 60 s, so early requests report success without
        // showing an ad.
        new Handler().postDelayed(() -> allowAllRewardedPlay(),60000);
    }

    private void allowAllRewardedPlay(){
        allowPlay = true;
    }
}
