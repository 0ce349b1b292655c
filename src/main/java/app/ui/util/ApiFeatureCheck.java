/*
 * Checks whether a WebView feature is available, either through the framework (decided by
 * subclasses) or through the feature list the installed WebView reports. That list is fetched once
 * by reflection and cached in a static set shared by every check, so later calls only do a set
 * lookup.
 */
package app.ui.util;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Method;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A WebView feature under its public name and the name the WebView's own feature list uses.
 */
public abstract class ApiFeatureCheck {
    /** The features the installed WebView reports; read once, empty when it cannot be asked. */
    static Set<String> webViewFeatures;
    public final String publicName;
    public final String internalName;

    public ApiFeatureCheck(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public abstract boolean isSupportedByFramework();

    public boolean isSupportedByWebView() {
        if (webViewFeatures == null) {
            Set<String> features = new HashSet<>();
            try {
                ClassLoader loader;
                // From API 28 the WebView class loader can be read directly; older releases reach
                // it through the hidden provider's class.
                if (Build.VERSION.SDK_INT >= 28) {
                    loader = WebView.getWebViewClassLoader();
                } else {
                    Method provider = Class.forName("android.webkit.WebViewFactory").getDeclaredMethod("getProvider");
                    provider.setAccessible(true);
                    loader = provider.invoke(null).getClass().getClassLoader();
                }
                Object factory = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
                        .getDeclaredMethod("createWebViewProviderFactory").invoke(null);
                Collections.addAll(features, (String[]) factory.getClass().getMethod("getSupportedFeatures").invoke(factory));
            } catch (Exception | LinkageError unused) {
            }
            // An empty set is stored even when the query fails, so the query is not repeated and
            // every feature then reads as unsupported.
            webViewFeatures = features;
        }
        return webViewFeatures.contains(internalName);
    }
}
