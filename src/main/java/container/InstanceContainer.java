package container;

import java.util.Set;

import registry.TypeKey;

/**
 * Gives the registered instances of a type.
 */
public interface InstanceContainer {
    <T> Set<T> getAll(TypeKey<T> key);

    Object get(Class<?> type);
}
