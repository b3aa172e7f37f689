package a.b.a.a.a;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here. No ads are served: each call acts
 * out one viewing at once, in the order a real SDK reports it, as the viewer setting says.
 */
public class a_2 {

    public static final int WATCH = 0;
    public static final int SKIP = 1;
    public static final int NO_AD = 2;

    /** What the viewer does with the next ad. Only a test's own call changes it. */
    public static int viewer = WATCH;

    private static final int NO_FILL = 1001;

    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    /** Shows a banner, which the viewer then closes. */
    public void b(int unitId, a.b.a.a.a.c.a_2 listener) {
        if (shown(unitId, listener)) {
            listener.onAdClose();
        }
    }

    /** Shows a full-screen video, which the viewer watches to the end or skips. */
    public void c(int unitId, a.b.a.a.a.c.a_2.a_3 listener) {
        if (!shown(unitId, listener)) {
            return;
        }
        boolean rewarded = viewer == WATCH;
        if (rewarded) {
            listener.onAdReward();
        } else {
            listener.onAdClickSkip();
        }
        listener.onAdClose(rewarded);
        listener.onAdClose();
    }

    private static boolean shown(int unitId, a.b.a.a.a.c.a_2 listener) {
        if (viewer == NO_AD) {
            listener.onAdShowFailed(NO_FILL, "no ad for unit " + unitId);
            return false;
        }
        listener.onAdShow();
        return true;
    }
}
