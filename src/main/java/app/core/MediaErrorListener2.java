/*
 * MediaPlayer error callback for read-aloud playback: it logs the what and extra codes under the
 * ReadAloud tag, then ends playback through ReadAloudManager with the stored flag box and
 * continuation.
 */
package app.core;

import android.media.MediaPlayer;
import kotlinx.coroutines.CancellableContinuation;

public final class MediaErrorListener2 implements MediaPlayer.OnErrorListener {
    public final CancellableContinuation continuation;
    public final ReadAloudManager request;
    public final BooleanBox streamed;

    public MediaErrorListener2(BooleanBox booleanBox, ReadAloudManager readAloudManager, CancellableContinuation cancellableContinuation) {
        this.streamed = booleanBox;
        this.request = readAloudManager;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        Logger3.logger.error("ReadAloud", Strings.formatErrorCodes(i, i2, "MediaPlayer error what=", " extra="));
        ReadAloudManager.onPlaybackFinished(this.streamed, this.request, this.continuation);
        // Returning true reports the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
