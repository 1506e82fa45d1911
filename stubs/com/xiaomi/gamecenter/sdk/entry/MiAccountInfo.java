/** Stand-in for the game-centre sign-in SDK's account record. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
