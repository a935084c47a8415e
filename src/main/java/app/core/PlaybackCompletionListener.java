/*
 * MediaPlayer completion listener with two modes, chosen by the constructor used. In session mode,
 * completion marks the PlaybackSession as stopped. In state mode, it clears the playing flag,
 * copies the current position into position and marks playback as completed.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableState isPlaying;
    public final MutableState currentPosition;
    public final MutableState position;
    public final MutableState isCompleted;
    /** The headless player's role (MediaPlayerManager): the session whose playback ended. */
    public final String sessionId;
    /**
     * A non-null session alone selects session mode in onCompletion.
     */
    public final PlaybackSession session;

    /**
     * State mode leaves sessionId and session null, so onCompletion takes the state path and needs
     * all four states to be non-null.
     */
    public PlaybackCompletionListener(MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24) {
        this.isPlaying = mutableState2;
        this.currentPosition = mutableState22;
        this.position = mutableState23;
        this.isCompleted = mutableState24;
        this.sessionId = null;
        this.session = null;
    }

    /**
     * session must be non-null here, since onCompletion picks its path by session alone and every
     * state field is null in this mode.
     */
    public PlaybackCompletionListener(String sessionId, PlaybackSession session) {
        this.isPlaying = null;
        this.currentPosition = null;
        this.position = null;
        this.isCompleted = null;
        this.sessionId = sessionId;
        this.session = session;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (this.session != null) {
            // A headless session that played to its end counts as stopped, as after an error.
            this.session.state = PlaybackState.STOPPED;
            return;
        }
        this.isPlaying.setValue(Boolean.FALSE);
        // The position read from currentPosition is stored in position before isCompleted turns
        // true, so anything reacting to completion sees the final position.
        Integer numValueOf = AppHelpers3.readIntState(this.currentPosition);
        this.position.setValue(numValueOf);
        this.isCompleted.setValue(Boolean.TRUE);
    }
}
