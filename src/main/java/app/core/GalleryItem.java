/*
 * Photo source picked from the gallery, identified only by its non-null Uri. Two items are equal
 * exactly when their Uris are equal, and an item's hash is its Uri's hash.
 */
package app.core;

import android.net.Uri;

public final class GalleryItem extends PhotoSource {
    public final Uri uri;

    public GalleryItem(Uri uri) {
        AppUtilsKt2.checkParameterNotNull(uri, "uri");
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryItem)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.uri, ((GalleryItem) obj).uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "Gallery(uri=" + this.uri + ")";
    }
}
