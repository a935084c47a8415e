/*
 * Annotation marker wrapping one string; equality and hash follow that string, and toString
 * renders it as "StringAnnotation(value=...)".
 */
package app.core;

public final class StringAnnotation implements AnnotationMarker {
    public final String value;

    public StringAnnotation(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        // instanceof rules out null and other types before the values are compared.
        return (obj instanceof StringAnnotation) && Checks.areEqual(this.value, ((StringAnnotation) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return FormatUtils.closeWith(new StringBuilder("StringAnnotation(value="), this.value, ')');
    }
}
