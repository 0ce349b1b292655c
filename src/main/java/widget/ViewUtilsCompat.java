package widget;

import java.lang.reflect.Method;

/**
 * View's hidden computeFitSystemWindows below API 29, looked up once by reflection.
 */
public final class ViewUtilsCompat {
    public static boolean initialized;
    public static Method fitSystemWindowsMethod;
}
