package com.ralvivex.ads;

/** Elapsed-time holder of AdHolder. */
public final class Stopwatch {
}
