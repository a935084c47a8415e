/*
 * Holds an audio reference as an alt text plus an optional URL, with value equality over both
 * fields.
 */
package app.core;

public final class AudioElement extends AbstractMediaElement {
    public final String alt;
    public final String url;

    /**
     * Alt is checked non-null but url is not, so hashCode maps a null url to 0.
     */
    public AudioElement(String alt, String url) {
        AppUtilsKt2.checkParameterNotNull(alt, "alt");
        this.alt = alt;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioElement)) {
            return false;
        }
        AudioElement other = (AudioElement) obj;
        if (!AppUtilsKt2.objectsEqual(this.alt, other.alt)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.url, other.url);
    }

    @Override
    public final int hashCode() {
        // Example: with url null the hash is just alt.hashCode() * 31, so only alt tells such
        // elements apart.
        return (this.url == null ? 0 : this.url.hashCode()) + (this.alt.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Audio(alt=");
        sb.append(this.alt);
        sb.append(", url=");
        return StringBuilders.appendTail(sb, this.url, ")");
    }
}
