/*
 * Holds an immutable description of a memory file and compares instances by all five fields.
 * equals and hashCode call methods on name, modifiedDate and preview directly, so those are
 * expected to be non-null. Only fileSize is checked for null in the constructor.
 */
package app.core;

/**
 * A memory file's name, scope, modification date, size and preview.
 */
public final class MemoryFileInfo {
    public final boolean isGlobal;
    public final String modifiedDate;
    public final String name;
    public final String fileSize;
    public final String preview;

    /**
     * The parameter order is name, modifiedDate, fileSize, preview and then isGlobal, which
     * differs from the order of the fields.
     */
    public MemoryFileInfo(String str, String str2, String str3, String str4, boolean z) {
        app.core.AppUtilsKt2.checkParameterNotNull(str3, "fileSize");
        this.name = str;
        this.isGlobal = z;
        this.modifiedDate = str2;
        this.fileSize = str3;
        this.preview = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.core.MemoryFileInfo)) {
            return false;
        }
        app.core.MemoryFileInfo memoryFileInfo = (app.core.MemoryFileInfo) obj;
        // fileSize goes through objectsEqual, while the other strings use String.equals on this
        // instance's value.
        return this.name.equals(memoryFileInfo.name) && this.isGlobal == memoryFileInfo.isGlobal && this.modifiedDate.equals(memoryFileInfo.modifiedDate) && app.core.AppUtilsKt2.objectsEqual(this.fileSize, memoryFileInfo.fileSize) && this.preview.equals(memoryFileInfo.preview);
    }

    public final int hashCode() {
        // The nested helper calls fold in the name's hash first, then isGlobal, modifiedDate and
        // fileSize, each with a factor of 31. The preview's hash is added last.
        return this.preview.hashCode() + app.core.BackupUtils.combineStringHash(app.core.BackupUtils.combineStringHash(app.core.BackupUtils.combineBooleanHash(this.name.hashCode() * 31, 31, this.isGlobal), 31, this.modifiedDate), 31, this.fileSize);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MemoryFileInfo(name=");
        sb.append(this.name);
        sb.append(", isGlobal=");
        sb.append(this.isGlobal);
        sb.append(", modifiedDate=");
        sb.append(this.modifiedDate);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", preview=");
        return app.core.StringBuilderUtils.appendWithSuffix(sb, this.preview, ")");
    }
}
