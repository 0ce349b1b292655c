/*
 * Tests FastLinkedMap, an insertion-ordered map whose iterators keep working when entries are
 * removed during a walk, and its equals, hashCode and toString. walk registers the iterator in the
 * map's listeners, so removals can reach it.
 */
package collections;

import static org.junit.Assert.*;

import java.util.Iterator;

import org.junit.Test;

public class SafeLinkedMapTest {

    private static FastLinkedMap map(String keys) {
        FastLinkedMap map = new FastLinkedMap();
        for (char c : keys.toCharArray()) {
            // The value is the letter's place in the alphabet, so "a" maps to 1 and "c" to 3.
            map.putIfAbsent(String.valueOf(c), c - 'a' + 1);
        }
        return map;
    }

    // Takes one entry, removes the keys, adds "e", then walks on.
    private static String walk(FastLinkedMap m, Iterator it, String... removed) {
        m.listeners.put(it, false);
        StringBuilder keys = new StringBuilder(((Node) it.next()).key.toString());
        for (String key : removed) {
            m.remove(key);
        }
        m.putIfAbsent("e", 5);
        while (it.hasNext()) {
            keys.append(((Node) it.next()).key);
        }
        return keys.toString();
    }

    @Test
    public void removalDuringIteration() {
        FastLinkedMap m = map("abcd");
        // m.iterator() skips the removed b and d and does not reach the "e" added during the walk,
        // while AscendingIterator does reach it ("abe"). BidirectionalIterator from tail to head
        // walks backwards, so d is followed only by b.
        assertEquals("ac", walk(m, m.iterator(), "b", "d"));
        assertEquals("[a=1, c=3, e=5]", m.toString());
        m = map("abcd");
        assertEquals("db", walk(m, new BidirectionalIterator(m.tail, m.head, 1), "c", "a"));
        m = map("ab");
        assertEquals("a", walk(m, m.iterator(), "b"));
        m = map("ab");
        assertEquals("abe", walk(m, new AscendingIterator(m), "a"));
    }

    @Test
    public void equalsHashCodeAndToString() {
        FastLinkedMap abc = map("abc");
        abc.remove("b");
        FastLinkedMap ca = map("c");
        ca.putIfAbsent("a", 1);
        assertEquals(map("ac"), abc);
        assertNotEquals(abc, ca);
        // Maps with the same entries in a different order are not equal but share a hash code.
        assertEquals(abc.hashCode(), ca.hashCode());
        assertNotEquals(abc, map("a"));
        assertEquals("[a=1, c=3]", abc.toString());
        assertEquals("[]", new FastLinkedMap().toString());
    }
}
