// Stand-in for the component library's container: holds instances keyed by qualified type.
package y3;

import java.util.HashMap;
import java.util.Map;

import q7.p_2;

public final class o_2 {
    private final Map<p_2, Object> instances;

    public o_2(Map<p_2, Object> instances) {
        this.instances = new HashMap<>(instances);
    }

    /** The instance registered under key, or null when none is. */
    public Object l(p_2 key) {
        return instances.get(key);
    }
}
