/*
 * Polls the media player every 200 ms while playingState is true and copies its position into
 * positionState. Polling stops when the player is null, when playback ends, or when playingState
 * is cleared from outside.
 */
package app.core

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class PlaybackPositionPoller(
    private val player: MediaPlayer?,
    private val playingState: MutableState<Boolean>,
    private val positionState: MutableState<Int?>,
) {
    suspend fun run() {
        while (playingState.value) {
            val p = player ?: return
            // Any exception while reading the position is turned into 0 instead of ending the
            // loop.
            val positionMs = runCatching { p.currentPosition }.getOrDefault(0)
            positionState.value = positionMs
            // Clearing playingState here lets observers see that playback has finished on its own.
            if (!p.isPlaying) {
                playingState.value = false
                return
            }
            delay(200)
        }
    }
}
