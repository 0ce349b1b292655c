package adrequest;

import java.util.ArrayList;

/** Request configuration: the devices that get test ads. */
public final class RequestSettings {
    public final ArrayList<String> testDeviceIds;

    public RequestSettings(ArrayList<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
