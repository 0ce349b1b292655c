/*
 * One shared registry with one component per class; registering a class again replaces its earlier
 * component.
 */
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one registered component per type.
 */
public final class AppInstance {
    private static final AppInstance instance = new AppInstance();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static AppInstance getInstance() {
        return instance;
    }

    public Object get(Class<?> type) {
        // Returns null for a class that was never registered.
        return components.get(type);
    }

    public void register(Class<?> type, Object component) {
        components.put(type, component);
    }
}
