/*
 * Wraps a successfully parsed date string as a Marker8 value; equality and hashing go only by
 * dateStr, and toString renders it as Success(dateStr=...).
 */
package app.core;

public final class DateParseSuccess extends Marker8 {

    public final String dateStr;

    public DateParseSuccess(String str) {
        super();
        // Rejecting null here lets hashCode call dateStr.hashCode with no null check.
        AppUtilsKt2.checkParameterNotNull(str, "dateStr");
        this.dateStr = str;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DateParseSuccess)) {
            return false;
        }
        DateParseSuccess parseSuccess = (DateParseSuccess) object;
        if (AppUtilsKt2.objectsEqual(this.dateStr, parseSuccess.dateStr)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.dateStr.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("Success(dateStr="), this.dateStr, ")");
    }
}
