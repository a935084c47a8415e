/*
 * Holds image bytes with their MIME type, an optional path and an optional placeholder text, with
 * value equality over all four fields. The short constructor always leaves the placeholder null
 * and can drop the path by mask.
 */
package app.core;

import java.util.Arrays;

public final class ImagePart {
  public final byte[] data;
  public final String mimeType;
  public final String linuxPath;
  public final String noVisionPlaceholder;

  public ImagePart(int mask, String mimeType, String linuxPath, byte[] data) {
    // Bit 4 of mask discards linuxPath: mask 4 or 5 yields a null path, while mask 0 or 1 keeps
    // it.
    this(mimeType, (mask & 4) != 0 ? null : linuxPath, null, data);
  }

  public ImagePart(String mimeType, String linuxPath, String noVisionPlaceholder, byte[] data) {
    // data and mimeType must be non-null. linuxPath and noVisionPlaceholder may be null, and
    // hashCode maps a null one to 0.
    AppUtilsKt2.checkParameterNotNull(data, "data");
    AppUtilsKt2.checkParameterNotNull(mimeType, "mimeType");
    this.data = data;
    this.mimeType = mimeType;
    this.linuxPath = linuxPath;
    this.noVisionPlaceholder = noVisionPlaceholder;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof ImagePart == false) return false;
    ImagePart lo = (ImagePart) other;
    byte[] d = this.data;
    if (AppUtilsKt2.objectsEqual(d, lo.data) == false) return false;
    if (AppUtilsKt2.objectsEqual(this.mimeType, lo.mimeType) == false) return false;
    if (AppUtilsKt2.objectsEqual(this.linuxPath, lo.linuxPath) == false) return false;
    if (AppUtilsKt2.objectsEqual(this.noVisionPlaceholder, lo.noVisionPlaceholder) == false)
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    byte[] d = this.data;
    String mime = this.mimeType;
    // Arrays.hashCode hashes the array contents, not its identity.
    int hash = Arrays.hashCode(d);
    hash = (hash * 31) + mime.hashCode();
    String str = this.linuxPath;
    int h = hash * 31;
    h += str != null ? str.hashCode() : 0;
    String str2 = this.noVisionPlaceholder;
    h = h * 31;
    int hash2 = str2 != null ? str2.hashCode() : 0;
    return h + hash2;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ImagePart(data=");
    // Every byte is written out, so large images give very long strings.
    sb.append(Arrays.toString(data));
    sb.append(", mimeType=");
    sb.append(mimeType);
    sb.append(", linuxPath=");
    sb.append(linuxPath);
    sb.append(", noVisionPlaceholder=");
    sb.append(noVisionPlaceholder);
    sb.append(")");
    return sb.toString();
  }
}
