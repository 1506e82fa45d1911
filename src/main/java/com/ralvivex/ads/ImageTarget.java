package com.ralvivex.ads;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ImageTarget implements DrawableTarget {
    public boolean autoSet;
    public Reference<View> viewRef;

    public ImageTarget(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        } else {
            this.viewRef = new WeakReference<>(view);
            this.autoSet = true;
        }
    }

    public boolean setDrawable(final Drawable drawable) {
        boolean onMainThread;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }

        if (onMainThread) {
            final View view = this.viewRef.get();
            if (view != null) {
                ((ImageView) view).setImageDrawable(drawable);
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }

                return true;
            }
        } else {
            Logger.log(5, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }

        return false;
    }

    public int viewIdentity() {
        View view = this.viewRef.get();
        int identity;
        if (view == null) {
            identity = super.hashCode();
        } else {
            identity = view.hashCode();
        }

        return identity;
    }
}
