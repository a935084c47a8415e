/*
 * Value type for one selectable file in a picker, comparing and hashing file, label, section and
 * defaultChecked together.
 */
package app.core;

import java.io.File;

/** 选择器的一条可选目标：文件、展示名、分组号、默认是否勾选。 */
public final class PickableEntry {
    public final File file;
    public final String label;
    public final int section;
    public final boolean defaultChecked;

    public PickableEntry(File file, String label, int section, boolean defaultChecked) {
        // Only label is null-checked; file is dereferenced by equals and hashCode, so it must be
        // non-null as well.
        AppUtilsKt2.checkParameterNotNull(label, "label");
        this.file = file;
        this.label = label;
        this.section = section;
        this.defaultChecked = defaultChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PickableEntry)) {
            return false;
        }
        PickableEntry pickableEntry = (PickableEntry) other;
        // File.equals compares abstract pathnames, so separately built File objects naming the
        // same path match; the checks stop at the first differing field.
        if (!this.file.equals(pickableEntry.file)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.label, pickableEntry.label)) {
            return false;
        }
        if (this.section != pickableEntry.section) {
            return false;
        }
        return this.defaultChecked == pickableEntry.defaultChecked;
    }

    public final int hashCode() {
        int m = BackupUtils.combineStringHash(this.file.hashCode() * 31, 31, this.label);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so entries differing only in
        // defaultChecked hash apart.
        return Boolean.hashCode(this.defaultChecked) + Strings.combineIntHash(this.section, m, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PickableEntry(file=");
        sb.append(this.file);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", section=");
        sb.append(this.section);
        sb.append(", defaultChecked=");
        return FormatUtils.appendBooleanAndClose(sb, this.defaultChecked, ")");
    }
}
