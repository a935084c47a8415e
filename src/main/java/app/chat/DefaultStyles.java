/*
 * Holds one ComposeContent wrapping DefaultContent.INSTANCE, built once when the class loads.
 */
package app.chat;

import app.core.ComposeContent;
public abstract class DefaultStyles {
   public static final ComposeContent defaultStyle;

   static {
      DefaultContent content = DefaultContent.INSTANCE;
      defaultStyle = new ComposeContent(-116785325, content, false);
   }
}
