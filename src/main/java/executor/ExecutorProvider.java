package executor;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorsKt;

import p7.b_2;
import p7.d_2;

import q7.c;
import q7.p_2;

import y3.o_2;

/**
 * One shared instance per executor kind; the kind field picks which qualified Executor the c
 * method looks up before wrapping it.
 */
public final class ExecutorProvider implements c {
   public static final ExecutorProvider backgroundExecutor;
   public static final ExecutorProvider blockingExecutor;
   public static final ExecutorProvider lightweightExecutor;
   public static final ExecutorProvider uiExecutor;
   public final int kind;

   static {
      // Kinds 0 to 3 map to these constants. Any other kind reaches the default branch and
      // resolves the same executor as uiExecutor.
      backgroundExecutor = new ExecutorProvider(0);
      blockingExecutor = new ExecutorProvider(1);
      lightweightExecutor = new ExecutorProvider(2);
      uiExecutor = new ExecutorProvider(3);
   }

   public ExecutorProvider(int kind) {
      this.kind = kind;
   }

   // Wraps the executor qualified by the annotation matching this kind into a dispatcher.
   @Override
   public final Object c(o_2 container) {
      // The branches differ only in the qualifier class given to p_2; the Executor cast depends on
      // that lookup returning one.
      switch (this.kind) {
         case 0: {
            Object instance = container.l(new p_2(p7.a_2.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return ExecutorsKt.from(executor);
         }
         case 1: {
            Object instance = container.l(new p_2(p7.c.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return ExecutorsKt.from(executor);
         }
         case 2: {
            Object instance = container.l(new p_2(b_2.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return ExecutorsKt.from(executor);
         }
         default: {
            Object instance = container.l(new p_2(d_2.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie…a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return ExecutorsKt.from(executor);
         }
      }
   }
}
