package com.ralvivex.ads;

import android.view.View;

public interface AdViewListener {
    void onViewReady(String pkgName, View adView, int width, int height);
}
