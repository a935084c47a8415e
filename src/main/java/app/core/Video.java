/*
 * Media element holding required alt text and an optional url, with value equality over both.
 */
package app.core;

public final class Video extends AbstractMediaElement {
    public final String alt;
    public final String url;

    public Video(String alt, String url) {
        AppUtilsKt2.checkParameterNotNull(alt, "alt");
        this.alt = alt;
        // hashCode counts a null url as 0.
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Video)) {
            return false;
        }
        Video video = (Video) obj;
        return AppUtilsKt2.objectsEqual(this.alt, video.alt) && AppUtilsKt2.objectsEqual(this.url, video.url);
    }

    /**
     * Example: alt "a" with a null url gives "a".hashCode() times 31, which is 97 * 31 = 3007.
     */
    public final int hashCode() {
        // hashCode needs a non-null alt.
        return (this.url == null ? 0 : this.url.hashCode()) + (this.alt.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Video(alt=");
        sb.append(this.alt);
        sb.append(", url=");
        // appendWithSuffix adds url and the closing parenthesis and returns the finished string.
        return StringBuilders.appendWithSuffix(sb, this.url, ")");
    }
}
