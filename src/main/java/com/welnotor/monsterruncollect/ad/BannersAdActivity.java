/*
 * Requests a banner ad with AdUID_Banners and requests it again 60 s after each close, until more
 * than 5 shows have been counted. showTimes lives on the shared instance, so the count spans every
 * request. createBannerAd is first run 2 s after AndroidAdHelper.InitAD. ShowBanner, HideBanner
 * and IsBannersValid only log or return true and do not touch the ad.
 */
package com.welnotor.monsterruncollect.ad;

import a.b.a.a.a.c.a_2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class BannersAdActivity extends Activity {

    /**
     * Counts banner shows. Once it exceeds 5, that is after 6 shows, no further banner
     * is requested.
     */
    private int showTimes = 0;

    private static final String TAG = "BannersAdActivity";

    private static BannersAdActivity sharedSingleton = null;

    public static BannersAdActivity getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new BannersAdActivity();
        }
        return sharedSingleton;
    }

    public boolean IsBannersValid(){
        Log.d(TAG, "IsBannersValid: TRUE");
        // Always true, whatever the banner state.
        return true;
    }

    public void ShowBanner() {
        Log.d(TAG, "ShowBanner: 展示banner");
    }

    public void HideBanner() {
        Log.d(TAG, "HideBanner: 隐藏banner");
    }


    // 广告初始化
    public void createBannerAd()
    {
        // The limit is checked per request: with showTimes at 6 the close-and-retry chain stops.
        if(showTimes > 5) return;

        // Each call registers a new callback object for this one request.
        a.b.a.a.a.a_2.a().b(AndroidAdHelper.AdUID_Banners,new a_2() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "MetaAdApi显示");
                showTimes++;
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "MetaAdApi onAdClose");
                // 重新拉起广告
                // Requests a new banner 60 s after each close. The retry passes through the
                // showTimes limit.
                new Handler().postDelayed(() -> retryBannerAd(),60000);
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "MetaAdApi onAdClick");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                // No retry is scheduled after a failure, so requests continue only through
                // onAdClose.
                Log.d(TAG, "MetaAdApi失败" +code);
                Log.d(TAG, "MetaAdApi失败" +msg);
            }
        });
    }

    private void retryBannerAd()
    {
        createBannerAd();
    }
}
