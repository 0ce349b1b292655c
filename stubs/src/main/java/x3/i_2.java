// Stand-in for the ad SDK's search ad web view controller: the pending ad data, the query, the
// context and the web view; w() is the page the built URL fragment is appended to.
package x3;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.fb_2;
import com.google.android.gms.internal.ads.ph;

import g3.h_2;

import java.util.concurrent.Future;

public final class i_2 {
    public fb_2 C;
    public final Future x;
    public final h_2 z;
    public final Context y;
    public final WebView A;

    public i_2(Context y, WebView A, h_2 z, Future x) {
        this.y = y;
        this.A = A;
        this.z = z;
        this.x = x;
    }

    public String w() {
        return "https://" + ph.d.q();
    }
}
