/*
 * Holds an image as a content part: raw bytes, a MIME type, and an optional linuxPath and
 * noVisionPlaceholder. Equality and hashing compare the byte array by content, so two ImageData
 * built from equal copies of the same bytes are equal.
 */
package app.core;

import java.util.Arrays;

public final class ImageData extends ContentPart2 {

    public final byte[] data;

    public final String mimeType;

    public final String linuxPath;

    public final String noVisionPlaceholder;

    public ImageData(String str, String str2, String str3, byte[] bArr) {
        super();
        // Only data and mimeType are required; linuxPath and noVisionPlaceholder may be null.
        AppUtilsKt2.checkParameterNotNull(bArr, "data");
        AppUtilsKt2.checkParameterNotNull(str, "mimeType");
        this.data = bArr;
        this.mimeType = str;
        this.linuxPath = str2;
        this.noVisionPlaceholder = str3;
    }

    @Override
    public final boolean equals(Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageData)) {
            return false;
        }
        ImageData data = (ImageData) object;
        // Arrays.equals is needed because equals on the arrays themselves would compare
        // references.
        if (!Arrays.equals(this.data, data.data) || !AppUtilsKt2.objectsEqual(this.mimeType, data.mimeType)) {
            z = false;
        } else if (!AppUtilsKt2.objectsEqual(this.linuxPath, data.linuxPath)) {
            z = false;
        } else if (!AppUtilsKt2.objectsEqual(this.noVisionPlaceholder, data.noVisionPlaceholder)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int mimeType = HashUtils.combineStringHash(Arrays.hashCode(this.data) * 31, 31, this.mimeType);
        String linuxPath = this.linuxPath;
        // A null linuxPath contributes 0, and the running sum is multiplied by 31 before the
        // placeholder hash is added.
        int result = (mimeType + (linuxPath != null ? linuxPath.hashCode() : 0)) * 31;
        String noVisionPlaceholder = this.noVisionPlaceholder;
        return result + (noVisionPlaceholder != null ? noVisionPlaceholder.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Every byte is printed, so the string grows with the image size.
        StringBuilder sb = ComposerUtils.buildPrefix("ImageData(data=", Arrays.toString(this.data), ", mimeType=");
        sb.append(this.mimeType);
        sb.append(", linuxPath=");
        sb.append(this.linuxPath);
        sb.append(", noVisionPlaceholder=");
        return StringBuilders.finish(sb, this.noVisionPlaceholder, ")");
    }
}
