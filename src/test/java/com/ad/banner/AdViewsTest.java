/*
 * Robolectric tests of the ad views and their loaders. A native banner and a template ad are
 * placed in a container and removed by their close or dismiss events. A draggable view moves its
 * popup window only beyond the touch slop, a skip button appears after its wait, and two custom
 * views draw and build. SDK ad objects are dynamic proxies, and every code the AdCallback receives
 * is collected in codes so each test can check the exact sequence.
 */
package com.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.ralvivex.ads.AdErrorState;
import com.ralvivex.ads.AdHolder;
import com.ralvivex.ads.ActivityPopupWindow;
import com.ralvivex.ads.AdResult;
import com.ralvivex.ads.MarkerInterface;
import com.ralvivex.ads.NativeAdListener2;
import com.ralvivex.ads.NativeAdManager;
import com.ralvivex.ads.SharedHolder;
import com.ralvivex.ads.TemplateAdLoader2;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewsTest {
    /**
     * Result codes in arrival order; JUnit builds a fresh test instance per method, so the list
     * never carries over between tests.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void result(int code) {
            codes.add(code);
        }
    };

    /** The test acts as the ad SDK: an ad object whose getters give defaults. */
    @SuppressWarnings("unchecked")
    private static <T> T sdkAd(Class<T> type) {
        // Each interface method answers by return type: false for boolean, 0 for int, "ad" for
        // String, and null for anything else, void methods included.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) ->
                m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : m.getReturnType() == String.class ? "ad" : null);
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nativeBannerShowsInContainerAndItsCloseButtonRemovesIt() {
        // setup drives the activity through create, start and resume so its views have a live
        // window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        NativeAdManager listener = new NativeAdManager(AdHolder.getInstance(), activity, "pos", callback, container);
        NativeAdListener2 loaded = new NativeAdListener2();
        loaded.ads = List.of(sdkAd(NativeUnifiedADData.class));
        // Handing the loaded list straight to onSuccess skips any network load; the banner is then
        // looked for inside container.
        listener.onSuccess("pos", loaded);
        NativeAdItemView banner = find(container, NativeAdItemView.class);
        assertNotNull(banner);

        find(banner, CloseIconView.class).performClick();
        // The close handling is posted, so the main looper is drained before the container is
        // checked.
        ShadowLooper.idleMainLooper();
        assertNull(find(container, NativeAdItemView.class));
        // The close yields the single result code 2.
        assertEquals(List.of(2), codes);
    }

    @Test
    public void templateAdShowsInContainerAndGoesWhenDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        MMTemplateAd.TemplateAdInteractionListener[] shown = new MMTemplateAd.TemplateAdInteractionListener[1];
        // The proxy ad records the listener passed to showAd so the test can fire the ad's show
        // and dismiss events itself.
        MMTemplateAd ad = (MMTemplateAd) Proxy.newProxyInstance(MMTemplateAd.class.getClassLoader(), new Class[]{MMTemplateAd.class}, (p, m, a) -> {
            if (m.getName().equals("showAd")) {
                shown[0] = (MMTemplateAd.TemplateAdInteractionListener) a[0];
            }
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == String.class ? "ad" : null;
        });
        // The loader is built on the shared configuration; onAdResult below feeds it a finished
        // response without any SDK load.
        TemplateAdLoader2 loader = new TemplateAdLoader2(SharedHolder.shared, "pos", activity, "slot", new AdErrorState(8, "key"), 300, callback, 0, container, container);
        AdResult rendered = new AdResult();
        rendered.adView = new FrameLayout(activity);
        rendered.response = List.of(ad);
        // After onAdResult the rendered view must sit in the container as its only child, and
        // showAd must have been called, because shown[0] is used next.
        loader.onAdResult(rendered);
        assertNotNull(rendered.adView.getParent());
        assertEquals(1, container.getChildCount());
        // Firing show before dismiss produces the sequence 1 then 2 asserted below.
        shown[0].onAdShow();

        shown[0].onAdDismissed();
        // Removal after dismiss is posted, so the looper is drained before the child count is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of(1, 2), codes);
    }

    @Test
    public void draggingTheFeedAdMovesItsWindowOnlyPastTheTouchSlop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraggableAdView view = new DraggableAdView(activity);
        // The window starts with gravityMode 50 and styleIndex 80, the two values traced by the
        // moves below.
        ActivityPopupWindow window = new ActivityPopupWindow(activity, 50, 80, 0);
        view.setDragListener((MarkerInterface) window.helper);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A move of half the touch slop does not yet count as a drag, so gravityMode keeps its
        // start value of 50.
        view.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 100 + view.touchSlop / 2, 100, 0));
        assertEquals(50, window.gravityMode);
        // Past the slop, the move of 200 and 60 pixels from the down point shifts the two fields
        // from 50 and 80 to 250 and 140.
        view.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 300, 160, 0));
        assertEquals(250, window.gravityMode);
        assertEquals(140, window.styleIndex);
        assertTrue(view.dragging);
    }

    @Test
    public void skipButtonAppearsOnlyAfterFifteenSeconds() {
        SkipButtonView view = new SkipButtonView(Robolectric.buildActivity(Activity.class).setup().get());
        // After 14 seconds of main-looper time the button is still hidden; the fifteenth second
        // runs the delayed task that shows it.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals(View.GONE, view.skipContainer.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.skipContainer.getVisibility());
    }

    @Test
    public void unfilledStarDrawsOutlinedAndFlagViewsCanBeBuilt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HexagonCheckView star = new HexagonCheckView(activity);
        // Measuring and laying out at 50 by 50 gives draw a real size to paint into.
        star.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        star.layout(0, 0, 50, 50);
        star.draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        // An unfilled star leaves its paint in STROKE style after drawing.
        assertEquals(Paint.Style.STROKE, star.paint.getStyle());
        // An empty anonymous subclass is enough to check that the frame view constructs with the
        // activity as its context.
        assertEquals(activity, new FlagFrameView(activity) { }.getContext());
    }
}
