/*
 * Declares an empty public interface that adds no methods or constants.
 */
package com.ralvivex.ads;

public interface AdMarker4 {
}
