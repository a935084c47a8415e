/*
 * Merges optional text-style attributes into an existing TextStyle, and interpolates packed size
 * units. mergeTextStyle compares each supplied attribute with the style in turn and returns the
 * same style object when none would change it. At the first difference it hands every argument to
 * the private builder, which takes each supplied value and falls back to the style's own for the
 * unspecified ones. The static block precomputes the default size, zero size, color and brush.
 * lerpUnit blends two packed units that both carry a unit type and otherwise switches discretely
 * at the halfway point.
 */
package app.core;

import androidx.compose.ui.text.style.BrushStyle;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.SnapshotBuilder;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnit;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.graphics.SolidColor;
public abstract class TextStyles {
    public static final MeasurementSource defaultBrush;
    public static final long defaultColor;
    public static final long defaultSize;
    public static final long zeroSize;

    static {
        // Both sizes are held in the packed long form that the TextUnit methods read.
        defaultSize = ComposeSupport.intToPackedFloat(14);
        zeroSize = ComposeSupport.intToPackedFloat(0);
        defaultColor = Color2.DEFAULT_COLOR;
        long brushColor = Color2.DEFAULT_BRUSH_COLOR;
        // 16 stands for an unspecified color.
        defaultBrush = brushColor != 16 ? new SolidMeasurement(brushColor) : UnspecifiedDimension.INSTANCE;
    }

    // A zero unit-type byte (mask 0xff00000000) marks an unspecified size; such values keep the style's own.
    public static final TextStyle mergeTextStyle(TextStyle style, long color, Brush2 brush2, float alpha, long fontSize, TextOverflow textOverflow, FontStyle fontStyle, FontWeight fontWeight, FontFamilies fontFamilies, String fontFeatures, long letterSpacing, TextIndent textIndent, TextGeometricTransform textGeometricTransform, LocaleSettings localeSettings, long background, TextDecoration textDecoration, ShadowStyle shadowStyle, DrawStyle drawStyle, OpaqueBase opaqueBase) {
        SizeUnit[] units = TextUnit.units;
        // The checks differ only in how soon they exit; every mismatch calls the same builder with
        // the same arguments, so their order does not change the result.
        if (!((fontSize & 1095216660480L) == 0) && !TextUnit.isEqual(fontSize, style.fontSize)) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        // A color argument counts only when no brush is given and the color is specified. It is
        // compared with the value the style's source returns from getSize.
        if (brush2 == null && color != 16 && !Color2.isEqual(color, style.source.getSize())) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        if (fontStyle != null && !fontStyle.equals(style.fontStyle)) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        if (textOverflow != null && !textOverflow.equals(style.overflow)) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        // The family is compared by reference, so an equal but distinct FontFamilies instance
        // still forces a rebuild.
        if (fontFamilies != null && fontFamilies != style.fontFamily) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        if (!((letterSpacing & 1095216660480L) == 0) && !TextUnit.isEqual(letterSpacing, style.letterSpacing)) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        if (textDecoration != null && !textDecoration.equals(style.textDecoration)) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        // Unlike the other checks, this one is not skipped when brush2 is null.
        if (!AppUtilsKt2.objectsEqual(brush2, style.source.getTextStyle())) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        // Alpha matters only alongside a brush and is compared with the source's getDensity value.
        if (brush2 != null && alpha != style.source.getDensity()) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        // Six attributes are checked together; any one that is supplied and differs from the style
        // forces a rebuild.
        if ((fontWeight != null && !fontWeight.equals(style.fontWeight)) || ((fontFeatures != null && !fontFeatures.equals(style.fontFeatures)) || ((textIndent != null && !textIndent.equals(style.textIndent)) || ((textGeometricTransform != null && !textGeometricTransform.equals(style.geometricTransform)) || ((localeSettings != null && !localeSettings.equals(style.localeList)) || (background != 16 && !Color2.isEqual(background, style.background))))))) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        if (shadowStyle != null && !shadowStyle.equals(style.shadow)) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        if (drawStyle != null && !drawStyle.equals(style.drawStyle)) {
            return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
        }
        // Nothing differs at this point, so the original instance is returned and no new TextStyle
        // is allocated.
        if (opaqueBase == null || opaqueBase.equals(style.platformStyle)) {
            return style;
        }
        return mergeTextStyle$createTextStyle(style, color, brush2, alpha, fontSize, textOverflow, fontStyle, fontWeight, fontFamilies, fontFeatures, letterSpacing, textIndent, textGeometricTransform, localeSettings, background, textDecoration, shadowStyle, drawStyle, opaqueBase);
    }

