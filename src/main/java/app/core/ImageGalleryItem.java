/*
 * Value object for one gallery entry: a non-null model paired with an optional caption, compared
 * and hashed by both.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ImageGalleryItem {
    public final Object model;
    public final String caption;

    public ImageGalleryItem(Object model, String caption) {
        // The model must be non-null because hashCode calls model.hashCode() directly.
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
        this.caption = caption;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageGalleryItem)) return false;
        ImageGalleryItem that = (ImageGalleryItem) other;
        return Intrinsics.areEqual(this.model, that.model)
                && Intrinsics.areEqual(this.caption, that.caption);
    }

    public int hashCode() {
        int hash = this.model.hashCode();
        // A null caption contributes 0, so two items with the same model and no caption hash
        // alike.
        return (hash * 31) + (this.caption == null ? 0 : this.caption.hashCode());
    }

    public String toString() {
        return "ImageGalleryItem(model=" + this.model + ", caption=" + this.caption + ")";
    }
}
