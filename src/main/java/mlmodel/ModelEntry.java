package mlmodel;

/**
 * A registered model kind and the provider of its models.
 */
public final class ModelEntry {
    public final Class<?> modelClass;
    public final Object provider;

    public ModelEntry(Class<?> modelClass, Object provider) {
        this.modelClass = modelClass;
        this.provider = provider;
    }
}
