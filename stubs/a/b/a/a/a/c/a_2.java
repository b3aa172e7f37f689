package a.b.a.a.a.c;

/**
 * Stand-in for the ad network SDK's listener types, which are not rebuilt here: a banner's
 * listener, and a_3, a full-screen video's.
 */
public interface a_2 {

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdShowFailed(int code, String message);

    interface a_3 extends a_2 {

        void onAdClose(Boolean reward);

        void onAdClickSkip();

        void onAdReward();
    }
}
