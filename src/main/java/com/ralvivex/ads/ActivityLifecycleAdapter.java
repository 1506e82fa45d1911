/*
 * Listens to activity lifecycle events and, when the activity that owns its popup is destroyed,
 * closes that popup; every other callback does nothing. The popup is either an ActivityPopupWindow
 * or an AdPopupWindow.
 */
package com.ralvivex.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Closes an ad popup when the activity that shows it is destroyed. */
public final class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public final Object popup;

    public ActivityLifecycleAdapter(ActivityPopupWindow popup) {
        this.popup = popup;
    }

    /**
     * The marker arguments are unused; these constructors differ from the one-argument ones only
     * in signature.
     */
    public ActivityLifecycleAdapter(ActivityPopupWindow popup, EmptyMarker2 marker) {
        this.popup = popup;
    }

    public ActivityLifecycleAdapter(ActivityPopupWindow popup, AdapterMarker marker) {
        this.popup = popup;
    }

    public ActivityLifecycleAdapter(AdPopupWindow popup) {
        this.popup = popup;
    }

    public ActivityLifecycleAdapter(AdPopupWindow popup, EmptyMarker2 marker) {
        this.popup = popup;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The activity is compared by identity, so destroying any other activity leaves the popup
        // alone. An ActivityPopupWindow goes through dismissAndUnregister, and an AdPopupWindow
        // through dismissInternal.
        if (popup instanceof ActivityPopupWindow) {
            if (((ActivityPopupWindow) popup).activity == activity) {
                ((ActivityPopupWindow) popup).dismissAndUnregister();
            }
        } else if (((AdPopupWindow) popup).activity == activity) {
            ((AdPopupWindow) popup).dismissInternal();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
