// Stand-in for the component library's Qualified key: a type together with its qualifier annotation.
package com.google.firebase.components;

import java.util.Objects;

public final class Qualified {
    public final Class<?> qualifier;
    public final Class<?> type;

    public Qualified(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified) o).qualifier == qualifier && ((Qualified) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
