package collections;

/** An iterator the map tells about each removal before the node is unlinked. */
public abstract class ModifiableIterator {
    public abstract void supportRemove(Node node);
}
