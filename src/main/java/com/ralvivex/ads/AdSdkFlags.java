package com.ralvivex.ads;

public class AdSdkFlags {
}
