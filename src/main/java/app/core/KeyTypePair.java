/*
 * A lazy-layout interval holding a key function, a content-type function and a composable lambda;
 * getKey and getType return the stored functions, and metadata is read straight from its field.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class KeyTypePair implements LazyInterval {

   public final UnaryFunction key;
   public final UnaryFunction type;
   public final ComposableLambdaImpl metadata;

   public KeyTypePair(UnaryFunction key, UnaryFunction type, ComposableLambdaImpl metadata) {
      super();
      this.key = key;
      this.type = type;
      this.metadata = metadata;
   }

   @Override
   public final UnaryFunction getKey() {
      return this.key;
   }

   @Override
   public final UnaryFunction getType() {
      return this.type;
   }
}
