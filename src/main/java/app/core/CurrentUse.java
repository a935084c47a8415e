/*
 * Immutable value that records which provider and model are in use, along with its capability
 * list, a cloud flag and the provider instance id. Equality, hashing and the text form all cover
 * the same five fields, so two instances built from equal parts compare equal and hash alike.
 */
package app.core;

import java.util.ArrayList;

public final class CurrentUse {
    public final String providerLabel;

    public final String modelName;

    public final ArrayList capabilities;

    public final boolean isCloud;

    public final String providerInstanceId;

    /**
     * The three strings are checked for null on entry, but capabilities is stored as the same list
     * object, so later changes to that list show up in equals, hashCode and toString.
     */
    public CurrentUse(String providerLabel, String modelName, ArrayList capabilities, boolean isCloud, String providerInstanceId) {
        AppUtilsKt2.checkParameterNotNull(providerLabel, "providerLabel");
        AppUtilsKt2.checkParameterNotNull(modelName, "modelName");
        AppUtilsKt2.checkParameterNotNull(providerInstanceId, "providerInstanceId");
        this.providerLabel = providerLabel;
        this.modelName = modelName;
        this.capabilities = capabilities;
        this.isCloud = isCloud;
        this.providerInstanceId = providerInstanceId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once, and any object that is not a CurrentUse, null included,
        // gives false. Otherwise fields are compared label first, and the first mismatch ends the
        // check.
        if (this != obj) {
            if (obj instanceof CurrentUse) {
                CurrentUse currentUse = (CurrentUse) obj;
                String otherLabel = currentUse.providerLabel;
                if (AppUtilsKt2.objectsEqual(this.providerLabel, otherLabel)) {
                    String otherModel = currentUse.modelName;
                    if (!AppUtilsKt2.objectsEqual(this.modelName, otherModel) || !this.capabilities.equals(currentUse.capabilities) || this.isCloud != currentUse.isCloud || !AppUtilsKt2.objectsEqual(this.providerInstanceId, currentUse.providerInstanceId)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, with 31 passed as the
        // multiplier at each step and the instance id hash added last.
        int hash = BackupUtils.combineStringHash(this.providerLabel.hashCode() * 31, 31, this.modelName);
        boolean cloud = this.isCloud;
        return this.providerInstanceId.hashCode() + BackupUtils.combineBooleanHash(FormatUtils.combineHash(this.capabilities, hash, 31), 31, cloud);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CurrentUse(providerLabel=");
        sb.append(this.providerLabel);
        sb.append(", modelName=");
        sb.append(this.modelName);
        sb.append(", capabilities=");
        sb.append(this.capabilities);
        sb.append(", isCloud=");
        sb.append(this.isCloud);
        sb.append(", providerInstanceId=");
        return StringBuilders.finish(sb, this.providerInstanceId, ")");
    }
}
