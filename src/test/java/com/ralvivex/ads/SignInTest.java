/*
 * Signs in twice in a row through AdManager2.loginWithCallback after the game centre has been told
 * the user agreed. Before the main looper runs, the repeated call has already answered false with
 * an empty code and then asked for loginMi. Once the looper runs, the first call answers true with
 * code "0". Through all of this, SharedHolder's lastAccessTime stays at the 0 the test set.
 */
package com.ralvivex.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The ad layer's sign-in: the game centre answers; a second try while one is under way fails at once. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void loginAnswersFromTheGameCentreAndARepeatMeanwhileFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The game centre is told of the user's agreement first; the login is expected to succeed
        // only after that.
        MiCommplatform.getInstance().onUserAgreed(activity);
        SharedHolder.shared.lastAccessTime = 0;
        List<String> results = new ArrayList<>();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void callback(boolean success, boolean flag, String code, String type, String message, String extra) {
                results.add(success + " " + code);
            }

            @Override
            public void loginMi() {
                results.add("loginMi");
            }
        };
        AdManager2.loginWithCallback(activity, 0, new int[0], callback);
        AdManager2.loginWithCallback(activity, 0, new int[0], callback);
        // Only the second call has answered so far; the first one's answer is still waiting on the
        // main looper.
        assertEquals(List.of("false ", "loginMi"), results);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("false ", "loginMi", "true 0"), results);
        // Sign-in leaves lastAccessTime untouched.
        assertEquals(0, SharedHolder.shared.lastAccessTime);
    }
}
