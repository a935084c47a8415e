/*
 * An immutable value that pairs a ProviderInstance with a label, an entry list and a cloud flag,
 * with equals, hashCode and toString defined over those four fields.
 */
package app.core;

import java.util.ArrayList;

public final class Section {
    public final ArrayList entries;
    public final boolean isCloud;
    public final String label;
    public final ProviderInstance instance;

    public Section(ProviderInstance providerInstance, String string, ArrayList arrayList, boolean bl) {
        // Only label is checked for null here. equals and hashCode call methods on instance and
        // entries directly, so both are expected to be non-null.
        AppUtilsKt2.checkParameterNotNull(string, "label");
        this.instance = providerInstance;
        this.label = string;
        this.entries = arrayList;
        this.isCloud = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Section)) {
            return false;
        }
        object = (Section)object;
        if (!this.instance.equals(((Section)object).instance)) {
            return false;
        }
        // label is compared through objectsEqual, while instance and entries use their own equals.
        if (!AppUtilsKt2.objectsEqual(this.label, ((Section)object).label)) {
            return false;
        }
        if (!this.entries.equals(((Section)object).entries)) {
            return false;
        }
        return this.isCloud == ((Section)object).isCloud;
    }

    @Override
    public final int hashCode() {
        // Folds in the same four fields that equals compares, so equal sections produce the same
        // hash.
        int n = this.instance.hashCode() * 31;
        n = BackupUtils.combineStringHash(n, 31, this.label);
        n = FormatUtils.combineListHash(this.entries, n, 31);
        return Boolean.hashCode(this.isCloud) + n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Section(instance=");
        stringBuilder.append(this.instance);
        stringBuilder.append(", label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", entries=");
        stringBuilder.append(this.entries);
        stringBuilder.append(", isCloud=");
        // The output has the form Section(instance=..., label=..., entries=..., isCloud=...), with
        // finishWithBoolean appending the flag and the closing parenthesis.
        return FormatUtils.finishWithBoolean(stringBuilder, this.isCloud, ")");
    }
}
