/*
 * Holds one immutable record of counters tied to a signature, task kind, skill id and version,
 * together with a spec, a status, a JSON anchors string and an update time. Changes are made by
 * building a new instance with copy, which keeps the identifying fields and spec and replaces the
 * counters. smoothedPassRate turns the counters into a score between 0 and 1. equals, hashCode and
 * toString cover all thirteen fields.
 */
package app.core;

public final class EvalRecord {
    public final String signature;
    public final String taskKind;
    public final String skillId;
    public final int version;
    public final String spec;
    public final EvalStatus status;
    public final int applied;
    public final int passed;
    public final int failed;
    public final int falseReject;
    public final int falseRejectStreak;
    public final String anchorsJson;
    public final long updatedAt;

    /**
     * Only skillId goes through the null check here; the other reference fields are stored as
     * given.
     */
    public EvalRecord(String signature, String taskKind, String skillId, int version, String spec, EvalStatus status, int applied, int passed, int failed, int falseReject, int falseRejectStreak, String anchorsJson, long updatedAt) {
        AppUtilsKt2.checkParameterNotNull(skillId, "skillId");
        this.signature = signature;
        this.taskKind = taskKind;
        this.skillId = skillId;
        this.version = version;
        this.spec = spec;
        this.status = status;
        this.applied = applied;
        this.passed = passed;
        this.failed = failed;
        this.falseReject = falseReject;
        this.falseRejectStreak = falseRejectStreak;
        this.anchorsJson = anchorsJson;
        this.updatedAt = updatedAt;
    }

    /**
     * Copies the record with new counters; bit 0x20 of the mask keeps the old status,
     * bit 0x1000 keeps the old update time.
     */
    public static EvalRecord copy(EvalRecord record, EvalStatus status, int applied, int passed, int failed, int falseReject, int falseRejectStreak, long updatedAt, int mask) {
        // Whatever the mask, the identifying fields, version, spec and anchors JSON are taken from
        // the old record, and every counter comes from the arguments. Mask bits other than 0x20
        // and 0x1000 are ignored. With mask 0x1020 both status and time are kept; with 0 both come
        // from the arguments.
        String signature = record.signature;
        String taskKind = record.taskKind;
        String spec = record.spec;
        EvalStatus newStatus;
        if ((mask & 0x20) != 0) {
            newStatus = record.status;
        } else {
            newStatus = status;
        }
        String anchorsJson = record.anchorsJson;
        long newUpdatedAt = (mask & 0x1000) != 0 ? record.updatedAt : updatedAt;
        String skillId = record.skillId;
        AppUtilsKt2.checkParameterNotNull(skillId, "skillId");
        // This check runs after the mask choice, so a null status argument reaches it only when
        // bit 0x20 is clear.
        AppUtilsKt2.checkParameterNotNull(newStatus, "status");
        return new EvalRecord(signature, taskKind, skillId, record.version, spec, newStatus, applied, passed, failed, falseReject, falseRejectStreak, anchorsJson, newUpdatedAt);
    }

    /**
     * Negative counters count as zero. The score is (passed + 1) / (passed + failed + 2 ×
     * falseReject + 2), so each false reject weighs like two failures, and the denominator is at
     * least 2. A fresh record with all zeros scores 0.5; passed 8, failed 1 and falseReject 1 give
     * 9 / 13, about 0.69.
     */
    public final double smoothedPassRate() {
        int i = this.passed;
        if (i < 0) {
            i = 0;
        }
        int i2 = this.failed;
        if (i2 < 0) {
            i2 = 0;
        }
        int i3 = this.falseReject;
        if (i3 < 0) {
            i3 = 0;
        }
        return (i + 1.0d) / ((i3 * 2.0d) + (i + i2) + 2.0d);
    }

    /**
     * All thirteen fields must match: status is compared with ==, the other object fields through
     * objectsEqual, and the numbers by value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvalRecord)) {
            return false;
        }
        EvalRecord evalRecord = (EvalRecord) obj;
        String signature = evalRecord.signature;
        if (!AppUtilsKt2.objectsEqual(this.signature, signature)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(taskKind, evalRecord.taskKind) && AppUtilsKt2.objectsEqual(skillId, evalRecord.skillId) && version == evalRecord.version && AppUtilsKt2.objectsEqual(spec, evalRecord.spec) && status == evalRecord.status && applied == evalRecord.applied && passed == evalRecord.passed && failed == evalRecord.failed && falseReject == evalRecord.falseReject && falseRejectStreak == evalRecord.falseRejectStreak && AppUtilsKt2.objectsEqual(anchorsJson, evalRecord.anchorsJson) && updatedAt == evalRecord.updatedAt;
    }

    /**
     * Folds the same thirteen fields as equals, each step with a factor of 31, so equal records
     * get equal hashes.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.updatedAt) + StringHashing.combineStringHash(IntHashing.combineIntHash(this.falseRejectStreak, IntHashing.combineIntHash(this.falseReject, IntHashing.combineIntHash(this.failed, IntHashing.combineIntHash(this.passed, IntHashing.combineIntHash(this.applied, (this.status.hashCode() + StringHashing.combineStringHash(IntHashing.combineIntHash(this.version, StringHashing.combineStringHash(StringHashing.combineStringHash(this.signature.hashCode() * 31, 31, this.taskKind), 31, this.skillId), 31), 31, this.spec)) * 31, 31), 31), 31), 31), 31), 31, this.anchorsJson);
    }

    /**
     * The text starts with "Record(" and lists every field in declaration order.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Record(signature=");
        sb.append(this.signature);
        sb.append(", taskKind=");
        sb.append(this.taskKind);
        sb.append(", skillId=");
        sb.append(this.skillId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", spec=");
        sb.append(this.spec);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", applied=");
        sb.append(this.applied);
        sb.append(", passed=");
        sb.append(this.passed);
        sb.append(", failed=");
        sb.append(this.failed);
        sb.append(", falseReject=");
        sb.append(this.falseReject);
        sb.append(", falseRejectStreak=");
        sb.append(this.falseRejectStreak);
        sb.append(", anchorsJson=");
        sb.append(this.anchorsJson);
        sb.append(", updatedAt=");
        // The last field and the closing parenthesis are appended by FormatUtils.appendValue,
        // whose String result is returned.
        return FormatUtils.appendValue(this.updatedAt, ")", sb);
    }
}
