/*
 * Declares no fields or methods, so only the type itself is usable.
 */
package com.ralvivex.ads;

public final class EmptyMarker {
}
