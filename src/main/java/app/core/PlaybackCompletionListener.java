package app.core;
import androidx.compose.runtime.MutableState;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableState isPlaying;
    public final MutableState currentPosition;
    public final MutableState position;
    public final MutableState isCompleted;

    public PlaybackCompletionListener(MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24) {
        this.isPlaying = mutableState2;
        this.currentPosition = mutableState22;
        this.position = mutableState23;
        this.isCompleted = mutableState24;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // isPlaying is cleared before isCompleted is set. The position is copied from the
        // current-position state.
        this.isPlaying.setValue(Boolean.FALSE);
        Integer numValueOf = AppHelpers3.readIntState(this.currentPosition);
        this.position.setValue(numValueOf);
        this.isCompleted.setValue(Boolean.TRUE);
    }
}
