/*
 * Tracks the app's activities through lifecycle calls, and receives them only once this shared
 * instance is registered with the Application. Each created activity stays in the list until it is
 * destroyed. A count of started minus stopped activities sets the foreground flag. Each resumed
 * activity goes to pendingCallback when one is set.
 */
package com.ralvivex.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Follows the app's activities: which are alive, whether one is in the foreground, and hands each resumed one on. */
public final class ConnectionProbe implements Application.ActivityLifecycleCallbacks {
    private static final ConnectionProbe INSTANCE = new ConnectionProbe();

    /**
     * Kept in creation order, so AdUtil reads the newest live activity from the end of the list.
     */
    public final List<Activity> activities = new ArrayList<>();
    public ActivityCallback pendingCallback;
    public boolean isForeground;
    private int started;

    public static ConnectionProbe getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        isForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (pendingCallback != null) {
            pendingCallback.callback(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // For example, two started and one stopped leaves 1, so the app is still in the
        // foreground.
        isForeground = started > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
