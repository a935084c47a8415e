/*
 * When the media player reaches the end, sets the shared playing state to false so anything
 * reading it sees playback as stopped.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final MutableState $playing;

    public PlaybackCompletionListener2(MutableState mutableState2) {
        this.$playing = mutableState2;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.$playing.setValue(Boolean.FALSE);
    }
}
