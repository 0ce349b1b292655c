package adrequest;

import android.os.Bundle;

import builders.AdRequestBuilder;

/** An ad request: the builder's extras, copied when the request is built. */
public final class AdRequestData {
    public final Bundle payload;

    public AdRequestData(AdRequestBuilder builder) {
        this.payload = new Bundle(builder.extras);
    }
}
