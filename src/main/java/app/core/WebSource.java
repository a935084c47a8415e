/*
 * Wraps a required web URL as a link target whose equality, hash and text form depend only on that
 * URL.
 */
package app.core;

public final class WebSource extends LinkTarget {
    public final String url;

    public WebSource(String url) {
        AppUtilsKt2.checkParameterNotNull(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebSource)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.url, ((WebSource) obj).url);
    }

    @Override
    public final int hashCode() {
        // The hash agrees with equals because both use only url.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Web(url=");
        return StringBuilders.appendTail(sb, this.url, ")");
    }
}
