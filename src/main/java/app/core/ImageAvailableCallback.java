package app.core;

import android.media.Image;
import android.media.ImageReader;

public final class ImageAvailableCallback implements ImageReader.OnImageAvailableListener
{
    public final CancellableContinuation2 continuation;
    
    public ImageAvailableCallback(final CancellableContinuation2 continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void onImageAvailable(final ImageReader imageReader) {
        // Only the newest image is taken; older queued ones are skipped. It may be null when
        // nothing is ready, and the continuation receives it as is.
        final Image image = imageReader.acquireLatestImage();
        this.continuation.resumeWith(image);
    }
}
