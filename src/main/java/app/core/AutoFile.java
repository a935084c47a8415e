/*
 * Holds a named text content as an immutable value; equality, hash and string form come from the
 * name and content, plus a fixed editable flag.
 */
package app.core;

import java.util.Objects;

public final class AutoFile extends BaseHolder {
    public final String content;
    public final String name;
    public AutoFile(String name, String content) {
        this.name = name;
        this.content = content;
    }
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoFile)) {
            return false;
        }
        AutoFile autoFile = (AutoFile)other;
        // name is compared with a direct equals call, so it must be non-null, while content goes
        // through Objects.equals and may be null.
        if (!this.name.equals(autoFile.name)) {
            return false;
        }
        if (!Objects.equals(this.content, autoFile.content)) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        int hash = BackupUtils.hashStep(this.name.hashCode() * 31, 31, this.content);
        return Boolean.hashCode(true) + hash;
    }
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("AutoFile(name=").append(this.name).append(", content="), this.content, ", editable=true)");
    }
}
