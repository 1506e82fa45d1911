package com.ralvivex.ads;

/** Marker type set on the drag/close views; the views cast it to its holder. */
public interface AdMarker2 {
}
