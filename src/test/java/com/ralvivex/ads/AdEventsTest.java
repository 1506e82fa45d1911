/*
 * Checks two event paths. In the first, AdWebViewClient takes over a link the WebView would follow
 * and reports one click even though no installed activity can open it. In the second,
 * HandlerHolder passes a reward video's skip and close on to the wrapped MMRewardVideoAd listener,
 * in the order they arrived and with nothing added.
 */
package com.ralvivex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.ralvivex.sid.HandlerHolder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Ad events reaching their listeners: a followed link, the reward video's steps. */
@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    @After
    public void tearDown() {
        // Turns Robolectric's activity check back off after each test, so only the test that wants
        // it sees the throwing behaviour.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void aLinkNoAppOpensStillCountsTheClickWithoutACrash() {
        Application app = RuntimeEnvironment.getApplication();
        // With the check on, startActivity throws ActivityNotFoundException for an intent nothing
        // resolves. The test expects the client to survive that, return true and still count the
        // click once.
        shadowOf(app).checkActivities(true);
        List<String> clicks = new ArrayList<>();
        WebView webView = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        AdWebViewClient client = new AdWebViewClient(webView, () -> clicks.add("click"));
        // Returning true tells the WebView not to load the URL itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/ad"));
        assertEquals(List.of("click"), clicks);
    }

    @Test
    public void rewardVideoSkipAndCloseReachTheListenerAsThemselves() {
        List<String> events = new ArrayList<>();
        HandlerHolder holder = new HandlerHolder(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            public void onAdShown(MMRewardVideoAd ad) { events.add("shown"); }
            public void onAdClicked(MMRewardVideoAd ad) { events.add("clicked"); }
            public void onAdClosed(MMRewardVideoAd ad) { events.add("closed"); }
            public void onAdVideoComplete(MMRewardVideoAd ad) { events.add("complete"); }
            public void onAdVideoSkipped(MMRewardVideoAd ad) { events.add("skipped"); }
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) { events.add("reward"); }
            public void onAdError(MMRewardVideoAd ad, MMAdError error) { events.add("error"); }
        });
        // The casts choose the MMRewardVideoAd overloads; a null ad is enough because the listener
        // below ignores it.
        holder.onAdVideoSkipped((MMRewardVideoAd) null);
        holder.onAdClosed((MMRewardVideoAd) null);
        // Idles the main looper so that any calls HandlerHolder posts there have run before the
        // order is checked: skipped, then closed, and no other event.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("skipped", "closed"), events);
    }
}
