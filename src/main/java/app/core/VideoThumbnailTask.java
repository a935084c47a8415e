/*
 * Coroutine body that pulls a thumbnail Bitmap from a video file with MediaMetadataRetriever. It
 * opens the file by absolute path, grabs the sync frame nearest time 0, logs the file name and
 * frame size, and returns the frame. Any failure logs a warning and returns null, and the
 * retriever is released on every path. create builds a fresh instance bound to the same file, and
 * invoke runs that instance at once with Unit.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoThumbnailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    @Override
    public final Object invokeSuspend(final Object o) {
        final File file = this.file;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(o);
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap frameAtTime;
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // Option 2 is OPTION_CLOSEST_SYNC, the sync frame nearest 0 microseconds; the call can
            // return null, which is then logged as nullxnull.
            frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L, 2);
            final String name = file.getName();
            Integer width;
            if (frameAtTime != null) {
                width = frameAtTime.getWidth();
            }
            else {
                width = null;
            }
            Integer height;
            if (frameAtTime != null) {
                height = frameAtTime.getHeight();
            }
            else {
                height = null;
            }
            Log.d("MdStream", "video thumbnail " + name + " -> " + width + "x" + height);
        }
        catch (Throwable t) {
            // Any failure, such as a missing or unreadable file, logs a warning and returns null;
            // the finally block still releases the retriever.
            Log.w("MdStream", "video thumbnail failed: " + t.getMessage());
            return null;
        }
        finally {
            // release errors are ignored
            try {
                mediaMetadataRetriever.release();
            }
            catch (Throwable ignored) {
            }
        }
        // Can be null when getFrameAtTime found no frame, even without an exception.
        return frameAtTime;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation2) {
        return new VideoThumbnailTask(this.file, continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs the body on a fresh instance without suspending, so the Bitmap or null is returned
        // directly.
        return ((VideoThumbnailTask)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    public VideoThumbnailTask(final File file, final Continuation continuation2) {
        super(2, continuation2);
        this.file = file;
    }
}
