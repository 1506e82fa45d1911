package com.ralvivex.ads;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mi.mobilead.activity.WebViewActivity;

public final class AdWebViewClient2 extends WebViewClient {

    public final WebViewActivity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
        AdUtil.xorDecode(new byte[0], new byte[0]);
        AdUtil.xorDecode(new byte[0], new byte[0]);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String label = AdUtil.xorDecode(new byte[0], new byte[0]);
        System.out.println((new StringBuilder()).append(label).append(url).toString());
        String httpPrefix = AdUtil.xorDecode(new byte[0], new byte[0]);
        if (!url.startsWith(httpPrefix)) {
            try {
                String viewAction = AdUtil.xorDecode(new byte[0], new byte[0]);
                Intent intent = new Intent(viewAction, Uri.parse(url));
                intent.setFlags(805306368);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Certificate errors are never bypassed
        handler.cancel();
    }

    public AdWebViewClient2(WebViewActivity activity) {
        this.activity = activity;
    }
}
