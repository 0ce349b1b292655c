/*
 * Process-wide registry that maps a class to one component. Registering the same class again
 * replaces its component, and get returns null for a class never registered.
 */
package mlcommon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one registered component per type.
 */
public final class MlContext {
    private static final MlContext instance = new MlContext();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static MlContext getInstance() {
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    public void register(Class<?> type, Object component) {
        components.put(type, component);
    }
}
