/*
 * Listens to a GDT unified interstitial and turns exposure, click, close and failure into result
 * codes 1, 4, 2 and 3. Reports reach the event log and the callback only when owner is an
 * AdHolder. In that case context and key hold the activity and the AdCallback, and only the
 * AdLoadHandler constructors set them. Results are posted through the holder's handler.
 */
package com.ralvivex.ads;

/** Holds what a splash/interstitial listener reports against: the owning loader, its context and callback. */
public final class InterstitialAdListener implements com.qq.e.ads.interstitial2.UnifiedInterstitialADListener {
    public final Object owner;
    public final String placementId;
    public Object context;
    public Object key;

    public InterstitialAdListener(Object owner, String placementId) {
        this.owner = owner;
        this.placementId = placementId;
    }

    /**
     * The marker argument is ignored and only gives a distinct overload.
     */
    public InterstitialAdListener(Object owner, String placementId, Object marker) {
        this(owner, placementId);
    }

    /** Events of a GDT interstitial an {@link AdLoadHandler} has shown: owner is its AdHolder, context its activity, key its callback. */
    public InterstitialAdListener(AdLoadHandler handler, String placementId) {
        // The cast to Object selects the two-argument constructor, with the handler's manager as
        // owner.
        this((Object) handler.manager, placementId);
        this.context = handler.activity;
        this.key = handler.callback;
    }

    /** Same, for the full screen variant. */
    public InterstitialAdListener(AdLoadHandler handler, String placementId, Object marker) {
        this(handler, placementId);
    }

    private void report(int code, String message) {
        if (owner instanceof AdHolder) {
            AdHolder holder = (AdHolder) owner;
            // The activity and callback are cast from context and key here, so those fields must
            // hold what the AdLoadHandler constructor stored.
            holder.trackEvent((android.app.Activity) context, placementId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), code, message);
            AdUtil.postResult((com.android.gs.mi.AdCallback) key, code, holder.handler);
        }
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(com.qq.e.comm.util.AdError error) {
        // A null error is reported with an empty message; otherwise the code and text are joined
        // by a space, for example "123 message".
        report(3, error == null ? "" : error.getErrorCode() + " " + error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        report(1, "");
    }

    @Override
    public void onADClicked() {
        report(4, "");
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        // A close skips the event log and only posts result 2.
        if (owner instanceof AdHolder) {
            AdUtil.postResult((com.android.gs.mi.AdCallback) key, 2, ((AdHolder) owner).handler);
        }
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onRenderFail() {
        // A failed render counts as a failure, code 3, with an empty message.
        report(3, "");
    }
}
