/** Stand-in for the game-centre sign-in SDK's app record. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
}
