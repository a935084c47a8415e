/*
 * Immutable pairing of an app icon variant with two int resource ids, one for the title and one
 * for the mipmap; equality and hashing use all three fields.
 */
package app.core;

public final class IconOption {
    public final AppIconVariant variant;
    public final int titleRes;
    public final int mipmapRes;

    public IconOption(AppIconVariant iconVariant, int n, int n2) {
        this.variant = iconVariant;
        this.titleRes = n;
        this.mipmapRes = n2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconOption)) {
            return false;
        }
        var iconOption = (IconOption)other;
        // Variants are compared by reference with !=, not with equals().
        if (this.variant != iconOption.variant) {
            return false;
        }
        if (this.titleRes != iconOption.titleRes) {
            return false;
        }
        return this.mipmapRes == iconOption.mipmapRes;
    }

    @Override
    public final int hashCode() {
        // variant.hashCode() throws NullPointerException if variant is null; every field equals()
        // compares goes into the hash, so equal options hash alike.
        return Integer.hashCode(this.mipmapRes) + Strings.combineIntHash(this.titleRes, this.variant.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "IconOption(variant=" + this.variant + ", titleRes=" + this.titleRes + ", mipmapRes=" + this.mipmapRes + ")";
    }
}
