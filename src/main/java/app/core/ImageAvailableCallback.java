/*
 * Turns an ImageReader callback into a coroutine resume: each new-image event acquires the latest
 * image and resumes the stored continuation with it.
 */
package app.core;

import android.media.Image;
import android.media.ImageReader;
import kotlinx.coroutines.CancellableContinuation;

public final class ImageAvailableCallback implements ImageReader.OnImageAvailableListener
{
    public final CancellableContinuation continuation;
    
    public ImageAvailableCallback(final CancellableContinuation continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void onImageAvailable(final ImageReader imageReader) {
        // acquireLatestImage returns null when no image is available, and that null is passed on
        // as the result.
        final Image image = imageReader.acquireLatestImage();
        this.continuation.resumeWith(image);
    }
}
