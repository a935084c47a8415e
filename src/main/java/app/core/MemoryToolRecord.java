/*
 * Immutable record of one memory tool call: a title, a write flag, preview and output text, and
 * optional written content and keywords. A mask constructor can null out the optional fields, and
 * copy replaces preview and writtenContent unless mask bits keep the old values. Both route to the
 * six-argument constructor, which rejects a null title, preview or output.
 */
package app.core;

public final class MemoryToolRecord {
    public final String keywords;
    public final String output;
    public final String preview;
    public final String title;
    public final boolean isWrite;
    public final String writtenContent;

    // bits 0x10 and 0x20 of the mask default writtenContent and keywords to null
    public MemoryToolRecord(String title, boolean isWrite, String preview, String output, String writtenContent, String keywords, int mask) {
        // Example: mask 0x30 builds a record with writtenContent and keywords both null, whatever
        // was passed. Mask 0 keeps both arguments.
        this(title, preview, output, (mask & 0x10) != 0 ? null : writtenContent, (mask & 0x20) != 0 ? null : keywords, isWrite);
    }

    // bit 4 of the mask keeps the current preview
    public static MemoryToolRecord copy(MemoryToolRecord memoryToolRecord, String preview, String writtenContent, int mask) {
        String title = memoryToolRecord.title;
        boolean isWrite = memoryToolRecord.isWrite;
        // Example: mask 4 keeps the source preview and ignores the preview argument. Mask 0 uses
        // the argument instead.
        String newPreview = (mask & 4) != 0 ? memoryToolRecord.preview : preview;
        String output = memoryToolRecord.output;
        String keywords = memoryToolRecord.keywords;
        // title, isWrite, output and keywords always come from the source record. writtenContent
        // comes from the argument unless mask bit 0x10 keeps the old value.
        return new MemoryToolRecord(title, newPreview, output, (mask & 0x10) != 0 ? memoryToolRecord.writtenContent : writtenContent, keywords, isWrite);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryToolRecord)) {
            return false;
        }
        MemoryToolRecord memoryToolRecord = (MemoryToolRecord) obj;
        // Records are equal only when all six fields match. Two records that differ only in
        // keywords are therefore distinct.
        if (AppUtilsKt2.objectsEqual(this.title, memoryToolRecord.title) && this.isWrite == memoryToolRecord.isWrite && AppUtilsKt2.objectsEqual(this.preview, memoryToolRecord.preview) && AppUtilsKt2.objectsEqual(this.output, memoryToolRecord.output) && AppUtilsKt2.objectsEqual(this.writtenContent, memoryToolRecord.writtenContent) && AppUtilsKt2.objectsEqual(this.keywords, memoryToolRecord.keywords)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Title, isWrite, preview and output are folded with multiplier 31, then writtenContent
        // and keywords are added, each counting as 0 when null. title.hashCode relies on the
        // constructor's non-null check.
        int hash = BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineBooleanHash(this.title.hashCode() * 31, 31, this.isWrite), 31, this.preview), 31, this.output);
        String str = this.writtenContent;
        int partial = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.keywords;
        return partial + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MemoryToolRecord(title=");
        sb.append(this.title);
        sb.append(", isWrite=");
        sb.append(this.isWrite);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", output=");
        sb.append(this.output);
        sb.append(", writtenContent=");
        sb.append(this.writtenContent);
        sb.append(", keywords=");
        return StringBuilders.appendPair(sb, this.keywords, ")");
    }

    /**
     * The argument order differs from the mask constructor, with isWrite last here. writtenContent
     * and keywords may be null.
     */
    public MemoryToolRecord(String title, String preview, String output, String writtenContent, String keywords, boolean isWrite) {
        AppUtilsKt2.checkParameterNotNull(title, "title");
        AppUtilsKt2.checkParameterNotNull(preview, "preview");
        AppUtilsKt2.checkParameterNotNull(output, "output");
        this.title = title;
        this.isWrite = isWrite;
        this.preview = preview;
        this.output = output;
        this.writtenContent = writtenContent;
        this.keywords = keywords;
    }
}
