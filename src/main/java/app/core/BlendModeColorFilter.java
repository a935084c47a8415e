/*
 * Wraps a platform ColorFilter built once from a packed color and a blend-mode code. Both inputs
 * are kept so that equality, hashing and the text form use them rather than the built filter.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

/**
 * A color filter that applies a [blendMode] using a [color].
 */
public final class BlendModeColorFilter {
  public final ColorFilter filter;
  public final long color;
  public final int blendMode;

  public BlendModeColorFilter(int blendMode, long color) {
    ColorFilter filter;
    // API 29 and up convert the blend-mode code with toAndroidBlendMode, while older versions map
    // it to a PorterDuff mode; both paths take the color as ARGB through AppUtilsKt2.toArgb.
    if (Build.VERSION.SDK_INT >= 29) {
      ColorFilterApi29.ensureAvailable();
      filter = ColorFilterApi29.create(AppUtilsKt2.toArgb(color), ActionParser.toAndroidBlendMode(blendMode));
    } else {
      filter = new PorterDuffColorFilter(AppUtilsKt2.toArgb(color), ActionParser.toPorterDuffMode(blendMode));
    }
    this.filter = filter;
    this.color = color;
    this.blendMode = blendMode;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof BlendModeColorFilter == false) return false;
    BlendModeColorFilter lq = (BlendModeColorFilter) other;
    long c = this.color;
    // Only color and blendMode decide equality; the filter object is never compared.
    if (Color2.colorEquals(c, lq.color) == false) return false;
    if (CardContent.blendModeEquals(this.blendMode, lq.blendMode) == false) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int seed = Color2.seed;
    int hash = Long.hashCode(this.color) * 31;
    return hash + Integer.hashCode(this.blendMode);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("BlendModeColorFilter(color=");
    StringHelpers.appendLongField(this.color, ", blendMode=", sb);
    sb.append((Object) CardContent.blendModeName(this.blendMode));
    sb.append(')');
    return sb.toString();
  }
}
