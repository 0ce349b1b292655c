/*
 * Names the loggable events; the only one is creation of the on-device language identifier.
 */
package common;

public enum EventName {
    ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
}
