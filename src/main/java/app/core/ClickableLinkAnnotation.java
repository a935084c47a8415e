/*
 * A clickable Compose link annotation that carries only a tag and optional link styles;
 * getParagraphStyle returns null. Equality and hash use the tag and styles, and toString shows
 * only the tag.
 */
package app.core;

import androidx.compose.ui.text.LinkAnnotation;

import androidx.compose.ui.text.TextLinkStyles;

public final class ClickableLinkAnnotation extends LinkAnnotation {
    public final String tag;
    public final TextLinkStyles styles;

    public ClickableLinkAnnotation(String str, TextLinkStyles textLinkStyles) {
        this.tag = str;
        this.styles = textLinkStyles;
    }

    @Override
    public final LinkListener getParagraphStyle() {
        return null;
    }

    @Override
    public final TextLinkStyles getStyle() {
        return this.styles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) obj;
        if (!this.tag.equals(clickableLinkAnnotation.tag)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.styles, clickableLinkAnnotation.styles)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // The tag hash times 31, plus the styles hash or 0 when styles is null, all times 31
        // again.
        int m = this.tag.hashCode() * 31;
        TextLinkStyles textLinkStyles = this.styles;
        return (m + (textLinkStyles != null ? textLinkStyles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Prints, for example, LinkAnnotation.Clickable(tag=x) for tag x; styles are left out.
        return FormatUtils.appendAndBuild(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
    }
}
