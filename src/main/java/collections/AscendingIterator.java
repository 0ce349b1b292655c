/*
 * Walks a SafeLinkedMap from head to tail and returns each Node itself as the element. atHead
 * means iteration has not started yet, so next reads the map's current head. If the node that was
 * returned last is removed, supportRemove moves current back to its predecessor, so the following
 * next lands on the removed node's successor.
 */
package collections;

import java.util.Iterator;

public final class AscendingIterator extends ModifiableIterator implements Iterator {
    public boolean atHead;
    public Node current;
    public final SafeLinkedMap map;
    public AscendingIterator(SafeLinkedMap map) {
        super();
        this.map = map;
        this.atHead = true;
    }
    @Override
    public final void supportRemove(Node node) {
        if (node == this.current) {
            this.current = this.current.prev;
            // With no predecessor, the removed node was the head, so the iterator goes back to
            // reading head, which by then is the successor.
            this.atHead = this.current == null;
        }
    }
    @Override
    public final boolean hasNext() {
        if (this.atHead) {
            return this.map.head != null;
        }
        Node node = this.current;
        return (node != null && node.next != null);
    }
    @Override
    public final Object next() {
        if (this.atHead) {
            this.atHead = false;
            this.current = this.map.head;
        } else {
            Node node = this.current;
            this.current = node != null ? node.next : null;
        }
        // Past the tail this returns null instead of throwing.
        return this.current;
    }
}
