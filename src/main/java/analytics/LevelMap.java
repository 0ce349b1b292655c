package analytics;

/**
 * Log stream index per level ordinal (VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT): 1 debug, 2 error,
 * 3 warning, 4 info, 0 verbose.
 */
public final class LevelMap {
    public static final int[] levelIndex = {0, 1, 4, 3, 2, 2};
}
