/*
 * An immutable value holding a model group's id and name together with its primary model entry.
 * Equality and hashing both use all three fields.
 */
package app.core;

public final class DefaultModel {

    public final String groupId;

    public final String groupName;

    public final ModelEntry3 primary;

    public DefaultModel(final String groupId, final String groupName, final ModelEntry3 primary) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.primary = primary;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultModel)) {
            return false;
        }
        final DefaultModel defaultModel = (DefaultModel) obj;
        // Fields are compared in declaration order through AppUtilsKt2.objectsEqual, and the first
        // mismatch returns false.
        if (!AppUtilsKt2.objectsEqual(this.groupId, defaultModel.groupId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.groupName, defaultModel.groupName)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.primary, defaultModel.primary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String groupId = this.groupId;
        int hashCode = 0;
        int hashCode2;
        if (groupId == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = groupId.hashCode();
        }
        final String groupName = this.groupName;
        int hashCode3;
        if (groupName == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = groupName.hashCode();
        }
        final ModelEntry3 primary = this.primary;
        if (primary != null) {
            hashCode = primary.hashCode();
        }
        // The hash is (h(groupId) * 31 + h(groupName)) * 31 + h(primary), with a null field
        // counting as 0. All fields null gives 0, and a groupId hashing to 1 with the other fields
        // null gives 961.
        return (hashCode3 + hashCode2 * 31) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "DefaultModel(groupId=" + this.groupId + ", groupName=" + this.groupName + ", primary=" + this.primary + ")";
    }
}
