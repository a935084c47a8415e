/*
 * A modifier transform that takes a flag. The static helper calls it with the flag set to true.
 */
package app.core;

import androidx.compose.ui.Modifier;
public interface Transformer2 {
   static Modifier transformDefault$stop(Transformer2 transformer, Modifier modifier) {
      return transformer.transform(modifier, true);
   }

   Modifier transform(Modifier modifier, boolean flag);
}