    private static final TextStyle mergeTextStyle$createTextStyle(TextStyle textStyle, long color, Brush2 brush2, float alpha, long fontSize, TextOverflow textOverflow, FontStyle fontStyle, FontWeight fontWeight, FontFamilies fontFamilies, String fontFeatures, long letterSpacing, TextIndent textIndent, TextGeometricTransform textGeometricTransform, LocaleSettings localeSettings, long background, TextDecoration textDecoration, ShadowStyle shadowStyle, DrawStyle drawStyle, OpaqueBase opaqueBase) {
        // The new source stays unspecified unless one of the branches below replaces it.
        MeasurementSource solidMeasurement = UnspecifiedDimension.INSTANCE;
        // With no brush, a specified color becomes a solid source. A SolidColor brush has its
        // color scaled by alpha through SnapshotBuilder.scaleLength. A ShaderPainter becomes a
        // BrushStyle carrying alpha, and any other brush type throws NoWhenBranchMatchedException.
        if (brush2 == null) {
            if (color != 16) {
                solidMeasurement = new SolidMeasurement(color);
            }
        } else if (brush2 instanceof SolidColor) {
            long scaled = SnapshotBuilder.scaleLength(((SolidColor) brush2).color, alpha);
            if (scaled != 16) {
                solidMeasurement = new SolidMeasurement(scaled);
            }
        } else {
            if (!(brush2 instanceof ShaderPainter)) {
                throw new NoWhenBranchMatchedException();
            }
            solidMeasurement = new BrushStyle((ShaderPainter) brush2, alpha);
        }
        MeasurementSource measurementSource = textStyle.source;
        // Dereferences the source, so a null source fails here with NullPointerException before
        // the merge.
        measurementSource.getClass();
        MeasurementSource measurementSource2;
        boolean z = solidMeasurement instanceof BrushStyle;
        // When both sources are brushes, the new brush keeps its own alpha unless that alpha is
        // NaN; for example, a new NaN with an old 0.4 yields 0.4.
        if (z && (measurementSource instanceof BrushStyle)) {
            float f2 = ((BrushStyle) solidMeasurement).alpha;
            measurementSource2 = new BrushStyle(((BrushStyle) solidMeasurement).value, Float.isNaN(f2) ? ((BrushStyle) measurementSource).alpha : f2);
        } else if (!z && ((measurementSource instanceof BrushStyle) || solidMeasurement.equals(UnspecifiedDimension.INSTANCE))) {
            measurementSource2 = measurementSource;
        } else {
            measurementSource2 = solidMeasurement;
        }
        FontFamilies fontFamily = fontFamilies == null ? textStyle.fontFamily : fontFamilies;
        // Sizes and spacing use the unit-type bits, and colors use the value 16, to decide whether
        // to take the style's own.
        long mergedFontSize = (fontSize & 1095216660480L) == 0 ? textStyle.fontSize : fontSize;
        TextOverflow textOverflow2 = textOverflow == null ? textStyle.overflow : textOverflow;
        FontStyle fontStyle2 = fontStyle == null ? textStyle.fontStyle : fontStyle;
        FontWeight fontWeight2 = fontWeight == null ? textStyle.fontWeight : fontWeight;
        String fontFeatures2 = fontFeatures == null ? textStyle.fontFeatures : fontFeatures;
        long mergedLetterSpacing = (letterSpacing & 1095216660480L) == 0 ? textStyle.letterSpacing : letterSpacing;
        TextIndent textIndent2 = textIndent == null ? textStyle.textIndent : textIndent;
        TextGeometricTransform textGeometricTransform2 = textGeometricTransform == null ? textStyle.geometricTransform : textGeometricTransform;
        LocaleSettings localeSettings2 = localeSettings == null ? textStyle.localeList : localeSettings;
        long mergedBackground = background == 16 ? textStyle.background : background;
        TextDecoration textDecoration2 = textDecoration == null ? textStyle.textDecoration : textDecoration;
        ShadowStyle shadowStyle2 = shadowStyle == null ? textStyle.shadow : shadowStyle;
        // Here the style's existing drawStyle takes precedence, and the argument is used only when
        // the style has none.
        DrawStyle drawStyle2 = textStyle.drawStyle;
        if (drawStyle2 == null) {
            drawStyle2 = drawStyle;
        }
        return new TextStyle(measurementSource2, mergedFontSize, textOverflow2, fontStyle2, fontWeight2, fontFamily, fontFeatures2, mergedLetterSpacing, textIndent2, textGeometricTransform2, localeSettings2, mergedBackground, textDecoration2, shadowStyle2, drawStyle2, opaqueBase == null ? textStyle.platformStyle : opaqueBase);
    }

    public static final Object lerpDiscrete(Object a, Object b, float f) {
        // Fractions below 0.5 give a, and 0.5 and above give b; for example, 0.49 yields a and 0.5
        // yields b.
        return f < 0.5d ? a : b;
    }

    public static final long lerpUnit(long start, long stop, float fraction) {
        SizeUnit[] units = TextUnit.units;
        // Masks out the unit-type bits; zero means the value has no unit type.
        long startType = start & 1095216660480L;
        if (startType != 0) {
            long stopType = 1095216660480L & stop;
            if (stopType != 0) {
                if (startType == 0 || stopType == 0) {
                    Logger2.error("Cannot perform operation for Unspecified type.");
                }
                // Differing unit scales are reported through Logger2.error before the blend goes
                // ahead.
                if (!SizeUnit.isEqualRaw(TextUnit.unitScale(start), TextUnit.unitScale(stop))) {
                    Logger2.error("Cannot perform operation for " + SizeUnit.nameOf(TextUnit.unitScale(start)) + " and " + SizeUnit.nameOf(TextUnit.unitScale(stop)));
                }
                // The two float values are blended with AppUtils4.lerp and repacked with the
                // start's unit-type bits.
                return ComposeSupport.packFloat(startType, AppUtils4.lerp(TextUnit.floatValue(start), TextUnit.floatValue(stop), fraction));
            }
        }
        // Reached when either side has no unit type; the packed value of whichever side
        // lerpDiscrete picks is returned unchanged.
        return ((TextUnit) lerpDiscrete(new TextUnit(start), new TextUnit(stop), fraction)).packedValue;
    }
}
