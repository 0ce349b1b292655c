/*
 * Supplies a TimeSource that reads the system wall clock in milliseconds.
 */
package timing;

import clock.TimeSource;

public final class Clocks {
    public static final TimeSource wallTime = System::currentTimeMillis;

    private Clocks() {
    }
}
