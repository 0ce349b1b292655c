/*
 * A one-method clock that returns the current time as a long.
 */
package clock;

public interface TimeSource {
    long now();
}
