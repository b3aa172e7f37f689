/*
 * Holds the interstitial hooks as a lazy singleton. IsInterstitialValid always returns true, while
 * createInterstitialAd and RequestAdInterstitial have empty bodies, so a request shows nothing and
 * sends no result to JS.
 */
package com.welnotor.monsterruncollect.ad;

import android.app.Activity;
import android.util.Log;

public class InterstitialAdActivity extends Activity {

    private int retryAttempt;
    private boolean isPlayingAdInterstitial = false;


    private static final String TAG = "MaxAD Inter";

    private static InterstitialAdActivity sharedSingleton = null;

    public static InterstitialAdActivity getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new InterstitialAdActivity();
        }
        return sharedSingleton;
    }

    public void OnApplicationResume() {
        Log.d(TAG, "OnApplicationResume: 切回前台");
    }


    // 广告初始化
    public void createInterstitialAd()
    {

    }

    public boolean IsInterstitialValid(){
        // Constant true, which AndroidAdHelper.IsInterstitialValid logs and returns.
        return true;
    }

    public void RequestAdInterstitial(String from) {

    }

}
