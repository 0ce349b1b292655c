/*
 * Tests MlComponentRegistrar's factories against a stub container, and the argument checks of
 * MlKitException. The model component gathers ModelEntry pairs into a ModelRegistry, and the
 * registrar built with 1 creates a TextRecognitionEngine.
 */
package mlkit.core;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml.TextRecognitionEngine;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import container.InstanceContainer;
import mlmodel.ModelEntry;
import mlmodel.ModelRegistry;
import registry.TypeKey;

@RunWith(RobolectricTestRunner.class)
public class MlCoreTest {
    /**
     * The stub returns the given entries only for a ModelEntry key and an empty set for any other
     * key. get returns the application for Context and null for every other type.
     */
    static InstanceContainer container(Set<ModelEntry> entries) {
        return new InstanceContainer() {
            @SuppressWarnings("unchecked")
            public <T> Set<T> getAll(TypeKey<T> key) {
                return key.type == ModelEntry.class ? (Set<T>) entries : Set.of();
            }

            public Object get(Class<?> type) {
                return type == Context.class ? RuntimeEnvironment.getApplication() : null;
            }
        };
    }

    @Test
    public void registrarBuildsTheModelRegistryOrTheRecognizer() {
        Object provider = new Object(), other = new Object();
        ModelRegistry registry = (ModelRegistry) MlComponentRegistrar.modelComponent.create(
                container(Set.of(new ModelEntry(String.class, provider), new ModelEntry(Integer.class, other))));
        // Each entry's class becomes a key for its provider, and an empty set of entries gives an
        // empty providers map.
        assertEquals(Map.of(String.class, provider, Integer.class, other), registry.providers);
        assertTrue(((ModelRegistry) MlComponentRegistrar.modelComponent.create(container(Set.of()))).providers.isEmpty());
        assertTrue(new MlComponentRegistrar(1).create(container(Set.of())) instanceof TextRecognitionEngine);
    }

    @Test
    public void mlKitExceptionRefusesEmptyMessageAndCodeZeroAndKeepsMessageAndCause() {
        // An empty message is refused by both constructors, code 0 is refused with the message
        // below, and valid arguments keep their message and cause.
        assertThrows(IllegalArgumentException.class, () -> new MlKitException("", 3));
        assertThrows(IllegalArgumentException.class, () -> new MlKitException("", new Exception()));
        assertEquals("A FirebaseMLException should never be thrown for OK",
                assertThrows(IllegalArgumentException.class, () -> new MlKitException("ok", 0)).getMessage());
        assertEquals("too small", new MlKitException("too small", 3).getMessage());
        Exception cause = new Exception("io");
        MlKitException failed = new MlKitException("failed", cause);
        assertEquals("failed", failed.getMessage());
        assertSame(cause, failed.getCause());
    }
}
