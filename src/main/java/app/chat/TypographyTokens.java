/*
 * Holds one ComposeContent wrapping TextStyleContent.INSTANCE, created once when the class loads.
 */
package app.chat;

import app.core.ComposeContent;
public abstract class TypographyTokens {
   public static final ComposeContent defaultTextStyle;

   static {
      TextStyleContent content = TextStyleContent.INSTANCE;
      defaultTextStyle = new ComposeContent(818736383, content, false);
   }
}
