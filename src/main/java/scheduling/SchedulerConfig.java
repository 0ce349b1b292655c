/*
 * Pairs an EventClock with a per-priority table of ConfigValue delays and flags, storing both
 * references as given.
 */
package scheduling;

import java.util.Map;

import priority.Priority;
import timing.EventClock;

public final class SchedulerConfig {
    public final EventClock clock;
    public final Map<Priority, ConfigValue> values;

    public SchedulerConfig(EventClock clock, Map<Priority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }
}
