package com.ralvivex.ads;

public class DebugFlags {
}
