/*
 * Requests the rewarded ad with AdUID_Rewarded on every call, with no cooldown, and reports the
 * outcome to JS through SdkManager.PlayRewardADCallback on the GL thread.
 * AndroidAdHelper.RequestAdRewarded calls RequestAdRewarded on the UI thread. IsRewardedValid
 * always returns true, and createRewardedAd has an empty body.
 */
package com.welnotor.monsterruncollect.ad;

import a.b.a.a.a.c.a_2;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardedAdActivity extends Activity {

    private static final String TAG = "RewardedAdActivity";

    private static RewardedAdActivity sharedSingleton = null;

    // 把激励广告结果回调给 JS 层
    private void AdRewardResult(final boolean result) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "AdRewardResult" + result);
                // The boolean is concatenated as text, so JS receives a string, e.g.
                // SdkManager.PlayRewardADCallback('false').
                Cocos2dxJavascriptJavaBridge.evalString("SdkManager.PlayRewardADCallback('" + result + "')");
            }
        });
    }


    public static RewardedAdActivity getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new RewardedAdActivity();
        }
        return sharedSingleton;
    }


    public void OnApplicationResume() {
        Log.d(TAG, "OnApplicationResume: 切回前台");

    }

    public boolean IsRewardedValid(){
        return true;
    }

    /**
     * JS gets success from onAdReward, and failure from onAdShowFailed or a close without reward.
     */
    public void RequestAdRewarded(){

        a.b.a.a.a.a_2.a().c(AndroidAdHelper.AdUID_Rewarded,new a_2.a_3() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClose() {
            }

            // 关闭
            @Override
            public void onAdClose(Boolean reward) {
                Log.d(TAG, "onAdClose");
                // reward is a boxed Boolean, so a null value would throw NullPointerException on
                // unboxing; a close with reward true sends nothing here and leaves success to
                // onAdReward.
                if (!reward) {
                    AdRewardResult(false);
                }
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdClickSkip() {
                // A skip only logs here; unlike AllRewardAdActivity, it does not report success.
                Log.d(TAG, "onAdClickSkip");
            }

            // 完整播放广告，会走这里
            @Override
            public void onAdReward() {
                Log.d("MetaAdApi", "onAdReward");
                // AdRewardResult already posts to the GL thread, so this outer post only adds a
                // second hop.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "广告展示完成，回调上层接口");
                        AdRewardResult(true);
                    }
                });
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                Log.d(TAG, "onAdShowFailed： " +code +msg);
                // Failure reports false to JS; since there is no cooldown, the next request tries
                // the ad again.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "广告展示失败，回调上层接口");
                        AdRewardResult(false);
                    }
                });
            }
        });
    }

    // 广告初始化
    public void createRewardedAd()
    {
    }
}
