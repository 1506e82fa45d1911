package com.ralvivex.ads;

public class AdConfig2 {
    public static final String DEFAULT_TOKEN = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Set once the user agreed: the network report may be sent. */
    public boolean reportEnabled;
    /** Set when the first start went on without the consent dialog. */
    public boolean firstShow;
    /** 3: leaving the game ends the process too. */
    public int retryDelay;
    /** What the network report answered: whether network ads are allowed. */
    public boolean allowNet;

    public boolean isAdAllowed() {
        return allowNet;
    }

    /** Whether the consent dialog shows on the first start: it always does. */
    public boolean shouldShowAd2(android.content.Context context) {
        return true;
    }

    /**
     * Sends the network report and hands its answer on, on the main thread. Its address is a
     * hidden string that decodes to nothing here, so no request leaves and the answer is "no
     * network ads, no page addresses".
     */
    public void sendNetworkReport(android.app.Activity activity, boolean retry, LoadCallback callback) {
        mainHandler.post(() -> callback.callback(allowNet, "", "", 0, 0));
    }
}
