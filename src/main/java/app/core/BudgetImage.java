/*
 * Holds an image's raw bytes with an optional path and a required MIME type, and gives it value
 * semantics. The constructor stores the byte array it is given. Equality, hashing and toString all
 * work on the array's contents rather than its identity, so two instances built from separate
 * arrays with the same bytes are equal and hash alike.
 */
package app.core;

import java.util.Arrays;

public final class BudgetImage {
    public final byte[] data;
    public final String linuxPath;
    public final String mimeType;

    public BudgetImage(byte[] bArr, String str, String str2) {
        // Only data and mimeType are checked; linuxPath is left unchecked and may be null, which
        // equals and hashCode both allow for.
        AppUtilsKt2.checkParameterNotNull(bArr, "data");
        AppUtilsKt2.checkParameterNotNull(str2, "mimeType");
        this.data = bArr;
        this.linuxPath = str;
        this.mimeType = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BudgetImage)) {
            return false;
        }
        BudgetImage budgetImage = (BudgetImage) other;
        // Arrays.equals compares element by element, so equal contents in distinct arrays count as
        // equal.
        if (!Arrays.equals(this.data, budgetImage.data)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.linuxPath, budgetImage.linuxPath) && AppUtilsKt2.objectsEqual(this.mimeType, budgetImage.mimeType);
    }

    @Override
    public final int hashCode() {
        // The hash is ((hash(data) * 31 + hash(linuxPath or 0)) * 31) + hash(mimeType), built from
        // the same three fields equals compares, so equal objects get equal hashes.
        int result = Arrays.hashCode(this.data) * 31;
        String str = this.linuxPath;
        return this.mimeType.hashCode() + ((result + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderStart.begin("BudgetImage(data=", Arrays.toString(this.data), ", linuxPath=");
        sb.append(this.linuxPath);
        sb.append(", mimeType=");
        return StringBuilders.appendAndFinish(sb, this.mimeType, ")");
    }
}
