package overlay;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Overlay state of an ad and the events it sends: each event goes out as one JSON line (its name,
 * the overlay id when known, and its parameters), logged and kept in sent.
 */
public final class OverlayEventHandler {
    public String overlayId;
    public Object activeOverlay;
    public boolean overlayOpen;
    public final List<String> sent = new ArrayList<>();

    public void dispatchEvent(String name, HashMap params) {
        HashMap message = new HashMap(params);
        message.put("event", name);
        if (overlayId != null) {
            message.put("overlayId", overlayId);
        }
        String line = new JSONObject(message).toString();
        Log.d("OverlayEvents", line);
        sent.add(line);
    }
}
