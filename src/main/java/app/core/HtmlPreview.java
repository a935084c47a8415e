/*
 * Value that pairs a session id and a resource path with an optional title. equals, hashCode and
 * toString cover all three fields.
 */
package app.core;

public final class HtmlPreview {
    public final String sessionId;

    public final String resourcePath;

    public final String title;

    public HtmlPreview(String str, String str2, String str3) {
        // sessionId and resourcePath must be non-null. title may be null.
        AppUtilsKt2.checkParameterNotNull(str, "sessionId");
        AppUtilsKt2.checkParameterNotNull(str2, "resourcePath");
        this.sessionId = str;
        this.resourcePath = str2;
        this.title = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HtmlPreview)) {
            return false;
        }
        HtmlPreview htmlPreview = (HtmlPreview) obj;
        // All three fields are compared through objectsEqual, so a null title equals only another
        // null title.
        return AppUtilsKt2.objectsEqual(this.sessionId, htmlPreview.sessionId)
                && AppUtilsKt2.objectsEqual(this.resourcePath, htmlPreview.resourcePath)
                && AppUtilsKt2.objectsEqual(this.title, htmlPreview.title);
    }

    public final int hashCode() {
        // The hash is sessionId's hash times 31, folded with resourcePath, plus title's hash added
        // without a further multiply. A null title adds 0.
        return (this.title == null ? 0 : this.title.hashCode())
                + BackupUtils.combineStringHash(
                        this.sessionId.hashCode() * 31, 31, this.resourcePath);
    }

    public final String toString() {
        StringBuilder sbM = new StringBuilder("HtmlPreview(sessionId=").append(this.sessionId)
                .append(", resourcePath=").append(this.resourcePath).append(", title=");
        return StringBuilders.closeWith(sbM, this.title, ")");
    }
}
