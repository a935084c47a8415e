/*
 * Stores one value behind Kotlin's ReadWriteProperty delegate interface and lets subclasses veto
 * or react to writes. getValue returns the stored value as is. setValue first asks beforeChange,
 * which allows every write unless overridden. Only an accepted write replaces the value, and then
 * afterChange runs with the old and new values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class ObservableValue implements ReadWriteProperty {
    private Object value;

    public ObservableValue(Object obj) {
        this.value = obj;
    }

    public abstract void afterChange(KProperty property, Object obj, Object obj2);

    /**
     * Returning false makes setValue keep the current value and skip afterChange.
     */
    public boolean beforeChange(KProperty property, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public Object getValue(Object obj, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, KProperty property, Object obj2) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The old value is captured before the write so that both hooks see the pair, for example
        // old 1 and new 2.
        Object obj3 = this.value;
        if (beforeChange(property, obj3, obj2)) {
            this.value = obj2;
            afterChange(property, obj3, obj2);
        }
    }

    public String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }
}
