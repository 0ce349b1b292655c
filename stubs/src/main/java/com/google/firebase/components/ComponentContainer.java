// Stand-in for the component library's container: holds instances keyed by qualified type.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentContainer {
    private final Map<Qualified, Object> instances;

    public ComponentContainer(Map<Qualified, Object> instances) {
        this.instances = new HashMap<>(instances);
    }

    /** The instance registered under key, or null when none is. */
    public Object get(Qualified key) {
        return instances.get(key);
    }
}
