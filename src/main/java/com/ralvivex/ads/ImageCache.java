/*
 * Contract for a bitmap cache keyed by URL, with lookup, removal, insertion and a view of the
 * stored keys.
 */
package com.ralvivex.ads;

import android.graphics.Bitmap;

import java.util.Collection;

public interface ImageCache {

    Bitmap get(String url);

    Bitmap remove(String url);

    boolean put(String url, Bitmap bitmap);

    Collection<String> keys();

}
