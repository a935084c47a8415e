/*
 * Immutable text style value whose equals and hashCode both cover all fourteen fields. Floats are
 * compared with ==, object fields through Checks.objectsEqual, and the two int style fields
 * through separate helpers. hashCode folds the fields in a fixed order with a multiplier of 31.
 */
package app.core;

import java.util.List;

public final class TextStyleSpec extends StyleSpec {
    public final String fontName;
    /**
     * Declared as Object although the constructor only accepts a List; equals compares it last,
     * and hashCode folds it in right after fontName.
     */
    public final Object fontFeatures;
    public final int textAlignment;
    /**
     * Color and background may be null: hashCode turns a null brush into 0, and equals compares
     * brushes through Checks.objectsEqual.
     */
    public final Brush2 color;
    public final float letterSpacing;
    public final Brush2 background;
    public final float fontSize;
    public final float lineHeight;
    public final int fontWeight;
    public final int fontStyle;
    public final float offsetX;
    public final float offsetY;
    public final float blurRadius;
    public final float decoration;

    public TextStyleSpec(String fontName, List fontFeatures, int textAlignment, Brush2 color, float letterSpacing, Brush2 background, float fontSize, float lineHeight, int fontWeight, int fontStyle, float offsetX, float offsetY, float blurRadius, float decoration) {
        this.fontName = fontName;
        this.fontFeatures = fontFeatures;
        this.textAlignment = textAlignment;
        this.color = color;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blurRadius = blurRadius;
        this.decoration = decoration;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise every field must match in turn, and
        // the first mismatch returns false.
        if (this != obj) {
            // Requires the exact runtime class, so null or any other type gives false.
            if (obj != null && TextStyleSpec.class == obj.getClass()) {
                TextStyleSpec textStyleSpec = (TextStyleSpec) obj;
                if (Checks.objectsEqual(this.fontName, textStyleSpec.fontName)) {
                    if (Checks.objectsEqual(this.color, textStyleSpec.color)) {
                        // Float fields use primitive ==, so NaN never equals itself and 0.0f
                        // equals -0.0f.
                        if (this.letterSpacing == textStyleSpec.letterSpacing) {
                            if (Checks.objectsEqual(this.background, textStyleSpec.background)) {
                                if (this.fontSize == textStyleSpec.fontSize) {
                                    if (this.lineHeight == textStyleSpec.lineHeight) {
                                        // fontWeight and fontStyle are compared through
                                        // IntUtils.intsEqual and AppUtilsKt.intsEqual rather than
                                        // with ==.
                                        if (!IntUtils.intsEqual(this.fontWeight, textStyleSpec.fontWeight)) {
                                            return false;
                                        }
                                        if (AppUtilsKt.intsEqual(this.fontStyle, textStyleSpec.fontStyle)) {
                                            if (this.offsetX == textStyleSpec.offsetX) {
                                                if (this.offsetY == textStyleSpec.offsetY) {
                                                    if (this.blurRadius == textStyleSpec.blurRadius) {
                                                        if (this.decoration == textStyleSpec.decoration) {
                                                            if (this.textAlignment == textStyleSpec.textAlignment) {
                                                                if (Checks.objectsEqual(this.fontFeatures, textStyleSpec.fontFeatures)) {
                                                                    return true;
                                                                }
                                                                return false;
                                                            }
                                                            return false;
                                                        }
                                                        return false;
                                                    }
                                                    return false;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls fontName.hashCode() directly, so hashing needs a non-null fontName even though
        // equals accepts null there. The fold starts with fontName, then fontFeatures, color,
        // letterSpacing and background.
        int combineObjectHash = BackupUtils.combineObjectHash(this.fontName.hashCode() * 31, 31, this.fontFeatures);
        Brush2 colorBrush = this.color;
        int colorHash = colorBrush != null ? colorBrush.hashCode() : 0;
        int hash = (combineObjectHash + colorHash) * 31;
        float spacing = this.letterSpacing;
        int combineFloatHash = HashCodes.combineFloatHash(spacing, hash, 31);
        Brush2 backgroundBrush = this.background;
        int backgroundHash = backgroundBrush != null ? backgroundBrush.hashCode() : 0;
        // The remaining fields fold innermost first, each step using 31: fontSize, lineHeight,
        // fontWeight, fontStyle, offsetX, offsetY, blurRadius, decoration. textAlignment is then
        // added without a multiplier, so alignment 2 adds exactly 2.
        return Integer.hashCode(this.textAlignment) + HashCodes.combineFloatHash(this.decoration, HashCodes.combineFloatHash(this.blurRadius, HashCodes.combineFloatHash(this.offsetY, HashCodes.combineFloatHash(this.offsetX, HashCodes.combineIntHash(this.fontStyle, HashCodes.combineIntHash(this.fontWeight, HashCodes.combineFloatHash(this.lineHeight, HashCodes.combineFloatHash(this.fontSize, (combineFloatHash + backgroundHash) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
