/*
 * An immutable key describing one typeface lookup through five fields: family, weight, style,
 * synthesis and a cache key. equals and hashCode cover all five fields. toString prints each field
 * by name, with style and synthesis in readable form.
 */
package app.core;

import androidx.compose.ui.text.font.FontSynthesis;

import androidx.compose.ui.text.font.FontWeight;

public final class TypefaceRequest {
    public final FontFamilies family;
    public final FontWeight weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public TypefaceRequest(FontFamilies fontFamily, FontWeight weight, int style, int synthesis, Object cacheKey) {
        this.family = fontFamily;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) other;
        // family and cacheKey may be null here; weight is compared as an object.
        if (!AppUtilsKt2.objectsEqual(this.family, typefaceRequest.family) || !AppUtilsKt2.objectsEqual(this.weight, typefaceRequest.weight)) {
            return false;
        }
        return FontStyle.equalsStyle(this.style, typefaceRequest.style) && FontSynthesis.areEqual(this.synthesis, typefaceRequest.synthesis) && AppUtilsKt2.objectsEqual(this.cacheKey, typefaceRequest.cacheKey);
    }

    @Override
    public final int hashCode() {
        // family and cacheKey hash to 0 when null, but weight is dereferenced and must not be
        // null. Example: a null family and weight 400 give an accumulator of (0*31+400)*31 = 12400
        // before style is folded in.
        FontFamilies fontFamily = this.family;
        int cacheKeyHash = 0;
        int familyHash = fontFamily == null ? 0 : fontFamily.hashCode();
        int weightValue = this.weight.weight;
        int styleHash = Strings.hashStep(this.style, ((familyHash * 31) + weightValue) * 31, 31);
        Object obj = this.cacheKey;
        if (obj != null) {
            cacheKeyHash = obj.hashCode();
        }
        // The cache key's hash is added last, without a further multiplier.
        return cacheKeyHash + Strings.hashStep(this.synthesis, styleHash, 31);
    }

    @Override
    public final String toString() {
        return "TypefaceRequest(fontFamily=" + this.family + ", fontWeight=" + this.weight + ", fontStyle=" + FontStyle.styleName(this.style) + ", fontSynthesis=" + FontSynthesis.describe(this.synthesis) + ", resourceLoaderCacheKey=" + this.cacheKey + ')';
    }
}
