/*
 * Wraps a non-null MemoryToolRecord as the Get variant of BaseHolder, with equality, hash and the
 * Get(record=...) string all delegated to that record. The constructor rejects a null record
 * through Intrinsics before storing it.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class GetAction extends BaseHolder {
    public final MemoryToolRecord record;

    public GetAction(MemoryToolRecord memoryToolRecord) {
        super();
        Intrinsics.checkNotNullParameter(memoryToolRecord, "record");
        this.record = memoryToolRecord;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetAction)) {
            return false;
        }
        GetAction getAction = (GetAction) obj;
        return Intrinsics.areEqual(this.record, getAction.record);
    }

    @Override
    public final int hashCode() {
        return this.record.hashCode();
    }

    @Override
    public final String toString() {
        return "Get(record=" + this.record + ")";
    }
}
