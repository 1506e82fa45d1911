package com.ralvivex.ads;

public class AdPlacement {
}
