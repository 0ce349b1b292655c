// Stand-in for the ad SDK's search query: the query, publisher id, app version and extra parameters.
package g3;

import java.util.TreeMap;

public final class h_2 {
    public String d;
    public String a;
    public String f_2;
    public TreeMap<String, String> c_2 = new TreeMap<>();
}
