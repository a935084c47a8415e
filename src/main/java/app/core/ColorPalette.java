/*
 * Holds an immutable set of named theme colors, each stored as a raw long, plus one
 * TypographyColors object, and gives that set value semantics. The constructor fills every field
 * exactly once. equals walks the fields in constructor order, comparing colors through
 * ColorValue.equalsValue and typography through Intrinsics.areEqual, and stops at the first
 * mismatch. hashCode folds the same fields in the same order with multiplier 31. All fields are
 * final, so nothing is shared or mutated after construction and no call order is needed beyond
 * building the object.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class ColorPalette {
    /**
     * The declaration order of these fields does not match the constructor's parameter order, so
     * read the constructor, not this list, to know which argument lands in which field.
     */
    public final long background;
    public final long disabled;
    public final long disabledContainer;
    public final long error;
    public final long errorContainer;
    public final long inverseOnSurface;
    public final long inversePrimary;
    public final long inverseSurface;
    public final long onBackground;
    public final long onDisabled;
    public final long onDisabledContainer;
    public final long onError;
    public final long onErrorContainer;
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onSecondary;
    public final long onSecondaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long onSuccess;
    public final long onTertiary;
    public final long onTertiaryContainer;
    public final long onWarning;
    public final long outline;
    public final long outlineVariant;
    public final long primary;
    public final long primaryContainer;
    public final long scrim;
    public final long secondary;
    public final long secondaryContainer;
    public final long success;
    public final long surface;
    public final long surfaceContainer;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;
    public final long surfaceContainerLow;
    public final long surfaceContainerLowest;
    public final long surfaceTint;
    public final long surfaceVariant;
    /**
     * The only member that is not a long; equals compares it with Intrinsics.areEqual, and
     * hashCode mixes in its own hashCode.
     */
    public final TypographyColors typography;
    public final long tertiary;
    public final long tertiaryContainer;
    public final long warning;

    /**
     * Takes 43 positional arguments, 42 of them longs, so swapping two color arguments still
     * compiles and only shows up as a wrong color on screen; typography is the eleventh argument,
     * between onTertiary and tertiaryContainer. Each argument is stored as given, with no
     * validation.
     */
    public ColorPalette(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary,
            long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary,
            TypographyColors typography, long tertiaryContainer, long onTertiaryContainer, long error, long onError,
            long errorContainer, long onErrorContainer, long background, long onBackground, long surface,
            long onSurface, long surfaceVariant, long onSurfaceVariant, long outline, long outlineVariant,
            long inverseSurface, long inverseOnSurface, long inversePrimary, long surfaceTint, long scrim,
            long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow,
            long surfaceContainerLowest, long disabled, long onDisabled, long disabledContainer,
            long onDisabledContainer, long warning, long onWarning, long success, long onSuccess) {
      // Assignments follow parameter order rather than field declaration order; between them they
      // set each of the 43 final fields exactly once, as Java requires for finals.
      this.primary = primary;
      this.onPrimary = onPrimary;
      this.primaryContainer = primaryContainer;
      this.onPrimaryContainer = onPrimaryContainer;
      this.secondary = secondary;
      this.onSecondary = onSecondary;
      this.secondaryContainer = secondaryContainer;
      this.onSecondaryContainer = onSecondaryContainer;
      this.tertiary = tertiary;
      this.onTertiary = onTertiary;
      this.typography = typography;
      this.tertiaryContainer = tertiaryContainer;
      this.onTertiaryContainer = onTertiaryContainer;
      this.error = error;
      this.onError = onError;
      this.errorContainer = errorContainer;
      this.onErrorContainer = onErrorContainer;
      this.background = background;
      this.onBackground = onBackground;
      this.surface = surface;
      this.onSurface = onSurface;
      this.surfaceVariant = surfaceVariant;
      this.onSurfaceVariant = onSurfaceVariant;
      this.outline = outline;
      this.outlineVariant = outlineVariant;
      this.inverseSurface = inverseSurface;
      this.inverseOnSurface = inverseOnSurface;
      this.inversePrimary = inversePrimary;
      this.surfaceTint = surfaceTint;
      this.scrim = scrim;
      this.surfaceContainer = surfaceContainer;
      this.surfaceContainerHigh = surfaceContainerHigh;
      this.surfaceContainerHighest = surfaceContainerHighest;
      this.surfaceContainerLow = surfaceContainerLow;
      this.surfaceContainerLowest = surfaceContainerLowest;
      this.disabled = disabled;
      this.onDisabled = onDisabled;
      this.disabledContainer = disabledContainer;
      this.onDisabledContainer = onDisabledContainer;
      this.warning = warning;
      this.onWarning = onWarning;
      this.success = success;
      this.onSuccess = onSuccess;
   }

    /**
     * Two palettes are equal when every color field passes ColorValue.equalsValue and the
     * typography objects are equal. The order of the checks does not change the answer, only how
     * soon a mismatch returns.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: a palette equals itself without reading any field.
        if (this == other) {
            return true;
        }
        // Only another ColorPalette can match; anything else, including null, falls through to the
        // false at the end.
        if (other != null && other instanceof ColorPalette) {
            ColorPalette palette = (ColorPalette) other;
            // Colors are checked one by one in constructor order and the method returns at the
            // first difference, so two palettes that differ only in onSuccess go through all 43
            // comparisons.
            if (!ColorValue.equalsValue(primary, palette.primary)) {
                return false;
            }
            if (!ColorValue.equalsValue(onPrimary, palette.onPrimary)) {
                return false;
            }
            if (!ColorValue.equalsValue(primaryContainer, palette.primaryContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(onPrimaryContainer, palette.onPrimaryContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(secondary, palette.secondary)) {
                return false;
            }
            if (!ColorValue.equalsValue(onSecondary, palette.onSecondary)) {
                return false;
            }
            if (!ColorValue.equalsValue(secondaryContainer, palette.secondaryContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(onSecondaryContainer, palette.onSecondaryContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(tertiary, palette.tertiary)) {
                return false;
            }
            if (!ColorValue.equalsValue(onTertiary, palette.onTertiary)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to
            // TypographyColors.equals.
            if (!Intrinsics.areEqual(typography, palette.typography)) {
                return false;
            }
            if (!ColorValue.equalsValue(tertiaryContainer, palette.tertiaryContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(onTertiaryContainer, palette.onTertiaryContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(error, palette.error)) {
                return false;
            }
            if (!ColorValue.equalsValue(onError, palette.onError)) {
                return false;
            }
            if (!ColorValue.equalsValue(errorContainer, palette.errorContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(onErrorContainer, palette.onErrorContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(background, palette.background)) {
                return false;
            }
            if (!ColorValue.equalsValue(onBackground, palette.onBackground)) {
                return false;
            }
            if (!ColorValue.equalsValue(surface, palette.surface)) {
                return false;
            }
            if (!ColorValue.equalsValue(onSurface, palette.onSurface)) {
                return false;
            }
            if (!ColorValue.equalsValue(surfaceVariant, palette.surfaceVariant)) {
                return false;
            }
            if (!ColorValue.equalsValue(onSurfaceVariant, palette.onSurfaceVariant)) {
                return false;
            }
            if (!ColorValue.equalsValue(outline, palette.outline)) {
                return false;
            }
            if (!ColorValue.equalsValue(outlineVariant, palette.outlineVariant)) {
                return false;
            }
            if (!ColorValue.equalsValue(inverseSurface, palette.inverseSurface)) {
                return false;
            }
            if (!ColorValue.equalsValue(inverseOnSurface, palette.inverseOnSurface)) {
                return false;
            }
            if (!ColorValue.equalsValue(inversePrimary, palette.inversePrimary)) {
                return false;
            }
            if (!ColorValue.equalsValue(surfaceTint, palette.surfaceTint)) {
                return false;
            }
            if (!ColorValue.equalsValue(scrim, palette.scrim)) {
                return false;
            }
            if (!ColorValue.equalsValue(surfaceContainer, palette.surfaceContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(surfaceContainerHigh, palette.surfaceContainerHigh)) {
                return false;
            }
            if (!ColorValue.equalsValue(surfaceContainerHighest, palette.surfaceContainerHighest)) {
                return false;
            }
            if (!ColorValue.equalsValue(surfaceContainerLow, palette.surfaceContainerLow)) {
                return false;
            }
            if (!ColorValue.equalsValue(surfaceContainerLowest, palette.surfaceContainerLowest)) {
                return false;
            }
            if (!ColorValue.equalsValue(disabled, palette.disabled)) {
                return false;
            }
            if (!ColorValue.equalsValue(onDisabled, palette.onDisabled)) {
                return false;
            }
            if (!ColorValue.equalsValue(disabledContainer, palette.disabledContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(onDisabledContainer, palette.onDisabledContainer)) {
                return false;
            }
            if (!ColorValue.equalsValue(warning, palette.warning)) {
                return false;
            }
            if (!ColorValue.equalsValue(onWarning, palette.onWarning)) {
                return false;
            }
            if (!ColorValue.equalsValue(success, palette.success)) {
                return false;
            }
            if (!ColorValue.equalsValue(onSuccess, palette.onSuccess)) {
                return false;
            }
            // Reached only when all 43 fields matched.
            return true;
        }
        return false;
    }

    /**
     * Hash over the same 43 fields that equals compares; all arithmetic is 32-bit int, so overflow
     * wraps without error.
     */
    @Override
    public final int hashCode() {
        int stability = ColorValue.stability;
        // Folding starts from primary: Long.hashCode(v) is (int)(v ^ (v >>> 32)). For v =
        // 0x100000002 this gives 1 ^ 2 = 3, so result starts at 93.
        int result = Long.hashCode(this.primary) * 31;
        // Each combineHash step gets the running result, the multiplier 31 and the next long
        // field. A field folded in here must also be compared in equals, or two palettes that
        // equals calls equal could hash differently.
        result = FormatUtils.combineHash(result, 31, onPrimary);
        result = FormatUtils.combineHash(result, 31, primaryContainer);
        result = FormatUtils.combineHash(result, 31, onPrimaryContainer);
        result = FormatUtils.combineHash(result, 31, secondary);
        result = FormatUtils.combineHash(result, 31, onSecondary);
        result = FormatUtils.combineHash(result, 31, secondaryContainer);
        result = FormatUtils.combineHash(result, 31, onSecondaryContainer);
        result = FormatUtils.combineHash(result, 31, tertiary);
        result = FormatUtils.combineHash(result, 31, onTertiary);
        // typography is mixed in inline: its hashCode is added to the running result and the sum
        // is multiplied by 31.
        result = (typography.hashCode() + result) * 31;
        result = FormatUtils.combineHash(result, 31, tertiaryContainer);
        result = FormatUtils.combineHash(result, 31, onTertiaryContainer);
        result = FormatUtils.combineHash(result, 31, error);
        result = FormatUtils.combineHash(result, 31, onError);
        result = FormatUtils.combineHash(result, 31, errorContainer);
        result = FormatUtils.combineHash(result, 31, onErrorContainer);
        result = FormatUtils.combineHash(result, 31, background);
        result = FormatUtils.combineHash(result, 31, onBackground);
        result = FormatUtils.combineHash(result, 31, surface);
        result = FormatUtils.combineHash(result, 31, onSurface);
        result = FormatUtils.combineHash(result, 31, surfaceVariant);
        result = FormatUtils.combineHash(result, 31, onSurfaceVariant);
        result = FormatUtils.combineHash(result, 31, outline);
        // outlineVariant is folded in inline the same way, through Long.hashCode, rather than
        // through combineHash.
        result = (Long.hashCode(outlineVariant) + result) * 31;
        result = FormatUtils.combineHash(result, 31, inverseSurface);
        result = FormatUtils.combineHash(result, 31, inverseOnSurface);
        result = FormatUtils.combineHash(result, 31, inversePrimary);
        result = FormatUtils.combineHash(result, 31, surfaceTint);
        result = FormatUtils.combineHash(result, 31, scrim);
        result = FormatUtils.combineHash(result, 31, surfaceContainer);
        result = FormatUtils.combineHash(result, 31, surfaceContainerHigh);
        result = FormatUtils.combineHash(result, 31, surfaceContainerHighest);
        result = FormatUtils.combineHash(result, 31, surfaceContainerLow);
        result = FormatUtils.combineHash(result, 31, surfaceContainerLowest);
        result = FormatUtils.combineHash(result, 31, disabled);
        result = FormatUtils.combineHash(result, 31, onDisabled);
        result = FormatUtils.combineHash(result, 31, disabledContainer);
        result = FormatUtils.combineHash(result, 31, onDisabledContainer);
        result = FormatUtils.combineHash(result, 31, warning);
        result = FormatUtils.combineHash(result, 31, onWarning);
        result = FormatUtils.combineHash(result, 31, success);
        // The last field is added without a final multiply by 31, so the result is the running
        // value plus onSuccess's Long.hashCode.
        return Long.hashCode(this.onSuccess) + result;
    }
}
