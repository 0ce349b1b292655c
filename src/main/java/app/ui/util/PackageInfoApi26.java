package app.ui.util;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

/**
 * API 26 calls, kept apart so older releases never load them.
 */
public final class PackageInfoApi26 {
    public static PackageInfo currentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
