/*
 * Pairs a kind with an optional id as a value object that is compared and hashed on both fields.
 */
package app.core;

public final class MemorySource {
    public final String id;
    public final String kind;

    public MemorySource(String kind, String id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemorySource)) {
            return false;
        }
        MemorySource memorySource = (MemorySource) obj;
        if (!AppUtilsKt2.objectsEqual(this.kind, memorySource.kind)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.id, memorySource.id);
    }

    @Override
    public final int hashCode() {
        // id may be null and then adds 0, but kind is dereferenced, so a null kind makes hashCode
        // throw. Example: kind "a" with a null id gives 97 × 31 = 3007.
        int hash = this.kind.hashCode() * 31;
        String id = this.id;
        return hash + (id == null ? 0 : id.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MemorySource(kind=");
        sb.append(this.kind);
        sb.append(", id=");
        return Messages.appendAndBuild(sb, this.id, ")");
    }
}
