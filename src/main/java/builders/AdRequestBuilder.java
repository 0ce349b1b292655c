package builders;

import android.os.Bundle;

/** Collects the extras of an ad request. */
public final class AdRequestBuilder {
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
    }
}
