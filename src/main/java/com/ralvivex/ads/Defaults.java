package com.ralvivex.ads;

public final class Defaults {}
