/*
 * Holds one tool's definition as an immutable value: name, optional title, description, read-only
 * and destructive hints, and the input schema JSON with its hash and byte size. Equality, hashing
 * and the text form all cover the same nine fields. Two definitions built from identical values
 * therefore behave as the same key in hash maps and sets.
 */
package app.core;

public final class ConnectorToolDefinition {
    public final String name;
    public final String title;
    public final String description;
    /**
     * Paired with readOnlyHintDeclared, and both take part in equals and hashCode, so a false hint
     * with the flag set differs from a false hint without it; destructiveHint uses a nullable
     * Boolean instead.
     */
    public final boolean readOnlyHint;
    public final boolean readOnlyHintDeclared;
    public final Boolean destructiveHint;
    public final String inputSchemaJson;
    public final String schemaHash;
    public final int schemaBytes;

    /**
     * title and destructiveHint may be null; the other four reference parameters are checked
     * before any field is assigned.
     */
    public ConnectorToolDefinition(String name, String title, String description, boolean readOnlyHint, boolean readOnlyHintDeclared, Boolean destructiveHint, String inputSchemaJson, String schemaHash, int schemaBytes) {
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(description, "description");
        AppUtilsKt2.checkParameterNotNull(inputSchemaJson, "inputSchemaJson");
        AppUtilsKt2.checkParameterNotNull(schemaHash, "schemaHash");
        this.name = name;
        this.title = title;
        this.description = description;
        this.readOnlyHint = readOnlyHint;
        this.readOnlyHintDeclared = readOnlyHintDeclared;
        this.destructiveHint = destructiveHint;
        this.inputSchemaJson = inputSchemaJson;
        this.schemaHash = schemaHash;
        this.schemaBytes = schemaBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorToolDefinition)) {
            return false;
        }
        ConnectorToolDefinition other = (ConnectorToolDefinition) obj;
        // A single differing field makes the result false, and that includes a null versus a
        // non-null title or destructiveHint; the booleans and schemaBytes are compared by value.
        if (!AppUtilsKt2.objectsEqual(this.name, other.name) || !AppUtilsKt2.objectsEqual(this.title, other.title) || !AppUtilsKt2.objectsEqual(this.description, other.description) || this.readOnlyHint != other.readOnlyHint || this.readOnlyHintDeclared != other.readOnlyHintDeclared || !AppUtilsKt2.objectsEqual(this.destructiveHint, other.destructiveHint) || !AppUtilsKt2.objectsEqual(this.inputSchemaJson, other.inputSchemaJson) || !AppUtilsKt2.objectsEqual(this.schemaHash, other.schemaHash) || this.schemaBytes != other.schemaBytes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, with a factor of 31 between steps. A null
        // title or destructiveHint contributes 0, and schemaBytes is added last.
        int hash = this.name.hashCode() * 31;
        String title = this.title;
        int hash2 = BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineStringHash((hash + (title == null ? 0 : title.hashCode())) * 31, 31, this.description), 31, this.readOnlyHint), 31, this.readOnlyHintDeclared);
        Boolean destructiveHint = this.destructiveHint;
        return Integer.hashCode(this.schemaBytes) + BackupUtils.combineStringHash(BackupUtils.combineStringHash((hash2 + (destructiveHint != null ? destructiveHint.hashCode() : 0)) * 31, 31, this.inputSchemaJson), 31, this.schemaHash);
    }

    @Override
    public final String toString() {
        // Produces text such as ConnectorToolDefinition(name=..., title=null, ...), in which null
        // fields are printed as null.
        StringBuilder builder = new StringBuilder("ConnectorToolDefinition(name=");
        builder.append(this.name);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", readOnlyHint=");
        builder.append(this.readOnlyHint);
        builder.append(", readOnlyHintDeclared=");
        builder.append(this.readOnlyHintDeclared);
        builder.append(", destructiveHint=");
        builder.append(this.destructiveHint);
        builder.append(", inputSchemaJson=");
        builder.append(this.inputSchemaJson);
        builder.append(", schemaHash=");
        builder.append(this.schemaHash);
        builder.append(", schemaBytes=");
        // Hands the builder, schemaBytes and the closing parenthesis to ComposerUtils.k and
        // returns its string.
        return ComposerUtils.k(builder, this.schemaBytes, ")");
    }
}
