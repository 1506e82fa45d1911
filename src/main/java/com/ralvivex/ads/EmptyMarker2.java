package com.ralvivex.ads;

/** Tag type that picks a constructor overload. */
public final class EmptyMarker2 {
}
