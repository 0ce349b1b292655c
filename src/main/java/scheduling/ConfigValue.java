package scheduling;

import java.util.Set;

/**
 * Scheduling of one priority: base delay, longest delay (ms) and the conditions it waits for.
 */
public final class ConfigValue {
    public final long delta;
    public final long maxDelay;
    public final Set<SchedulingFlag> flags;

    public ConfigValue(long delta, long maxDelay, Set<SchedulingFlag> flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
