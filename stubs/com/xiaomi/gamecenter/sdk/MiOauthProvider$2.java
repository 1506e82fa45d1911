/** Stand-in for the game-centre sign-in SDK's crash hook: hands the crash on to the given handler. */
package com.xiaomi.gamecenter.sdk;

public class MiOauthProvider$2 {
    public static void ӏ(MiOauthProvider$2 provider, Throwable throwable, Thread thread, Thread.UncaughtExceptionHandler handler) {
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
