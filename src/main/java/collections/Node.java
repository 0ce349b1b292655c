/*
 * Key/value pair that also serves as a doubly linked list cell; next and prev are its only mutable
 * fields and are rewired by the owning map. Equality and hash use key and value together, so two
 * Nodes from different lists are equal when both match.
 */
package collections;

import java.util.Map;

public final class Node implements Map.Entry {
    public final Object key;
    public final Object value;
    public Node next;
    public Node prev;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Node)) {
            return false;
        }
        Node node = (Node) obj;
        // A null key or value in this node makes this line and hashCode throw
        // NullPointerException.
        return this.key.equals(node.key) && this.value.equals(node.value);
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the formula Map.Entry specifies for non-null keys and
        // values.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    public final Object setValue(Object obj) {
        // key and value are final, so the entry cannot be changed in place.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
