/*
 * Holds an immutable description of an on-screen element in which every field may be null.
 * Equality and hashing treat null as a normal value.
 */
package app.core;

/**
 * An on-screen UI element with its text, content description, view id and class name.
 */
public final class ScreenNode {
    public final String className;
    public final String contentDescription;
    public final String text;
    public final String viewId;

    /**
     * The parameter order matches the field order: text, contentDescription, viewId, className.
     */
    public ScreenNode(String str, String str2, String str3, String str4) {
        this.text = str;
        this.contentDescription = str2;
        this.viewId = str3;
        this.className = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.core.ScreenNode)) {
            return false;
        }
        app.core.ScreenNode screenNode = (app.core.ScreenNode) obj;
        // Two nodes with null in the same fields and equal values elsewhere are equal.
        return app.core.AppUtilsKt2.objectsEqual(this.text, screenNode.text) && app.core.AppUtilsKt2.objectsEqual(this.contentDescription, screenNode.contentDescription) && app.core.AppUtilsKt2.objectsEqual(this.viewId, screenNode.viewId) && app.core.AppUtilsKt2.objectsEqual(this.className, screenNode.className);
    }

    public final int hashCode() {
        String str = this.text;
        // The hash is ((h(text)·31 + h(contentDescription))·31 + h(viewId))·31 + h(className),
        // where a null field counts as 0. A node with all fields null hashes to 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.contentDescription;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.viewId;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.className;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        // StringBuilder.append writes null fields as "null".
        StringBuilder sb = new StringBuilder("ScreenNode(text=");
        sb.append(this.text);
        sb.append(", contentDescription=");
        sb.append(this.contentDescription);
        sb.append(", viewId=");
        sb.append(this.viewId);
        sb.append(", className=");
        return app.core.StringBuilderUtils.appendWithSuffix(sb, this.className, ")");
    }
}
