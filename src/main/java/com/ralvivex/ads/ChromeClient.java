/*
 * An empty WebChromeClient subclass, so every callback keeps the default behaviour.
 */
package com.ralvivex.ads;

import android.webkit.WebChromeClient;

public final class ChromeClient extends WebChromeClient {}
