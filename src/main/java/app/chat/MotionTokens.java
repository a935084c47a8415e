/*
 * Exposes thirteen shared ComposeContent constants, each built once in the static initializer from
 * one token constant. Each constant pairs its token with its own integer key and false. The tokens
 * come from two holders, SpacingToken and ShapeToken, and a field's content is whatever token the
 * initializer pairs with it, whatever its name suggests. Readers only ever see the finished
 * constants; nothing here changes after class loading.
 */
package app.chat;

import app.core.ComposeContent;
public abstract class MotionTokens {
   public static final ComposeContent spacingSmall;
   public static final ComposeContent spacingMedium;
   public static final ComposeContent spacingLarge;
   public static final ComposeContent paddingSmall;
   public static final ComposeContent paddingMedium;
   public static final ComposeContent paddingLarge;
   public static final ComposeContent radiusSmall;
   public static final ComposeContent radiusMedium;
   public static final ComposeContent radiusLarge;
   public static final ComposeContent elevationSmall;
   public static final ComposeContent elevationMedium;
   public static final ComposeContent elevationLarge;
   public static final ComposeContent elevationXLarge;

   static {
      // spacingSmall, paddingSmall, elevationLarge and elevationXLarge take SpacingToken values;
      // the other nine take ShapeToken values.
      SpacingToken spacingSmallContent = SpacingToken.SPACING_SMALL;
      spacingSmall = new ComposeContent(681173278, spacingSmallContent, false);
      ShapeToken spacingMediumContent = ShapeToken.SPACING_MEDIUM;
      spacingMedium = new ComposeContent(-1476016438, spacingMediumContent, false);
      ShapeToken spacingLargeContent = ShapeToken.SPACING_LARGE;
      spacingLarge = new ComposeContent(1817894987, spacingLargeContent, false);
      SpacingToken paddingSmallContent = SpacingToken.PADDING_SMALL;
      paddingSmall = new ComposeContent(1576904142, paddingSmallContent, false);
      ShapeToken paddingMediumContent = ShapeToken.PADDING_MEDIUM;
      paddingMedium = new ComposeContent(-831172203, paddingMediumContent, false);
      ShapeToken paddingLargeContent = ShapeToken.PADDING_LARGE;
      paddingLarge = new ComposeContent(-573095860, paddingLargeContent, false);
      ShapeToken radiusSmallContent = ShapeToken.RADIUS_SMALL;
      radiusSmall = new ComposeContent(-736211278, radiusSmallContent, false);
      ShapeToken radiusMediumContent = ShapeToken.RADIUS_MEDIUM;
      radiusMedium = new ComposeContent(-1882652985, radiusMediumContent, false);
      ShapeToken radiusLargeContent = ShapeToken.RADIUS_LARGE;
      radiusLarge = new ComposeContent(-1018887974, radiusLargeContent, false);
      ShapeToken elevationSmallContent = ShapeToken.ELEVATION_SMALL;
      elevationSmall = new ComposeContent(-1244450089, elevationSmallContent, false);
      ShapeToken elevationMediumContent = ShapeToken.ELEVATION_MEDIUM;
      elevationMedium = new ComposeContent(-1577093227, elevationMediumContent, false);
      // Changing a token here changes what every reader of the matching constant renders.
      SpacingToken elevationLargeContent = SpacingToken.ELEVATION_LARGE;
      elevationLarge = new ComposeContent(860382960, elevationLargeContent, false);
      SpacingToken elevationXLargeContent = SpacingToken.ELEVATION_XLARGE;
      elevationXLarge = new ComposeContent(-1453422257, elevationXLargeContent, false);
   }
}
