/*
 * Visits nodes from nextNode up to and including end, in the order that direction selects, and
 * returns each Node as the element. SafeLinkedMap registers it as a listener, so removing an entry
 * calls supportRemove while the node is still linked. The iterator can then move its cursor and
 * its end bound off that node by following the node's own links.
 */
package collections;

import java.util.Iterator;

public final class BidirectionalIterator extends ModifiableIterator implements Iterator {

    // 0 walks from head to tail, any other value walks from tail to head
    public final int direction;
    public Node end;
    public Node nextNode;

    public BidirectionalIterator(Node nextNode, Node end, int direction) {

        this.direction = direction;
        this.end = end;
        this.nextNode = nextNode;
    }

    @Override
    public final void supportRemove(Node entryToRemove) {

        // When the removed node is both the cursor and the bound, it was the last one left to
        // visit, so iteration ends.
        if ((this.end == entryToRemove) && (entryToRemove == this.nextNode)) {
            this.nextNode = null;
            this.end = null;
        }
        if (this.end == entryToRemove) {
            // Pulls the bound back toward the start: removing C from A,B,C while the cursor is at
            // A leaves end at B.
            this.end = this.prevOf(end);
        }
        if (this.nextNode == entryToRemove) {
            // The cursor skips forward past the removed node, unless that node was the bound or
            // the bound is already gone, in which case nothing remains.
            this.nextNode = (this.nextNode != this.end
                    && this.end != null) ? this.nextOf(nextNode) : null;

        }
    }

    public final Node prevOf(Node node) {
        return (direction == 0) ? node.prev : node.next;
    }

    public final Node nextOf(Node node) {
        return (direction == 0) ? node.next : node.prev;
    }

    @Override
    public final boolean hasNext() {
        return (this.nextNode != null);
    }

    @Override
    public final Object next() {

        Node result = this.nextNode;

        // Once the node just returned is end, the cursor becomes null. As a result, nodes appended
        // after the iterator was created are not visited.
        this.nextNode = (this.nextNode != this.end && this.end != null)
                ? this.nextOf(this.nextNode) : null;

        return result;
    }
}
