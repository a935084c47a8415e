/*
 * Holds one thinking rule of a provider instance in the shape it takes in a backup, built either
 * directly or by kotlinx.serialization decoding. The eleven-argument constructor rejects a null id
 * or instanceId and stores every other value as given, nulls included. The decoding constructor
 * takes a presence mask in which bit n stands for field n in declaration order. It requires the id
 * and instanceId bits and fills each absent field with its default. equals, hashCode and toString
 * all cover the same eleven fields.
 */
package app.core;

import com.priviren.app.backup.BackupThinkingRuleRecord$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A thinking rule of a provider instance as carried in a backup: where it applies (scopeKind,
 * scopePattern), the wire format it sets, the echo options, its label and timestamps.
 */
@Serializable
public final class MemoryRecord {
    public static final BackupThinkingRuleRecord$Companion Companion = new BackupThinkingRuleRecord$Companion();
    public final String id;
    public final String instanceId;
    public final int sortOrder;
    public final String scopeKind;
    public final String scopePattern;
    public final String wireFormatJson;
    public final String echoField;
    public final String echoTiming;
    public final String label;
    public final String createdAt;
    public final String updatedAt;

    public MemoryRecord(String id, String instanceId, int sortOrder, String scopeKind, String scopePattern, String wireFormatJson, String echoField, String echoTiming, String label, String createdAt, String updatedAt) {
        // Only these two are checked; the remaining parameters may be null.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(instanceId, "instanceId");
        this.id = id;
        this.instanceId = instanceId;
        this.sortOrder = sortOrder;
        this.scopeKind = scopeKind;
        this.scopePattern = scopePattern;
        this.wireFormatJson = wireFormatJson;
        this.echoField = echoField;
        this.echoTiming = echoTiming;
        this.label = label;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Decoding constructor: bit n of mask marks field n as present. id and instanceId are
     * required; the others default to sortOrder 0, scopeKind "allModels", wireFormatJson "{}",
     * label "" and null.
     */
    public MemoryRecord(int mask, String id, String instanceId, int sortOrder, String scopeKind, String scopePattern, String wireFormatJson, String echoField, String echoTiming, String label, String createdAt, String updatedAt) {
        // Bit 1 is id and bit 2 is instanceId, so mask & 3 must equal 3. For example, mask 5 (id
        // and sortOrder present, instanceId absent) gives 1 and throws the missing-field exception
        // with required mask 3 and the serializer's descriptor.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, RecordSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.instanceId = instanceId;
        // Each later field keeps the decoded value only when its bit is set: mask 7 keeps
        // sortOrder, while mask 3 leaves it 0.
        this.sortOrder = (mask & 4) == 0 ? 0 : sortOrder;
        // An absent scopeKind reads as "allModels" and an absent wireFormatJson as an empty JSON
        // object, not as null.
        this.scopeKind = (mask & 8) == 0 ? "allModels" : scopeKind;
        this.scopePattern = (mask & 16) == 0 ? null : scopePattern;
        this.wireFormatJson = (mask & 32) == 0 ? "{}" : wireFormatJson;
        this.echoField = (mask & 64) == 0 ? null : echoField;
        this.echoTiming = (mask & 128) == 0 ? null : echoTiming;
        // label defaults to an empty string, while scopePattern, echoField, echoTiming and both
        // timestamps default to null.
        this.label = (mask & 256) == 0 ? "" : label;
        this.createdAt = (mask & 512) == 0 ? null : createdAt;
        this.updatedAt = (mask & 1024) == 0 ? null : updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryRecord)) {
            return false;
        }
        MemoryRecord other = (MemoryRecord) obj;
        // sortOrder is compared with == and every other field through objectsEqual, so two records
        // are equal only when all eleven fields match.
        return AppUtilsKt2.objectsEqual(this.id, other.id) && AppUtilsKt2.objectsEqual(this.instanceId, other.instanceId) && this.sortOrder == other.sortOrder && AppUtilsKt2.objectsEqual(this.scopeKind, other.scopeKind) && AppUtilsKt2.objectsEqual(this.scopePattern, other.scopePattern) && AppUtilsKt2.objectsEqual(this.wireFormatJson, other.wireFormatJson) && AppUtilsKt2.objectsEqual(this.echoField, other.echoField) && AppUtilsKt2.objectsEqual(this.echoTiming, other.echoTiming) && AppUtilsKt2.objectsEqual(this.label, other.label) && AppUtilsKt2.objectsEqual(this.createdAt, other.createdAt) && AppUtilsKt2.objectsEqual(this.updatedAt, other.updatedAt);
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null test and relies on the constructors to set it. Each
        // following field multiplies the running value by 31 and adds its hash, 0 for null, or
        // sortOrder itself.
        int result = this.id.hashCode();
        result = result * 31 + (this.instanceId == null ? 0 : this.instanceId.hashCode());
        result = result * 31 + this.sortOrder;
        result = result * 31 + (this.scopeKind == null ? 0 : this.scopeKind.hashCode());
        result = result * 31 + (this.scopePattern == null ? 0 : this.scopePattern.hashCode());
        result = result * 31 + (this.wireFormatJson == null ? 0 : this.wireFormatJson.hashCode());
        result = result * 31 + (this.echoField == null ? 0 : this.echoField.hashCode());
        result = result * 31 + (this.echoTiming == null ? 0 : this.echoTiming.hashCode());
        result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
        result = result * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "MemoryRecord(id=" + this.id + ", instanceId=" + this.instanceId + ", sortOrder=" + this.sortOrder + ", scopeKind=" + this.scopeKind + ", scopePattern=" + this.scopePattern + ", wireFormatJson=" + this.wireFormatJson + ", echoField=" + this.echoField + ", echoTiming=" + this.echoTiming + ", label=" + this.label + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }
}
