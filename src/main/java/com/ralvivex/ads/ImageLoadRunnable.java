/*
 * Runs one of three jobs, chosen by which constructor built it. The four Object fields hold
 * different things in each mode, and run casts them back according to mode. Modes 0 and 1 fetch a
 * config string through ConfigHolder inside run, then post either a result callback or a failure
 * runnable to ConfigHolder.mainHandler. Mode 2 applies the display options' post-processor to a
 * bitmap and hands the result to ImageLoaderEngine.runTask for display.
 */
package com.ralvivex.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class ImageLoadRunnable implements Runnable {

    public final Object host;
    public final Object source;
    public final Object detail;
    public final Object target;
    /**
     * Set only by the constructors. It decides how run reads host, source, detail and target, so
     * the field types must stay in step with each constructor.
     */
    public final int mode;

    public ImageLoadRunnable(Context context, String url, String params, CallbackTarget callback) {

        this.mode = 1;
        this.host = context;
        this.source = url;
        this.detail = params;
        this.target = callback;
    }

    public ImageLoadRunnable(Activity activity, String url, String params, ContentCallback callback) {

        this.mode = 0;
        this.host = activity;
        this.source = url;
        this.detail = params;
        this.target = callback;
    }

    public ImageLoadRunnable(ImageLoaderEngine engine, Bitmap bitmap, BannerAdListener2 image,
                      Handler handler) {

        this.mode = 2;
        this.host = engine;
        this.source = bitmap;
        this.detail = image;
        this.target = handler;
    }

    @Override
    public void run() {

        String base64;
        if (mode != 0) {
            if (mode != 1) {
                // Mode 2: detail is the image task whose adSlotId is logged. Its primaryStore must
                // hold the DisplayImageOptions with a non-null post-processor.
                Logger.debug("PostProcess image before displaying [%s]",
                        (String) ((BannerAdListener2) this.detail).adSlotId);
                Bitmap bitmap = ((DisplayImageOptions)
                        ((BannerAdListener2) this.detail).primaryStore)
                        .getPostProcessor()
                        .process((Bitmap) this.source);
                // The processed bitmap is tagged as loaded from the memory cache. target supplies
                // the handler passed to runTask.
                ImageLoaderEngine.runTask(
                        new DisplayBitmapRunnable(bitmap, (BannerAdListener2) this.detail,
                                (ImageLoaderEngine) this.host, LoadedFrom.MEMORY_CACHE),
                        false,
                        (Handler) this.target,
                        (ImageLoaderEngine) this.host);
            } else {
                try {
                    base64 = ConfigHolder
                            .fetchConfig((Context) this.host, (String) this.source,
                                    (String) this.detail);
                    // Mode 1 success sends the fetched string to a CallbackRunnable on the main
                    // handler. Catching Throwable means even errors from fetchConfig end in a
                    // posted TaskRunner rather than escaping run.
                    ConfigHolder.mainHandler.post(
                            new CallbackRunnable(this, base64, null));
                } catch (Throwable e) {
                    ConfigHolder.mainHandler.post(
                            new TaskRunner(this));
                }
            }
        } else {
            try {
                // Mode 0 differs from mode 1 in three ways: it uses fetchConfigPlain, the
                // two-argument CallbackRunnable, and TaskRunnable on failure.
                base64 = ConfigHolder
                        .fetchConfigPlain((Context) this.host, (String) this.source,
                                (String) this.detail);
                ConfigHolder.mainHandler.post(
                        new CallbackRunnable(this, base64));
            } catch (Throwable e) {
                ConfigHolder.mainHandler.post(
                        new TaskRunnable(this));
            }
        }
    }
}
