/*
 * When the player is prepared, stores the clip length in compose state, turns looping off, starts
 * the VideoView and marks it as playing.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MutableState durationState;
    public final MutableState playing;
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView, MutableState durationState, MutableState playing) {
        this.videoView = videoView;
        this.durationState = durationState;
        this.playing = playing;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        int duration = mp.getDuration();
        // A negative duration is stored as 0, so -1 becomes 0 and the state never holds a negative
        // length.
        if (duration < 0) {
            duration = 0;
        }
        this.durationState.setValue(Integer.valueOf(duration));
        // With looping off, playback stops at the end of the clip.
        mp.setLooping(false);
        this.videoView.start();
        this.playing.setValue(Boolean.TRUE);
    }
}
