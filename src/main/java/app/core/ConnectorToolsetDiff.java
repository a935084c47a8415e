/*
 * Value holder for five lists that sort connector tools into added, removed, changed,
 * schema-changed and unchanged groups. equals, hashCode and toString all cover the five lists in
 * that same order, like a data class. The fields are final, so a diff's list references never
 * change after construction.
 */
package app.core;

import java.util.List;

public final class ConnectorToolsetDiff {
    public final List added;
    public final List removed;
    public final List changed;
    public final List schemaChanged;
    public final List unchanged;

    /**
     * The arguments are assigned by position, so callers must pass the lists in the order added,
     * removed, changed, schemaChanged, unchanged.
     */
    public ConnectorToolsetDiff(List list, List list2, List list3, List list4, List list5) {
        this.added = list;
        this.removed = list2;
        this.changed = list3;
        this.schemaChanged = list4;
        this.unchanged = list5;
    }

    /**
     * Compares the lists with objectsEqual in field order and returns false at the first mismatch.
     * Two diffs holding equal lists in every slot are therefore equal even if the list instances
     * differ.
     */
    public final boolean equals(Object obj) {
        List list;
        List list2;
        List list3;
        List list4;
        List list5;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorToolsetDiff)) {
            return false;
        }
        ConnectorToolsetDiff connectorToolsetDiff = (ConnectorToolsetDiff) obj;
        List list6 = connectorToolsetDiff.added;
        list = this.added;
        if (!AppUtilsKt2.objectsEqual(list, list6)) {
            return false;
        }
        list2 = this.removed;
        if (!AppUtilsKt2.objectsEqual(list2, connectorToolsetDiff.removed)) {
            return false;
        }
        list3 = this.changed;
        if (!AppUtilsKt2.objectsEqual(list3, connectorToolsetDiff.changed)) {
            return false;
        }
        list4 = this.schemaChanged;
        if (!AppUtilsKt2.objectsEqual(list4, connectorToolsetDiff.schemaChanged)) {
            return false;
        }
        list5 = this.unchanged;
        if (!AppUtilsKt2.objectsEqual(list5, connectorToolsetDiff.unchanged)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iCombineListHash;
        int iCombineListHash2;
        int iCombineListHash3;
        // The hash starts from added's hash times 31. Each combineListHash step then folds in the
        // next list with multiplier 31, and unchanged's hash is added last without another
        // multiply.
        iCombineListHash = FormatUtils.combineListHash(this.added.hashCode() * 31, 31, this.removed);
        iCombineListHash2 = FormatUtils.combineListHash(iCombineListHash, 31, this.changed);
        iCombineListHash3 = FormatUtils.combineListHash(iCombineListHash2, 31, this.schemaChanged);
        return this.unchanged.hashCode() + iCombineListHash3;
    }

    public final String toString() {
        String str;
        // The unchanged list is appended last through appendValueAndClose with a closing
        // parenthesis; the first four lists are appended directly after their labels.
        str = FormatUtils.appendValueAndClose(
                new StringBuilder("ConnectorToolsetDiff(added=").append(this.added)
                        .append(", removed=").append(this.removed)
                        .append(", changed=").append(this.changed)
                        .append(", schemaChanged=").append(this.schemaChanged)
                        .append(", unchanged="),
                this.unchanged, ")");
        return str;
    }
}
