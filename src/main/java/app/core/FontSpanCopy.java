/*
 * Merges optional overrides into a FontSpanData. Each override has its own unset marker:
 * Integer.MIN_VALUE for size, weight and spacing mode, zero for variation settings, and null for
 * the object values. letterSpacing counts as unset when its bits under the mask 1095216660480L are
 * zero. When no set override differs from the original, the original instance itself is returned;
 * otherwise a new FontSpanData takes each set override and keeps the original's value for every
 * unset one.
 */
package app.core;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

public abstract class FontSpanCopy {
   public static final long defaultSize;
   public static final int defaultFlags = 0;
   static {
      // units is read into a local only; defaultSize takes UnitValues.unspecified.
      SizeUnit[] units = UnitValues.units;
      defaultSize = UnitValues.unspecified;
   }

   public static final FontSpanData merge(FontSpanData original, int fontSize, int fontWeightAdjustment, long letterSpacing, IndentSpec firstLineIndentAdjust, FontFamilyRef fontFamily, LineHeightSpec firstLineIndent, int fontVariationSettingsAdjust, int letterSpacingAdjust, MotionSchemeKeyTokens textMotionAdjust) {
      // The shortcut applies only when fontSize is unset or equal to the original's; a differing
      // fontSize always builds a new object.
      if (UnsetValues.equal(fontSize, Integer.MIN_VALUE) || UnsetValues.equal(fontSize, original.fontSize)) {
         SizeUnit[] units = UnitValues.units;
         // Nothing to change: every given value is unset or already equal.
         if (((letterSpacing & 1095216660480L) == 0L || UnitValues.isEqual(letterSpacing, original.letterSpacing))
               && (firstLineIndentAdjust == null || firstLineIndentAdjust.equals(original.indent))
               && (FontWeightValues.equal(fontWeightAdjustment, Integer.MIN_VALUE) || FontWeightValues.equal(fontWeightAdjustment, original.fontWeight))
               && (fontFamily == null || fontFamily.equals(original.fontFamily))
               && (firstLineIndent == null || firstLineIndent.equals(original.lineHeightStyle))
               && (fontVariationSettingsAdjust == 0 || fontVariationSettingsAdjust == original.variationSettings)
               && (LetterSpacingValues.equal(letterSpacingAdjust, Integer.MIN_VALUE) || LetterSpacingValues.equal(letterSpacingAdjust, original.letterSpacingMode))
               && (textMotionAdjust == null || textMotionAdjust.equals(original.textMotion))) {
            // For example, merge(original, Integer.MIN_VALUE, original.fontWeight, 0L, null, null,
            // null, 0, Integer.MIN_VALUE, null) returns original itself, since the weight matches
            // and every other value is unset.
            return original;
         }
      }

      SizeUnit[] units = UnitValues.units;
      long mergedSpacing;
      if ((letterSpacing & 1095216660480L) == 0L) {
         mergedSpacing = original.letterSpacing;
      } else {
         mergedSpacing = letterSpacing;
      }

      IndentSpec mergedIndent;
      if (firstLineIndentAdjust == null) {
         mergedIndent = original.indent;
      } else {
         mergedIndent = firstLineIndentAdjust;
      }

      int mergedSize;
      if (UnsetValues.equal(fontSize, Integer.MIN_VALUE)) {
         mergedSize = original.fontSize;
      } else {
         mergedSize = fontSize;
      }

      int mergedWeight;
      if (FontWeightValues.equal(fontWeightAdjustment, Integer.MIN_VALUE)) {
         mergedWeight = original.fontWeight;
      } else {
         mergedWeight = fontWeightAdjustment;
      }

      FontFamilyRef originalFamily = original.fontFamily;
      // A null fontFamily falls back to the original's; if both are null the result stays null.
      if (originalFamily != null && fontFamily == null) {
         fontFamily = originalFamily;
      }

      FontFamilyRef mergedFamily = fontFamily;
      LineHeightSpec mergedLineHeight;
      if (firstLineIndent == null) {
         mergedLineHeight = original.lineHeightStyle;
      } else {
         mergedLineHeight = firstLineIndent;
      }

      // Because zero marks unset, passing zero keeps original.variationSettings.
      if (fontVariationSettingsAdjust == 0) {
         fontVariationSettingsAdjust = original.variationSettings;
      }

      int mergedSpacingMode;
      if (LetterSpacingValues.equal(letterSpacingAdjust, Integer.MIN_VALUE)) {
         mergedSpacingMode = original.letterSpacingMode;
      } else {
         mergedSpacingMode = letterSpacingAdjust;
      }

      MotionSchemeKeyTokens mergedMotion;
      if (textMotionAdjust == null) {
         mergedMotion = original.textMotion;
      } else {
         mergedMotion = textMotionAdjust;
      }

      // Constructor order is size, weight, letter spacing, indent, family, line height, variation
      // settings, spacing mode, then motion.
      return new FontSpanData(mergedSize, mergedWeight, mergedSpacing, mergedIndent, mergedFamily, mergedLineHeight, fontVariationSettingsAdjust, mergedSpacingMode, mergedMotion);
   }
}
