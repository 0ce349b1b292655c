/*
 * Holds one Stats object that counts results per code, sums their time and keeps one text line per
 * event; both record methods lock on that object.
 */
package connection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ConnectionTracker {
    public final Stats stats = new Stats();

    /**
     * Counts results per code with their total time, and keeps each event as "name:code:ms".
     */
    public static final class Stats {
        public final Map<Integer, Integer> resultCounts = new TreeMap<>();
        public long totalTimeMs;
        public final List<String> events = new ArrayList<>();

        public synchronized void recordResult(int code, long elapsedMs) {
            // A code seen for the first time starts at 1, and each repeat adds 1; TreeMap keeps
            // the codes in ascending order.
            resultCounts.merge(code, 1, Integer::sum);
            totalTimeMs += elapsedMs;
        }

        public synchronized void recordEvent(int code, long elapsedMs, Object request, Object response, String name) {
            events.add(name + ":" + code + ":" + elapsedMs);
        }
    }
}
