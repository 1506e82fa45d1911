package com.ralvivex.ads;

public class AdConfigHolder {
}
