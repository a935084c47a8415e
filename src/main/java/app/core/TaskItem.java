/*
 * Immutable checklist entry pairing a checked flag with its text; equality covers both. hashCode
 * is text.hashCode() plus the flag's hash times 31 and needs non-null text, while equals accepts
 * null text.
 */
package app.core;

public final class TaskItem {

    public final boolean checked;

    public final String text;

    public TaskItem(boolean z, String str) {
        this.checked = z;
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskItem)) {
            return false;
        }
        TaskItem other = (TaskItem) obj;
        return this.checked == other.checked && AppUtilsKt2.objectsEqual(this.text, other.text);
    }

    public final int hashCode() {
        return this.text.hashCode() + (Boolean.hashCode(this.checked) * 31);
    }

    public final String toString() {
        return "TaskItem(checked=" + this.checked + ", text=" + this.text + ")";
    }
}
