/*
 * Insertion-ordered doubly linked list of Node entries, with head, tail and size, whose iterators
 * keep working while entries are removed. Each iterator call registers a BidirectionalIterator as
 * a key in a WeakHashMap. remove tells every live one before unlinking, and iterators no longer
 * referenced elsewhere drop out of the map by themselves. equals, hashCode and toString all walk
 * the list through such iterators. Adding entries is left to subclasses such as FastLinkedMap,
 * which maintain head, tail and size.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SafeLinkedMap implements Iterable {
    public Node head;

    public Node tail;

    /**
     * Used as a weak set: the keys are the iterators, and the stored value is always false.
     */
    public final WeakHashMap listeners;

    public int size;

    public SafeLinkedMap() {
        this.listeners = new WeakHashMap();
        this.size = 0;
    }

    /**
     * Linear scan from head; returns null when no stored key equals the argument.
     */
    public Node find(Object key) {
        Node node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    public Object remove(Object key) {

        Node entryToRemove = this.find(key);
        if (entryToRemove == null) {
            return null;
        }

        this.size--;

        // Listeners run while the node still has its prev and next links, so they can step to its
        // neighbours.
        if (!this.listeners.isEmpty()) {
            for (Object k : this.listeners.keySet()) {
                ((ModifiableIterator) k).supportRemove(entryToRemove);
            }
        }

        // A null left means the node was the head, and a null right means it was the tail.
        Node left = entryToRemove.prev;
        Node rigth = entryToRemove.next;

        if (left != null) {
            left.next = rigth;
        } else {
            this.head = rigth;
        }

        if (rigth != null) {
            rigth.prev = left;
        } else {
            this.tail = left;
        }

        // Clears the links so the detached node no longer points into the list.
        entryToRemove.next = null;
        entryToRemove.prev = null;

        return entryToRemove.value;
    }

    public final boolean equals(Object other) {

        if (other == this) {
            return true;
        }
        if (!(other instanceof SafeLinkedMap)) {
            return false;
        }

        SafeLinkedMap safeLinkedMap = (SafeLinkedMap) other;

        if (this.size != safeLinkedMap.size) {
            return false;
        }

        // Compares in list order, so the same entries in a different order make the maps unequal.
        Iterator iterator1 = this.iterator();
        Iterator iterator2 = safeLinkedMap.iterator();
        while (((BidirectionalIterator) iterator1).hasNext() &&
                ((BidirectionalIterator) iterator2).hasNext()) {

            Map.Entry next = (Map.Entry) ((BidirectionalIterator) iterator1).next();
            Object next2 = ((BidirectionalIterator) iterator2).next();
            // Goes on only when both elements are null, or when the entries are equal by key and
            // value.
            if ((next != null || next2 == null)
                    && (next == null || next.equals(next2) != false)) {
                continue;
            }

            return false;
        }
        // Both lists must be exhausted together.
        return !((BidirectionalIterator) iterator1).hasNext()
                && !((BidirectionalIterator) iterator2).hasNext();
    }

    public final int hashCode() {

        Iterator it = this.iterator();
        // A sum of entry hashes is order-independent, so maps that equals accepts get the same
        // hash; overflow simply wraps.
        int hash = 0;
        while (((BidirectionalIterator) it).hasNext()) {
            hash += ((BidirectionalIterator) it).next().hashCode();
        }
        return hash;
    }

    public final java.util.Iterator iterator() {

        BidirectionalIterator iterator = new BidirectionalIterator(
                this.head,
                this.tail,
                0);
        // The head and tail captured here bound the walk, and registering the iterator lets remove
        // keep it valid.
        this.listeners.put(iterator, false);
        return iterator;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");

        Iterator iterator = this.iterator();
        while (((BidirectionalIterator) iterator).hasNext()) {
            // Produces text such as "[a=1, b=2]", the separator being added only while another
            // entry follows.
            sb.append(((Map.Entry) ((BidirectionalIterator) iterator).next()).toString());
            if (((BidirectionalIterator) iterator).hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
