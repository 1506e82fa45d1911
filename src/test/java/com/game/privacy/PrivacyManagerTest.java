/*
 * Drives PrivacyManager's consent dialog, its two link pages and its floating button on
 * Robolectric activities. Each test reads the outcome from three places: the values the dialog
 * callback pushed into results, the activity's finishing state, and the intents the activity
 * started. Agreement is read back through isUserAgreed. The link test then builds the opened
 * PrivacyActivity to check which URL its web view loaded.
 */
package com.game.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.ralvivex.ads.LayoutIds;
import com.ralvivex.ads.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyManagerTest {
    /**
     * JUnit makes a new test instance per method, so this list starts empty in each test. An
     * expected value such as List.of(true) therefore also proves the callback ran exactly once.
     */
    private final List<Boolean> results = new ArrayList<>();

    /**
     * Relies on showPrivacyDialog showing the dialog before it returns; otherwise getLatestDialog
     * would hand back null or an older dialog, and the clicks below would miss.
     */
    private Dialog showDialog(Activity activity) {
        PrivacyManager.getInstance().showPrivacyDialog(activity, results::add);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingIsRememberedAndReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Agreement starts unrecorded here, so the true read after the click can only come from
        // pressing btn_enter.
        assertFalse(PrivacyManager.getInstance().isUserAgreed(activity));
        Dialog dialog = showDialog(activity);
        dialog.findViewById(ViewIds.btn_enter).performClick();
        assertEquals(List.of(true), results);
        assertFalse(dialog.isShowing());
        assertTrue(PrivacyManager.getInstance().isUserAgreed(activity));
        // Agreeing leaves the activity running, unlike refusing, where the next test expects
        // isFinishing to be true.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusingFinishesWithoutRemembering() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        showDialog(activity).findViewById(ViewIds.btn_exit).performClick();
        assertEquals(List.of(false), results);
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyManager.getInstance().isUserAgreed(activity));
    }

    @Test
    public void dialogLinksOpenPrivacyAndAgreementPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the dialog is shown; the test expects this exact string to come back as
        // EXTRA_URL on the terms intent.
        PrivacyManager.getInstance().setAgreementUrl(activity, "file:///android_asset/terms.html");
        Dialog dialog = showDialog(activity);
        dialog.findViewById(ViewIds.tv_bottom_tips).performClick();
        // getNextStartedActivity removes the intent it returns, so the second call after the next
        // click sees the terms intent, not the privacy one again.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The default of 0 makes a missing layout extra fail the comparison instead of passing by
        // accident.
        assertEquals(LayoutIds.activity_privacy_policy, privacy.getIntExtra(PrivacyActivity.EXTRA_LAYOUT, 0));
        dialog.findViewById(ViewIds.tv_bottom_tips2).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(LayoutIds.activity_terms, terms.getIntExtra(PrivacyActivity.EXTRA_LAYOUT, 0));
        assertEquals("file:///android_asset/terms.html", terms.getStringExtra(PrivacyActivity.EXTRA_URL));

        // Starting PrivacyActivity from the captured terms intent checks the far end of the link:
        // its web_view must have loaded the same URL, and btn_back must finish the page.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, terms).setup().get();
        assertEquals("file:///android_asset/terms.html", shadowOf((android.webkit.WebView) page.findViewById(ViewIds.web_view)).getLastLoadedUrl());
        page.findViewById(ViewIds.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void floatButtonOpensPrivacyPageAndIsRemovedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        PrivacyManager.getInstance().showFloatPrivacy(activity);
        // The second call must not add another view: the child count grows by exactly one across
        // both calls.
        PrivacyManager.getInstance().showFloatPrivacy(activity);
        assertEquals(before + 1, decor.getChildCount());
        // The new view is appended last, so it sits at the index equal to the old child count.
        decor.getChildAt(before).performClick();
        assertEquals(LayoutIds.activity_privacy_policy,
                shadowOf(activity).getNextStartedActivity().getIntExtra(PrivacyActivity.EXTRA_LAYOUT, 0));
        // destroyFloat takes the button back out, returning the decor view to its earlier child
        // count.
        PrivacyManager.getInstance().destroyFloat();
        assertEquals(before, decor.getChildCount());
    }
}
