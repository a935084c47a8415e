/*
 * An annotation item that wraps one URL string, with equality and hashing that depend on the URL
 * alone.
 */
package app.chat;

public final class UrlAnnotation implements AnnotationItem {
    public final String url;

    public UrlAnnotation(String str) {
        this.url = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlAnnotation)) {
            return false;
        }
        return CoreUtils.areEqual(this.url, ((UrlAnnotation) obj).url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return TextBuilder.appendAndClose(new StringBuilder("UrlAnnotation(url="), this.url, ')');
    }
}
