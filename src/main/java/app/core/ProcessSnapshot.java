/*
 * Immutable value describing a process: its state, version, uid, Sui and root flags, binder
 * descriptor and permission error. The constructor takes a bitmask that picks which arguments are
 * replaced by defaults. equals, hashCode and toString cover all seven fields.
 */
package app.core;

public final class ProcessSnapshot {
    public final String binderDescriptor;
    public final boolean isRoot;
    public final boolean isSui;
    public final String permissionError;
    public final ProcessState state;
    public final int uid;
    public final int version;

    // Set bits in defaultsMask replace the matching argument with its default value.
    public ProcessSnapshot(ProcessState state, int version, int uid, boolean isSui, boolean isRoot, String binderDescriptor, String permissionError, int defaultsMask) {
        // Bit value 1 is never tested, so state is always taken as given. The defaults are -1 for
        // version and uid, false for both flags, and null for both strings. For example, mask 6
        // (2|4) sets version and uid to -1 and keeps the other arguments.
        version = (defaultsMask & 2) != 0 ? -1 : version;
        uid = (defaultsMask & 4) == 0 ? uid : -1;
        isSui = (defaultsMask & 8) != 0 ? false : isSui;
        isRoot = (defaultsMask & 16) != 0 ? false : isRoot;
        String descriptor = (defaultsMask & 32) != 0 ? null : binderDescriptor;
        String error = (defaultsMask & 64) != 0 ? null : permissionError;
        // State is stored without a null check, but hashCode calls state.hashCode(), so state must
        // be non-null.
        this.state = state;
        this.version = version;
        this.uid = uid;
        this.isSui = isSui;
        this.isRoot = isRoot;
        this.binderDescriptor = descriptor;
        this.permissionError = error;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessSnapshot)) {
            return false;
        }
        ProcessSnapshot snapshot = (ProcessSnapshot) other;
        // State is compared by reference, not with equals.
        if (this.state != snapshot.state) {
            return false;
        }
        if (this.version != snapshot.version) {
            return false;
        }
        if (this.uid != snapshot.uid) {
            return false;
        }
        if (this.isSui != snapshot.isSui) {
            return false;
        }
        if (this.isRoot != snapshot.isRoot) {
            return false;
        }
        // Descriptor and error may be null, and two nulls count as equal.
        if (!AppUtilsKt2.objectsEqual(this.binderDescriptor, snapshot.binderDescriptor)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.permissionError, snapshot.permissionError)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in the same order equals checks them, using factor 31 at each step. A
        // null descriptor or error adds 0, so equal snapshots hash alike.
        int i = this.state.hashCode() * 31;
        int versionHash = Strings.combineIntHash(this.version, i, 31);
        boolean isSui = this.isSui;
        int i2 = BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(Strings.combineIntHash(this.uid, versionHash, 31), 31, isSui), 31, this.isRoot);
        String str = this.binderDescriptor;
        int descriptorHash = i2 + (str == null ? 0 : str.hashCode());
        String str2 = this.permissionError;
        return (descriptorHash * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        // The printed label is "Snapshot(", not the class name.
        StringBuilder sb = new StringBuilder().append("Snapshot(state=").append(this.state).append(", version=").append(this.version).append(", uid=").append(this.uid).append(", isSui=").append(this.isSui).append(", isRoot=").append(this.isRoot).append(", binderDescriptor=").append(this.binderDescriptor).append(", permissionError=");
        String permissionError = this.permissionError;
        return StringBuilders.appendTail(sb, permissionError, ")");
    }
}
