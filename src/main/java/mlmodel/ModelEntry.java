package mlmodel;

/**
 * A registered model kind and the provider of its models.
 */
public final class ModelEntry {
    public final Object provider;

    public ModelEntry(Object provider) {
        this.provider = provider;
    }
}
