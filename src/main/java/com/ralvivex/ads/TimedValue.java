package com.ralvivex.ads;

public class TimedValue {
}
