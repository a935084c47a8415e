package app.core;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableState2 isPlaying;
    public final MutableState2 currentPosition;
    public final MutableState2 position;
    public final MutableState2 isCompleted;

    public PlaybackCompletionListener(MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24) {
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
