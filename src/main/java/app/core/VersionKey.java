/*
 * Orders keys by major, then minor number; name and value play no part in the comparison.
 */
package app.core;

public final class VersionKey implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String value;

    public VersionKey(int major, int minor, String name, String value) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionKey versionKey = (VersionKey) obj;
        AppUtilsKt2.checkParameterNotNull(versionKey, "other");
        // Example: (2, 5) against (2, 3) gives a major difference of 0, so the result is 5 - 3 =
        // 2.
        int i = this.major - versionKey.major;
        return i == 0 ? this.minor - versionKey.minor : i;
    }
}
