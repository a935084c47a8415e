/*
 * Pairs a raw string, passed up to IdHolder, with a token list that is kept as given.
 */
package app.core;

import java.util.ArrayList;

public final class RawTextList extends IdHolder {
   public final ArrayList tokens;

   public RawTextList(String raw, ArrayList tokens) {
      super(raw);
      this.tokens = tokens;
   }
}
