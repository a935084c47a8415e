/*
 * Immutable pair of a shader painter and an alpha that serves as a MeasurementSource: getTextStyle
 * hands back the painter, getDensity the alpha, and getTextTheme a fixed colour, while equality,
 * hashing and text form cover both fields.
 */
package app.core;

public final class BrushStyle implements MeasurementSource {
    public final ShaderPainter $value;
    public final float $alpha;

    public BrushStyle(ShaderPainter value, float alpha) {
      this.$value = value;
      this.$alpha = alpha;
   }

    @Override
    public final float getDensity() {
      return this.$alpha;
   }

    @Override
    public final long getTextTheme() {
      int companionId = Color2.COMPANION_ID;
      // Always the unspecified colour, whatever the painter or alpha hold.
      return Color2.UNSPECIFIED;
   }

    @Override
    public final Brush2 getTextStyle() {
      return this.$value;
   }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BrushStyle)) {
         return false;
      }
      BrushStyle style = (BrushStyle) other;
      if (!AppUtilsKt2.areEqual(this.$value, style.$value)) {
         return false;
      }
      // Float.compare counts NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
      return Float.compare(this.$alpha, style.$alpha) == 0;
   }

    @Override
    public final int hashCode() {
      // value must be non-null here; e.g. a value hash of 7 gives 7*31 + Float.hashCode(alpha).
      int hash = this.$value.hashCode() * 31;
      return Float.hashCode(this.$alpha) + hash;
   }

    @Override
    public final String toString() {
      return StringUtils.appendFloatAndEnd(new StringBuilder("BrushStyle(value=").append(this.$value).append(", alpha="), this.$alpha, ')');
   }
}
