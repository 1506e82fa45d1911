package com.ralvivex.ads;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs the image display tasks: at once, on a handler, or on its own executor. */
public final class ImageLoaderEngine {
    public final Executor taskDistributor = Executors.newCachedThreadPool();

    public void fireCallback(Runnable task) {
        taskDistributor.execute(task);
    }

    public static void runTask(Runnable task, boolean sync, Handler handler, ImageLoaderEngine engine) {
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.fireCallback(task);
        } else {
            handler.post(task);
        }
    }
}
