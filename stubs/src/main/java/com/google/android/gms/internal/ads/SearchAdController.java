// Stand-in for the ad SDK's search ad web view controller: the pending ad data, the query, the
// context and the web view; baseUrl() is the page the built URL fragment is appended to.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

public final class SearchAdController {
    public AdData adData;
    public final Future adDataFuture;
    public final SearchAdQuery query;
    public final Context context;
    public final WebView webView;

    public SearchAdController(Context context, WebView webView, SearchAdQuery query, Future adDataFuture) {
        this.context = context;
        this.webView = webView;
        this.query = query;
        this.adDataFuture = adDataFuture;
    }

    public String baseUrl() {
        return "https://" + AdFlag.SEARCH_AD_PATH.get();
    }
}
