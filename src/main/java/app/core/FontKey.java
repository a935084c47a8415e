/*
 * Key that wraps a resource font and is compared and hashed on that font alone; its text form
 * always reports loaderKey as null.
 */
package app.core;

public final class FontKey {
    public final ResourceFontKey font;

    public FontKey(ResourceFontKey resourceFontKey) {
        this.font = resourceFontKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontKey)) {
            return false;
        }
        FontKey fontKey = (FontKey) obj;
        if (!AppUtilsKt2.objectsEqual(this.font, fontKey.font)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(null, null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equality depends only on font, so hashing the font alone keeps equal keys equal in hash.
        return this.font.hashCode() * 31;
    }

    public final String toString() {
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
