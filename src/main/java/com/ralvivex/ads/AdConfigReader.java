/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvivex.ads;

public class AdConfigReader {
}
