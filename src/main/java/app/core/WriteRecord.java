/*
 * Value recording one tool call: id, tool name, argument hash and raw JSON arguments. equals and
 * hashCode also account for a result slot that is always null and a done flag that is always
 * false, and toString prints both constants.
 */
package app.core;

public final class WriteRecord {

    public final String toolCallId;
    public final String toolName;
    public final String argsHash;
    public final String argsJson;

    public WriteRecord(String toolCallId, String toolName, String argsHash, String argsJson) {
        // Only toolCallId is null-checked, yet equals and hashCode call methods on toolName and
        // argsHash, so those need non-null values as well.
        AppUtilsKt2.checkParameterNotNull(toolCallId, "toolCallId");
        this.toolCallId = toolCallId;
        this.toolName = toolName;
        this.argsHash = argsHash;
        this.argsJson = argsJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WriteRecord)) {
            return false;
        }
        WriteRecord writeRecord = (WriteRecord) obj;
        if (!AppUtilsKt2.objectsEqual(this.toolCallId, writeRecord.toolCallId)) {
            return false;
        }
        if (!this.toolName.equals(writeRecord.toolName)) {
            return false;
        }
        if (!this.argsHash.equals(writeRecord.argsHash)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.argsJson, writeRecord.argsJson)) {
            return false;
        }
        // The result is always null on both sides.
        if (!AppUtilsKt2.objectsEqual(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iCombineStringHash = BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.toolCallId.hashCode() * 31, 31, this.toolName), 31, this.argsHash);
        String str = this.argsJson;
        // 961 is 31 squared: one 31 step folds in the always-null result slot, which adds 0, and
        // the next makes room for the done flag, whose false hash is then added.
        int iHashCode = (iCombineStringHash + (str == null ? 0 : str.hashCode())) * 961;
        return Boolean.hashCode(false) + iHashCode;
    }

    @Override
    public final String toString() {
        // result and done are written as constant text rather than read from fields.
        return StringBuilderHelper.appendWithSuffix(new StringBuilder("WriteRecord(toolCallId=").append(this.toolCallId).append(", toolName=").append(this.toolName)
                .append(", argsHash=").append(this.argsHash).append(", argsJson="), this.argsJson, ", result=null, done=false)");
    }
}
