/*
 * Reports whether algorithmic darkening is available. The framework path requires API 33 or later.
 * The WebView path requires the inherited check to pass, and below API 29 also a readable WebView
 * package whose version name begins with a high enough major number.
 */
package app.ui.util;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webview.WebViewPackages;

public final class AlgorithmicDarkeningSupport extends ApiFeatureCheck {

    /**
     * Anchored with \A, so only digits at the very start count: "105.0.5195.77" yields 105, while
     * a name starting with a letter gives no match and the check fails.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningSupport() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public boolean isSupportedByWebView() {
        if (!super.isSupportedByWebView()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 29) {
            int flag = WebViewPackages.status;
            PackageInfo packageInfo = null;
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = PackageInfoApi26.currentWebViewPackage();
            } else {
                // Below API 26 the package comes from a reflective lookup; any reflection failure
                // leaves it null, which returns false.
                try {
                    packageInfo = WebViewPackages.loadedPackageInfo();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException |
                         NoSuchMethodException unused) {
                }
            }
            if (packageInfo == null) {
                return false;
            }
            // On older platforms the WebView package needs major version 105 or later.
            Matcher matcher = this.versionPattern.matcher(packageInfo.versionName);
            if (matcher.find() && Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                return true;
            }
            return false;
        }
        return true;
    }
}
