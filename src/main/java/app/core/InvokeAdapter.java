/*
 * Adapts a two-argument Kotlin function to ValueTransformer. transform passes the scope and value
 * to it and returns its result unchanged.
 */
package app.core;

import androidx.compose.foundation.gestures.TransformScope;
import kotlin.jvm.functions.Function2;

public final class InvokeAdapter implements ValueTransformer {
   public final Function2 invoker;
   public final UnaryFunction holder;

   public InvokeAdapter(Function2 invoker, UnaryFunction holder) {
      this.invoker = invoker;
      this.holder = holder;
   }

   @Override
   public final Object transform(TransformScope scope, Object value) {
      return this.invoker.invoke(scope, value);
   }
}
