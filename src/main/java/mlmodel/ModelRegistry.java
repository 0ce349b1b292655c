package mlmodel;

import java.util.Map;

/**
 * Model providers by model class.
 */
public final class ModelRegistry {
    public Map<Class<?>, Object> providers;
}
