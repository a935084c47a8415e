/*
 * Releases or detaches a MediaPlayer when a Compose disposable effect leaves composition. kind
 * picks the cleanup: kind 0 stops a playing player and then releases it, kinds 1 and 3 release it,
 * and kind 2 and any other value only clear its completion listener. Each branch swallows its
 * failures, so dispose itself does not rethrow them.
 */
package app.core;

import android.media.MediaPlayer;
import androidx.compose.runtime.DisposableEffectResult;

public final class MediaPlayerReleaser implements DisposableEffectResult {
    public final int kind;
    public final MediaPlayer player;

    public MediaPlayerReleaser(MediaPlayer mediaPlayer, int kind) {
        this.kind = kind;
        this.player = mediaPlayer;
    }

    @Override
    public final void dispose() {
        // Only case 0 skips the null check. A null player there throws NullPointerException, and
        // the Exception handler absorbs it.
        switch (this.kind) {
            case 0:
                try {
                    MediaPlayer mediaPlayer = this.player;
                    // Calls stop only while the player is playing, and release runs either way.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    MediaPlayer mediaPlayer2 = this.player;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                    }
                } catch (Throwable ignored) {
                }
                break;
            case 2:
                try {
                    MediaPlayer mediaPlayer3 = this.player;
                    if (mediaPlayer3 != null) {
                        // Only the listener is dropped here, so the player is not released by this
                        // branch.
                        mediaPlayer3.setOnCompletionListener(null);
                    }
                } catch (Throwable ignored) {
                }
                break;
            case 3:
                try {
                    MediaPlayer mediaPlayer4 = this.player;
                    if (mediaPlayer4 != null) {
                        mediaPlayer4.release();
                    }
                } catch (Throwable ignored) {
                }
                break;
            default:
                try {
                    MediaPlayer mediaPlayer5 = this.player;
                    if (mediaPlayer5 != null) {
                        mediaPlayer5.setOnCompletionListener(null);
                    }
                } catch (Throwable ignored) {
                }
                break;
        }
    }
}
