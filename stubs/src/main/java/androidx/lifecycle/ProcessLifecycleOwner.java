// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process is not served): one
// lifecycle for the whole app, STARTED from the first activity start to the last activity stop.
// Observers are called through their generated <Class>_LifecycleAdapter.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;

import collections.FastLinkedMap;
import collections.Node;
import logging.CallRecorder;

public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;
    private final Registry lifecycle = new Registry();
    private int startedCount;

    /** Called by the app's Application in onCreate, as the library's startup initializer does. */
    public static void init(Application application) {
        instance = new ProcessLifecycleOwner();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public Registry getLifecycle() {
        return lifecycle;
    }

    public static final class Registry {
        public final FastLinkedMap observers = new FastLinkedMap();
        private boolean started;

        public void addObserver(LifecycleObserver observer) {
            if (observers.putIfAbsent(observer, adapterOf(observer)) == null && started) {
                dispatch(observers.find(observer).value, Lifecycle.Event.ON_START);
            }
        }

        void handle(Lifecycle.Event event) {
            started = event == Lifecycle.Event.ON_START;
            for (Iterator it = observers.iterator(); it.hasNext(); ) {
                dispatch(((Node) it.next()).value, event);
            }
        }

        /**
         * Fails when there is no generated adapter, unlike the library, which falls back to
         * calling annotated methods by reflection.
         */
        private static Object adapterOf(Object observer) {
            try {
                Class<?> type = observer.getClass();
                return Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader())
                        .getConstructor(type).newInstance(observer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        private static void dispatch(Object adapter, Lifecycle.Event event) {
            try {
                adapter.getClass().getMethod("callMethods", Lifecycle.Event.class, boolean.class, CallRecorder.class)
                        .invoke(adapter, event, false, new CallRecorder());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /** After every onActivityStarted callback has run, as the platform's process lifecycle does. */
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (startedCount++ == 0) {
            lifecycle.handle(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // ON_STOP is sent as soon as the count reaches zero, unlike the library, which delays it
        // so a quick restart sends no stop. ON_CREATE, ON_RESUME and ON_PAUSE are never sent here.
        if (--startedCount == 0) {
            lifecycle.handle(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
