/*
 * Handles MediaPlayer errors for one playback session: it logs the session id with the what and
 * extra codes under the MediaPlayerManager tag, then sets the owning session's state to STOPPED.
 */
package app.core;

import android.media.MediaPlayer;
import android.util.Log;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final String sessionId;
    public final PlaybackSession owner;

    public MediaErrorListener(String str, PlaybackSession playbackSession) {
        this.sessionId = str;
        this.owner = playbackSession;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        StringBuilder builder = new StringBuilder("MediaPlayer error: session=");
        StringBuilders.appendParts(builder, this.sessionId, " what=", i, " extra=");
        Log.e("MediaPlayerManager", builder.append(i2).toString());
        PlaybackSession session = this.owner;
        session.getClass();
        session.state = PlaybackState.STOPPED;
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
