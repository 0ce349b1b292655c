/*
 * Factory called by an InstanceContainer; kind picks what create builds. Kind 0 collects every
 * ModelEntry the container holds and indexes each provider by its model class in a new
 * ModelRegistry. Any other kind builds a TextRecognitionEngine from the container's Context. The
 * two static instances cover kinds 0 and 1.
 */
package mlkit.core;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml.TextRecognitionEngine;

import container.InstanceContainer;

import java.util.HashMap;
import java.util.Set;

import mlmodel.ModelEntry;
import mlmodel.ModelRegistry;
import registry.InstanceFactory;
import registry.TypeKey;

public final class MlComponentRegistrar implements InstanceFactory {

    public static final MlComponentRegistrar modelComponent = new MlComponentRegistrar(0);

    public static final MlComponentRegistrar contextComponent = new MlComponentRegistrar(1);

    public final int kind;

    public MlComponentRegistrar(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(InstanceContainer container) {
        switch (kind) {
            case 0:
                final Set<ModelEntry> components = container.getAll(TypeKey.of(ModelEntry.class));
                final ModelRegistry registry = new ModelRegistry();
                registry.providers = new HashMap();
                for (ModelEntry component : components) {
                    // If two entries share a modelClass, the one iterated later replaces the
                    // earlier, and Set iteration order decides which one that is.
                    registry.providers.put(component.modelClass, component.provider);
                }
                return registry;

            default: {
                // Every kind other than 0 reaches this branch, not just 1.
                return new TextRecognitionEngine((Context)
                        container.get(Context.class));
            }
        }

    }
}
