package com.ralvivex.ads;

public class AdConfig2 {
}
