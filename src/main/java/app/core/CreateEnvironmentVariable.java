/*
 * Route value describing an environment variable to create, compared and hashed over key, value
 * and note, with a toString such as CreateEnvironmentVariable(key=A, value=b, note=null).
 */
package app.core;

public final class CreateEnvironmentVariable extends AppRoute {
    public final String key;
    public final String value;
    public final String note;

    public CreateEnvironmentVariable(String key, String value, String note) {
        super();
        // Only key is checked; value and note are stored as given, and hashCode treats a null note
        // as 0.
        AppUtilsKt2.requireParamNonNull(key, "key");
        this.key = key;
        this.value = value;
        this.note = note;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateEnvironmentVariable)) {
            return false;
        }
        CreateEnvironmentVariable other = (CreateEnvironmentVariable) o;
        if (!AppUtilsKt2.objectsEqual(key, other.key)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(value, other.value)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(note, other.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the key's hash times 31, mixes in value through
        // HashCombine.addString, then adds the note's hash, so a change to any of the three fields
        // feeds into the result.
        int mixed = HashCombine.addString(key.hashCode() * 31, 31, value);
        return (note == null ? 0 : note.hashCode()) + mixed;
    }

    @Override
    public final String toString() {
        return "CreateEnvironmentVariable(key=" + key + ", value=" + value + ", note=" + note + ")";
    }
}
