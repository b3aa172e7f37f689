package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.welnotor.monsterruncollect.ad.AndroidAdHelper;

/**
 * The game's launcher activity. It starts the ad layer and tells it when the game comes back to
 * the front.
 */
public class AppActivity extends Activity {

    /**
     * Holds the most recently created instance; it is null until the first onCreate.
     */
    private static AppActivity activity = null;

    public static AppActivity getActivityClass() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before InitAD, so getActivityClass() already returns this activity while the ad
        // layer starts.
        activity = this;
        AndroidAdHelper.getInstance().InitAD(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidAdHelper.getInstance().OnApplicationResume();
    }
}
