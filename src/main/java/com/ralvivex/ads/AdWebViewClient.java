package com.ralvivex.ads;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ad.banner.NativeAdBanner;

/**
 * 广告WebView客户端
 * 用于处理WebView中的URL加载
 */
public final class AdWebViewClient extends WebViewClient {

    public final int type;
    public final WebView webView;
    public final Object host;

    public AdWebViewClient(NativeAdBanner adInfo, WebView webView) {
        this.type = 1;
        this.host = adInfo;
        this.webView = webView;
    }

    public AdWebViewClient(WebView control, AdClickListener adClickListener) {
        this.type = 0;
        this.host = adClickListener;
        this.webView = control;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (type) {
            case 1: {
                // 证书错误时不继续加载
                handler.cancel();
                break;
            }
            default: {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result;
        switch (type) {
            case 0: {
                Intent intent = new Intent(
                        AdUtil.xorDecode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        Uri.parse(url)
                );
                try {
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (host != null) {
                    ((AdClickListener) host).onAdClick();
                }
                result = true;
                break;
            }
            default: {
                if (!url.startsWith(
                        AdUtil.xorDecode(
                                new byte[]{},
                                new byte[]{}
                        )
                )) {
                    try {
                        final Intent intent = new Intent(
                                AdUtil.xorDecode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                Uri.parse(url)
                        );
                        intent.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                        );
                        ((NativeAdBanner) host).getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (type) {
            case 0: {
                super.onPageFinished(view, url);
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                AdUtil.xorDecode(
                        new byte[]{},
                        new byte[]{}
                );
                AdUtil.xorDecode(
                        new byte[]{},
                        new byte[]{}
                );
                break;
            }
            default: {
                super.onPageFinished(view, url);
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        }
    }

}
