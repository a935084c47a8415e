/*
 * Immutable value record for an uploaded file with field-by-field equality; linuxPath is checked
 * at construction, while modifiedIso may be null.
 */
package app.core;

/** Metadata about an uploaded file (Linux path + size + modification time). */
public final class UploadMeta {
    public final String linuxPath;
    public final long size;
    public final String modifiedIso;

    /**
     * Arguments come size first, unlike the field order, so call sites pass the long before the
     * two strings.
     */
    public UploadMeta(long size, String linuxPath, String modifiedIso) {
        AppUtilsKt.checkParameterNotNull(linuxPath, "linuxPath");
        this.linuxPath = linuxPath;
        this.size = size;
        this.modifiedIso = modifiedIso;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadMeta)) return false;
        UploadMeta that = (UploadMeta) other;
        String thisPath = this.linuxPath;
        String thatPath = that.linuxPath;
        if (!AppUtilsKt.objectsEqual(thisPath, thatPath)) return false;
        if (this.size != that.size) return false;
        return AppUtilsKt.objectsEqual(this.modifiedIso, that.modifiedIso);
    }

    @Override
    public final int hashCode() {
        int h = this.linuxPath.hashCode() * 31;
        h = FormatUtils.hashCombine(h, 31, this.size);
        // A null modifiedIso adds nothing, leaving the path-and-size hash unchanged.
        if (this.modifiedIso == null) return h;
        return this.modifiedIso.hashCode() + h;
    }

    @Override
    public final String toString() {
        // The output has the form UploadMeta(linuxPath=…, size=…, modifiedIso=…), with the closing
        // parenthesis added by appendWithSuffix.
        StringBuilder sb = new StringBuilder("UploadMeta(linuxPath=");
        sb.append(this.linuxPath);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", modifiedIso=");
        return StringBuilders.appendWithSuffix(sb, this.modifiedIso, ")");
    }
}
