/*
 * Abstracts the current time so callers, tests included, can supply fixed values.
 */
package timing;

public interface EventClock {
    long getTime();
}
