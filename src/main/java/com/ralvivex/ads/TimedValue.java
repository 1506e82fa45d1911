/*
 * Pairs a string value with a timestamp kept alongside it.
 */
package com.ralvivex.ads;

public class TimedValue {
    public String value;
    public long timestamp;
}
