package com.ralvivex.ads;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mi.mobilead.activity.WebViewActivity;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public ProgressWebChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}
