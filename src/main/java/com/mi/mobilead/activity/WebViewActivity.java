/*
 * Shows an ad landing page full screen, with a script-enabled web view whose images do not load
 * automatically, a thin progress bar along the top and a gray X at the top right, all stacked in
 * one frame. The address comes from an intent extra whose key is an encoded string, and without it
 * the page stays blank. The web view is destroyed with the activity.
 */
package com.mi.mobilead.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.AdWebViewClient2;
import com.ralvivex.ads.ClickListener;
import com.ralvivex.ads.ProgressWebChromeClient;

/**
 * 广告落地页：全屏 WebView、顶部进度条和关闭按钮，网址由 BaseAdFrameView.openWebView 传入
 */
public class WebViewActivity extends Activity {
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.setWebViewClient(new AdWebViewClient2(this));
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        // Added first, so the progress bar and the X draw over it.
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 8 pixels rather than dp, so the bar looks thinner on denser screens.
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, Gravity.TOP));

        TextView close = new TextView(this);
        close.setText("X");
        close.setTextSize(18.0f);
        close.setTextColor(Color.GRAY);
        close.setPadding(30, 20, 30, 20);
        close.setOnClickListener(new ClickListener(this));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        setContentView(root);
        String url = getIntent().getStringExtra(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        // A missing extra leaves the page blank instead of loading null.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The null check covers an onCreate that stopped before the web view was assigned.
            webView.destroy();
        }
        super.onDestroy();
    }
}
