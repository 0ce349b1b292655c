/*
 * The conditions a ConfigValue can wait for; device idle is the only one.
 */
package scheduling;

public enum SchedulingFlag {
    DEVICE_IDLE
}
