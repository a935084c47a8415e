/*
 * Pairs a required name with a root directory as a value object that is compared and hashed by
 * both fields.
 */
package app.core;

import java.io.File;

public final class MountEntry2 {
    public final String name;

    public final File root;

    public MountEntry2(File root, String name) {
        super();
        // A null name is rejected here, so equals and hashCode can rely on it.
        ConstructorArgument2.checkParameterNotNull(name, "name");
        this.name = name;
        this.root = root;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof MountEntry2)) {
            return false;
        }
        MountEntry2 other = (MountEntry2) p1;
        if (!ConstructorArgument2.objectsEqual(this.name, other.name)) {
            return false;
        }
        if (!ConstructorArgument2.objectsEqual(this.root, other.root)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // equals tolerates a null root, but hashCode calls root.hashCode directly, so a null root
        // throws here.
        int i = this.name.hashCode() * 31;
        return i + this.root.hashCode();
    }

    @Override
    public final String toString() {
        return "MountEntry(name=" + this.name + ", root=" + this.root + ')';
    }
}
