package adutil;

import org.json.JSONObject;

public final class JsonPayloads {
    /** The payload sent when a request has none of its own. */
    public static final Object defaultPayload = new JSONObject();
}
