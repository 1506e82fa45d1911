/*
 * Checks HelperInvoker's reflective call by a "Class.method" name. A static method taking an
 * Application is found and called with the invoker's application, and malformed or unknown names
 * return false instead of throwing. It also checks that getBuildConfig returns the given default
 * for ENTRY here, and that run() returns normally.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelperInvokerTest {
    /**
     * Static because invokeByFullName calls the static onAgreed; it is set to null before use so a
     * stale value cannot pass the check.
     */
    static Application received;

    static void onAgreed(Application app) {
        received = app;
    }

    @Test
    public void invokesTheNamedStaticMethodWithTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        received = null;
        assertTrue(new HelperInvoker(app).invokeByFullName(HelperInvokerTest.class.getName() + ".onAgreed"));
        assertSame(app, received);
    }

    @Test
    public void badNamesAreRefusedAndConfigFallsBackToDefault() {
        HelperInvoker invoker = new HelperInvoker(RuntimeEnvironment.getApplication());
        // Four names are refused, each with false and no exception: one with no dot, an empty
        // method name, a missing method, and an unknown class.
        assertFalse(invoker.invokeByFullName("noDot"));
        assertFalse(invoker.invokeByFullName(HelperInvokerTest.class.getName() + "."));
        assertFalse(invoker.invokeByFullName(HelperInvokerTest.class.getName() + ".missing"));
        assertFalse(invoker.invokeByFullName("no.such.Type.run"));
        assertEquals("fallback", invoker.getBuildConfig("ENTRY", "fallback"));
        invoker.run();
    }
}
