/*
 * Checks ProbNotice, an overlay added to the activity's decor view that pairs an icon with a
 * scrollable text box. The icon toggles the box, hide() detaches the overlay, a repeated show()
 * adds it only once, and a drag snaps the icon to the nearer screen side unless the box is open.
 * Tests idle the main looper after show and hide because the overlay changes only when posted work
 * runs.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProbNoticeTest {
    @Test
    public void iconTogglesTheNoticeAndHideRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ProbNotice notice = new ProbNotice(activity, "odds");
        notice.show("odds 1%");
        // The overlay is attached only after the looper runs, so the test idles before reading the
        // decor's last child.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        ScrollView info = null;
        View icon = null;
        // The container's ScrollView is the text box; any other child is taken as the icon.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof ScrollView) info = (ScrollView) container.getChildAt(i);
            else icon = container.getChildAt(i);
        }
        assertEquals("odds 1%", ((TextView) info.getChildAt(0)).getText().toString());
        // The box starts hidden even though show received the text.
        assertEquals(View.GONE, info.getVisibility());

        icon.performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        icon.performClick();
        // Closing takes effect only after a delay, so 500 ms are idled before the box reads GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, info.getVisibility());

        notice.hide();
        shadowOf(Looper.getMainLooper()).idle();
        // hide() takes the container out of the decor once the looper runs.
        assertNull(container.getParent());
    }

    @Test
    public void showTwiceAddsTheNoticeOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        ProbNotice notice = new ProbNotice(activity, "odds");
        // A second show() while the notice is already up must not add a second container.
        notice.show();
        notice.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, decor.getChildCount());
    }

    @Test
    public void draggedIconSnapsToTheNearestSideAndStaysWhileTheBoxIsOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        new ProbNotice(activity, "odds").show();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        // This test takes the icon as the container's last child and the box as its first.
        View icon = container.getChildAt(container.getChildCount() - 1);
        View info = container.getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // The right-side snap position is the screen width minus the icon width.
        int right = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels - icon.getWidth();

        // Traced: pressing at x=10, moving to x=200 and releasing snaps the icon to the right
        // edge.
        touch(icon, MotionEvent.ACTION_DOWN, 10);
        touch(icon, MotionEvent.ACTION_MOVE, 200);
        touch(icon, MotionEvent.ACTION_UP, 200);
        assertEquals(right, lp.leftMargin);

        // A down and up at the same x is a tap that opens the box; a drag back to x=0 while it is
        // open must leave the margin at the right edge.
        touch(icon, MotionEvent.ACTION_DOWN, 200);
        touch(icon, MotionEvent.ACTION_UP, 200);
        assertEquals(View.VISIBLE, info.getVisibility());
        touch(icon, MotionEvent.ACTION_DOWN, 200);
        touch(icon, MotionEvent.ACTION_MOVE, 0);
        touch(icon, MotionEvent.ACTION_UP, 0);
        assertEquals(right, lp.leftMargin);
    }

    private static void touch(View view, int action, float x) {
        // Events use the given x, a fixed y of 300, and down and event times of 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300, 0));
    }
}
