/*
 * An empty class with no members or behavior of its own.
 */
package com.ralvivex.ads;

public class PrefStore {
}
