// Stand-in for the component library's Qualified key: a type together with its qualifier annotation.
package q7;

import java.util.Objects;

public final class p_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public p_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p_2 && ((p_2) o).qualifier == qualifier && ((p_2) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
