/*
 * Link annotation value carrying a URL with optional text and link styles; accessor a returns the
 * link style and b the text style. Equality and hashing cover all three fields, while toString
 * shows only the URL.
 */
package app.core;

import androidx.compose.ui.text.LinkAnnotation;

import app.core.xt0;

public final class UrlLinkAnnotation extends xt0 {

    public final String url;

    public final QuadState textStyle;

    public final LinkStyle linkStyle;

    public UrlLinkAnnotation(String str, QuadState quadState, LinkStyle linkStyle) {
        this.url = str;
        this.textStyle = quadState;
        this.linkStyle = linkStyle;
    }

    @Override
    public final LinkStyle a() {
        return this.linkStyle;
    }

    @Override
    public final QuadState b() {
        return this.textStyle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) obj;
        return AppUtilsKt2.objectsEqual(this.url, urlLinkAnnotation.url) && AppUtilsKt2.objectsEqual(this.textStyle, urlLinkAnnotation.textStyle) && AppUtilsKt2.objectsEqual(this.linkStyle, urlLinkAnnotation.linkStyle);
    }

    public final int hashCode() {
        // url is dereferenced directly, so it must be non-null, while a null style contributes 0
        // to the hash.
        int iHashCode = this.url.hashCode() * 31;
        QuadState quadState = this.textStyle;
        int iHashCode2 = (iHashCode + (quadState != null ? quadState.hashCode() : 0)) * 31;
        LinkStyle linkStyle = this.linkStyle;
        return iHashCode2 + (linkStyle != null ? linkStyle.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sbM = new StringBuilder("LinkAnnotation.Url(url=");
        return FormatUtils.appendWithChar(sbM, this.url, ')');
    }

    public UrlLinkAnnotation(String str, QuadState quadState, LinkStyle linkStyle, int i) {
        // Default-argument constructor: bit 2 of i drops quadState and bit 4 drops linkStyle. For
        // example, i = 6 gives both as null, and i = 2 keeps only linkStyle.
        this(str, (i & 2) != 0 ? null : quadState, (i & 4) != 0 ? null : linkStyle);
    }
}
