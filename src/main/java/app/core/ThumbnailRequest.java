/*
 * Immutable parameters for one thumbnail: source uri, width, height, crop flag and rotation.
 */
package app.core;

import android.net.Uri;

public final class ThumbnailRequest {
    public final boolean crop;
    public final int height;
    public final int rotation;
    public final Uri uri;
    public final int width;

    public ThumbnailRequest(Uri uri, int i, int i2, boolean z, int i3) {
        // Calling uri.getClass() makes a null uri throw NullPointerException during construction.
        uri.getClass();
        this.uri = uri;
        this.width = i;
        this.height = i2;
        this.crop = z;
        this.rotation = i3;
    }
}
