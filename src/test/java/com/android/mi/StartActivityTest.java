/*
 * Robolectric test of the launch path. The manifest's application must be GameApp, and the first
 * StartActivity shows the consent dialog and stays open. Agreeing through btn_enter calls the
 * privacy callback once, stores consent, starts the next activity and finishes. A second start
 * skips the dialog and goes straight on.
 */
package com.android.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.game.BallBlast.GameApp;
import com.game.privacy.PrivacyManager;
import com.ralvivex.ads.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void firstStartAsksConsentThenGoesOnAndSecondStartSkipsIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        StartActivity.UserAgreedPrivacyCallback appCallback = StartActivity.sUserAgreedPrivacyCallback;
        assertNotNull(appCallback);
        AtomicInteger agreed = new AtomicInteger();
        // The app's callback is swapped for a counter so agreements can be counted; the original
        // is only checked for being set.
        StartActivity.sUserAgreedPrivacyCallback = agreed::incrementAndGet;

        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(first.isFinishing());
        // Clicking the enter button stands for the user agreeing.
        dialog.findViewById(ViewIds.btn_enter).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, agreed.get());
        assertTrue(PrivacyManager.getInstance().isUserAgreed(first));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(first.isFinishing());

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The latest dialog is still the first one and is no longer showing, so the second start
        // built no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
        assertNotNull(shadowOf(second).getNextStartedActivity());
        assertTrue(second.isFinishing());
        // The count stays at 1: once consent is stored, the callback is not called again.
        assertEquals(1, agreed.get());
    }
}
