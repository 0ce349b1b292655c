/*
 * Supplies coroutine dispatchers to a component container: each of four shared factory instances
 * looks up the Executor registered under one concurrency qualifier and wraps it with
 * ExecutorsKt.from. The container calls create when that dispatcher is requested, and nothing is
 * cached here, so each call wraps whatever executor the container returns at that moment.
 */
package executor;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorsKt;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

/**
 * One shared instance per executor kind; the kind field picks which qualified Executor the create
 * method looks up before wrapping it.
 */
public final class ExecutorProvider implements ComponentFactory {
   /**
    * Kind 0, which wraps the Background-qualified executor; the other three shared instances use
    * kinds 1, 2 and 3 in declaration order.
    */
   public static final ExecutorProvider backgroundExecutor;
   public static final ExecutorProvider blockingExecutor;
   public static final ExecutorProvider lightweightExecutor;
   public static final ExecutorProvider uiExecutor;
   /**
    * Selects the qualifier: 0 is Background, 1 is Blocking and 2 is Lightweight; any other value,
    * including negatives, falls to the UiThread branch.
    */
   public final int kind;

   static {
      backgroundExecutor = new ExecutorProvider(0);
      blockingExecutor = new ExecutorProvider(1);
      lightweightExecutor = new ExecutorProvider(2);
      uiExecutor = new ExecutorProvider(3);
   }

   /**
    * The constructor is public, so kinds beyond the four shared instances can be built, and they
    * behave like uiExecutor.
    */
   public ExecutorProvider(int kind) {
      this.kind = kind;
   }

   // Wraps the executor qualified by the annotation matching this kind into a dispatcher.
   @Override
   public final Object create(ComponentContainer container) {
      // The branches differ only in the qualifier class; the Executor cast depends on
      // that lookup returning one.
      switch (this.kind) {
         case 0: {
            Object instance = container.get(new Qualified(Background.class, Executor.class));
            // Fails with an exception if the container returns null, before the cast and the
            // wrapping happen.
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            // ExecutorsKt.from adapts the plain Executor into a coroutine dispatcher, so
            // coroutines dispatched on the result run their work on this executor.
            return ExecutorsKt.from(executor);
         }
         case 1: {
            Object instance = container.get(new Qualified(Blocking.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return ExecutorsKt.from(executor);
         }
         case 2: {
            Object instance = container.get(new Qualified(Lightweight.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return ExecutorsKt.from(executor);
         }
         default: {
            // Reached for kind 3 and for every unrecognized kind.
            Object instance = container.get(new Qualified(UiThread.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return ExecutorsKt.from(executor);
         }
      }
   }
}
