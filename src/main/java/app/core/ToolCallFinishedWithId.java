/*
 * Immutable value with id, name and result strings, isError and timedOut flags, optional pageUrl
 * and imageFilePath, and a restricted flag. equals and hashCode cover all eight fields, so
 * instances with equal values match in sets and as map keys.
 */
package app.core;

public final class ToolCallFinishedWithId implements ContextCompactedValue {
    public final String id;
    public final String name;
    public final String result;
    public final boolean isError;
    public final boolean timedOut;
    public final String pageUrl;
    public final String imageFilePath;
    public final boolean restricted;

    // Bits 16, 32, 64 and 128 of the mask reset the optional arguments to their defaults.
    public ToolCallFinishedWithId(String id, String name, String result, boolean isError, boolean timedOut, String pageUrl, String imageFilePath, boolean restricted, int defaults) {
        // id, name and result go through checkParameterNotNull; pageUrl and imageFilePath are not
        // checked and may be null. Mask bits 1, 2, 4 and 8 have no effect, so the three required
        // strings and isError always come from the arguments.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(result, "result");
        // Example: a mask of 48 sets timedOut to false and pageUrl to null whatever was passed,
        // and keeps the passed imageFilePath and restricted.
        if ((defaults & 16) != 0) {
            timedOut = false;
        }
        if ((defaults & 32) != 0) {
            pageUrl = null;
        }
        if ((defaults & 64) != 0) {
            imageFilePath = null;
        }
        if ((defaults & 128) != 0) {
            restricted = false;
        }
        this.id = id;
        this.name = name;
        this.result = result;
        this.isError = isError;
        this.timedOut = timedOut;
        this.pageUrl = pageUrl;
        this.imageFilePath = imageFilePath;
        this.restricted = restricted;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageFilePath() {
        return this.imageFilePath;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final boolean isTimedOut() {
        return this.timedOut;
    }

    public final boolean isError() {
        return this.isError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolCallFinishedWithId)) {
            return false;
        }
        ToolCallFinishedWithId other = (ToolCallFinishedWithId) obj;
        // Fields are compared in declaration order and the first difference returns false; strings
        // use objectsEqual, booleans use ==.
        if (!AppUtilsKt2.objectsEqual(this.id, other.id)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.name, other.name)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.result, other.result)) {
            return false;
        }
        if (this.isError != other.isError) {
            return false;
        }
        if (this.timedOut != other.timedOut) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.pageUrl, other.pageUrl)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.imageFilePath, other.imageFilePath)) {
            return false;
        }
        if (this.restricted != other.restricted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id's hash times 31, and the nested helpers fold in name, result,
        // isError and timedOut in that order, each with 31.
        int i = BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.name), 31, this.result), 31, this.isError), 31, this.timedOut);
        String pageUrl = this.pageUrl;
        // A null optional string adds 0 before the next multiply by 31.
        int i3 = pageUrl == null ? 0 : pageUrl.hashCode();
        i = (i + i3) * 31;
        String imageFilePath = this.imageFilePath;
        int i2 = imageFilePath == null ? 0 : imageFilePath.hashCode();
        // restricted is added last, with no multiply after it.
        return Boolean.hashCode(this.restricted) + (i + i2) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ToolCallFinishedWithId(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", result=");
        stringBuilder.append(this.result);
        stringBuilder.append(", isError=");
        stringBuilder.append(this.isError);
        stringBuilder.append(", timedOut=");
        stringBuilder.append(this.timedOut);
        // The label printed for pageUrl is pageURL, unlike the field name.
        stringBuilder.append(", pageURL=");
        stringBuilder.append(this.pageUrl);
        stringBuilder.append(", imageFilePath=");
        stringBuilder.append(this.imageFilePath);
        stringBuilder.append(", restricted=");
        stringBuilder.append(this.restricted);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
