/*
 * Static guards that return the checked value where there is one, so a caller can check and assign
 * in one expression.
 */
package validation;

/**
 * Argument and state checks; each throws when its condition fails.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The message comes before the condition here, the reverse of checkNotNull's order.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkCondition(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Null and the empty string both raise IllegalArgumentException, not NullPointerException.
     */
    public static String requireNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
