package adsettings;

import java.util.ArrayList;

import adrequest.RequestSettings;

/** Process-wide ad settings; the request configuration is swapped under lock. */
public final class AdsSettingsStore {
    private static final AdsSettingsStore instance = new AdsSettingsStore();
    public final Object lock = new Object();
    public RequestSettings requestConfiguration = new RequestSettings(new ArrayList<>());
    public Object client;

    public static AdsSettingsStore getInstance() {
        return instance;
    }
}
