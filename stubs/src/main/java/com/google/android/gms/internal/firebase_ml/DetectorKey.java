package com.google.android.gms.internal.firebase_ml;

/**
 * Stands in for ML Kit's detector key: one text detector per app persistence key.
 */
public class DetectorKey {
    public final MlKitContext mlKitContext;

    private DetectorKey(MlKitContext mlKitContext) {
        this.mlKitContext = mlKitContext;
    }

    public static DetectorKey of(MlKitContext mlKitContext) {
        return new DetectorKey(mlKitContext);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DetectorKey && ((DetectorKey) o).mlKitContext.engine.getPersistenceKey().equals(mlKitContext.engine.getPersistenceKey());
    }

    @Override
    public int hashCode() {
        return mlKitContext.engine.getPersistenceKey().hashCode();
    }
}
