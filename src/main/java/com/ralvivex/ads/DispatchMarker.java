package com.ralvivex.ads;

/** Marker type: a null of this type picks a constructor variant. */
public final class DispatchMarker {
}
