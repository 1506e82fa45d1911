/*
 * Abstract base holding a public string key and one shared CounterIncrementer.
 */
package com.ralvivex.ads;

public abstract class AdConfig {
    public static final CounterIncrementer helper = new CounterIncrementer();
    public String key;
}
