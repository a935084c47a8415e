/*
 * Immutable value describing a skill by id, name, description and path. All four are required to
 * be non-null, and equals, hashCode and toString cover them in that order.
 */
package app.core;

public final class SkillDescriptor {
    public final String description;
    public final String id;
    public final String name;
    public final String path;

    public SkillDescriptor(String id, String name, String description, String path) {
        // Each null argument throws at construction and names its parameter. This lets hashCode
        // call hashCode on every field without null checks.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(description, "description");
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.id = id;
        this.name = name;
        this.description = description;
        this.path = path;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkillDescriptor)) {
            return false;
        }
        SkillDescriptor skillDescriptor = (SkillDescriptor) obj;
        // Descriptors are equal only when all four strings match.
        if (!AppUtilsKt2.objectsEqual(this.id, skillDescriptor.id)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.name, skillDescriptor.name)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.description, skillDescriptor.description)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.path, skillDescriptor.path)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The id's hash is multiplied by 31, then name and description are folded in with factor
        // 31, and the path's hash is added last without another multiply.
        return this.path.hashCode() + BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.name), 31, this.description);
    }

    public String toString() {
        // Output looks like "SkillDescriptor(id=a, name=b, description=c, path=d)".
        StringBuilder sb = new StringBuilder().append("SkillDescriptor(id=").append(this.id).append(", name=").append(this.name).append(", description=").append(this.description).append(", path=");
        String path = this.path;
        return StringBuilders.appendTail(sb, path, ")");
    }
}
