/*
 * Keeps a HashMap from key to Node alongside the inherited list, so find is a hash lookup instead
 * of a walk from head. New entries arrive through putIfAbsent, which appends at the tail and
 * records the node in the index. remove unlinks through the parent and then drops the key from the
 * index.
 */
package collections;

import java.util.HashMap;

public final class FastLinkedMap extends SafeLinkedMap {
    public final HashMap nodeMap;

    public FastLinkedMap() {
        this.nodeMap = new HashMap();
    }
    @Override
    public final Node find(Object key) {
        return (Node) this.nodeMap.get(key);
    }
    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        // This must follow super.remove, because super.remove locates the node through find, which
        // reads nodeMap.
        this.nodeMap.remove(key);
        return removed;
    }

    // Appends a new entry unless the key is present; returns the existing value or null.
    public final Object putIfAbsent(Object key, Object value) {
        Node node;
        if ((node = this.find(key)) != null) {
            return node.value;
        } else {
            Node newNode = new Node(key, value);
            // The parent has no insert of its own, so size, head and tail are kept here; an empty
            // list gets the node as both head and tail.
            size++;
            Node last = this.tail;
            if (last == null) {
                head = newNode;
            } else {
                last.next = newNode;
                newNode.prev = last;
            }
            tail = newNode;
            nodeMap.put(key, newNode);
            return null;
        }
    }
}
