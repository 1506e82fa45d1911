package com.ralvivex.ads;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Display step after post-processing (ImageLoadRunnable): holds the processed bitmap for its image.
 * The shared ImageLoader displays its own images, so running it only logs.
 */
public final class DisplayBitmapRunnable implements Runnable {
    public final Bitmap bitmap;
    public final BannerAdListener2 image;
    public final ImageLoaderEngine engine;
    public final LoadedFrom loadedFrom;

    public DisplayBitmapRunnable(Bitmap bitmap, BannerAdListener2 image, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.image = image;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        Logger.debug("Display image (loaded from %s)", loadedFrom);
    }
}
