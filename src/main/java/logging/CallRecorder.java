package logging;

import java.util.HashMap;

/** Which lifecycle methods one dispatch has already called (method name to bit mask). */
public final class CallRecorder {
    public final HashMap calledMethods = new HashMap();
}
