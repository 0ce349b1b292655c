// Stand-in for the WebViewClient the privacy policy screen installs: with a client set, links
// open inside the same WebView.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.webkit.WebViewClient;

public final class ls0 extends WebViewClient {
    public ls0(Activity activity, int kind) {
    }
}
