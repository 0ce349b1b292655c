package webview;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

/**
 * The loaded WebView package before API 26, read from the hidden WebViewFactory by reflection.
 */
public final class WebViewPackages {
    /** How many lookups have returned a package. */
    public static int status;

    public static PackageInfo loadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        PackageInfo info = (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
        if (info != null) {
            status++;
        }
        return info;
    }
}
