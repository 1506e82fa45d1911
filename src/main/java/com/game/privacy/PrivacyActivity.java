package com.game.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ralvivex.ads.ViewIds;

/** The privacy policy or user agreement page: a title bar with a back button over a web view. */
public class PrivacyActivity extends Activity {
    static final String EXTRA_LAYOUT = "layout";
    static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIntent().getIntExtra(EXTRA_LAYOUT, 0));
        findViewById(ViewIds.btn_back).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            ((WebView) findViewById(ViewIds.web_view)).loadUrl(url);
        }
    }
}
