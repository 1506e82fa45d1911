/*
 * Robolectric tests of the install receiver. They check that report sends each code only once,
 * that register stops listening after two minutes with no install, and that finish starts the
 * installed app only when the retry flag is true. Registered receivers are read from the
 * application's shadow.
 */
package com.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInstallReceiverTest {
    @Test
    public void eachReportCodeGoesOutOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppInstallReceiver receiver = new AppInstallReceiver(app, "url", "ch", "com.example.game", "ad", "tag", false, null);
        // The repeated 14001 is dropped, so reportedCodes keeps first-seen order with no
        // duplicates.
        receiver.report(14001);
        receiver.report(14001);
        receiver.report(10003);
        assertEquals(List.of(14001, 10003), receiver.reportedCodes);
    }

    private static boolean listening(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper -> wrapper.broadcastReceiver instanceof AppInstallReceiver);
    }

    @Test
    public void stopsListeningWhenNoInstallComesInTwoMinutes() {
        Application app = RuntimeEnvironment.getApplication();
        AppInstallReceiver.register(app, "url", "ch", "com.example.game", "ad", "tag", false, null);
        // At 119 seconds the receiver is still registered; one more second reaches the two-minute
        // limit and it is gone.
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        assertTrue(listening(app));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(listening(app));
    }

    private static void finishRegistered(AppInstallReceiver receiver) {
        // Registering before finish puts the receiver in the same state that register leaves it
        // in.
        receiver.appContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_PACKAGE_ADDED));
        receiver.finish();
    }

    @Test
    public void installedAppIsStartedOnlyWhenRetryIsOn() {
        Application app = RuntimeEnvironment.getApplication();

        // With the retry flag false, no activity is started even after five seconds of looper
        // time.
        finishRegistered(new AppInstallReceiver(app, "url", "ch", app.getPackageName(), "ad", "tag", false, null));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        finishRegistered(new AppInstallReceiver(app, "url", "ch", app.getPackageName(), "ad", "tag", true, null));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent may name the package directly or only through its component, so
        // either form is accepted.
        assertEquals(app.getPackageName(), started.getPackage() != null ? started.getPackage() : started.getComponent().getPackageName());
    }
}
