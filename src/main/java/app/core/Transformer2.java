package app.core;

public interface Transformer2 {
   static Modifier2 transformDefault$stop(Transformer2 transformer, Modifier2 modifier) {
      return transformer.transform(modifier, true);
   }

   Modifier2 transform(Modifier2 modifier, boolean flag);
}
