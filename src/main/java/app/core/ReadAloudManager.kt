package app.core

import android.content.Context
import android.media.MediaPlayer
import android.os.SystemClock
import com.priviren.app.R
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads text aloud with the system text-to-speech engine, one queued piece after another: each
 * piece is synthesized to a cache file by [TtsInitializer] and the file is played by a
 * [MediaPlayer] at the speed chosen in [VoicePrefs].
 *
 * The first commit lacks this class; it is written from its callers: [DeferredTextSink] (create
 * with a context, [stopPlayback] then [enqueue]), [TtsFeedCollector] ([textBuffer], [flushBuffer],
 * [enqueue]), [MediaErrorListener2] ([onPlaybackFinished]), DispatchTask kind 11 (the lazy
 * [HostFormat] built from [appContext]'s voice_link_to_host and voice_bare_link, which
 * [UrlUtils.extractHost] takes), SpeakContinuation (the state machine of [speakSystemTts]: the
 * text, two longs and an int kept over its suspensions) and [VoicePrefs] (the current playback,
 * stopped when replies are turned off or muted).
 */
class ReadAloudManager(@JvmField val appContext: Context) : VoicePlayback {
    /** Reply text fed in pieces; whole sentences are taken out of it, [flushBuffer] reads the rest. */
    @JvmField val textBuffer = StringBuilder()

    private val hostFormat by lazy {
        val linkToHost = appContext.getString(R.string.voice_link_to_host)
        val bareLink = appContext.getString(R.string.voice_bare_link)
        HostFormat(linkToHost, bareLink)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val queue = ArrayDeque<String>()
    private var worker: Job? = null
    private var clips = 0

    @Volatile private var player: MediaPlayer? = null

    /** Queues [text] to be read after what is already queued; links are read as the host they lead to. */
    fun enqueue(text: String) {
        val spoken = linkPattern.replace(text) { UrlUtils.extractHost(it.value, hostFormat) }.trim()
        if (spoken.isEmpty()) return
        synchronized(this) {
            queue.addLast(spoken)
            if (worker == null) worker = scope.launch { readQueue() }
        }
    }

    /** Queues whatever text is left in [textBuffer] and empties it. */
    fun flushBuffer() {
        val rest = textBuffer.toString()
        textBuffer.setLength(0)
        if (rest.isNotBlank()) enqueue(rest)
    }

    /** Stops the piece being read and drops the queued ones. */
    fun stopPlayback() {
        val running: Job?
        synchronized(this) {
            queue.clear()
            running = worker
            worker = null
        }
        running?.cancel()
        synchronized(VoicePrefs.activePlayback) { VoicePrefs.activePlayback.remove(this) }
        VoicePrefs.speakingState.value = false
        VoicePrefs.currentItemState.value = null
    }

    override fun stop() = stopPlayback()

    private suspend fun readQueue() {
        synchronized(VoicePrefs.activePlayback) {
            VoicePrefs.activePlayback.remove(this)
            VoicePrefs.activePlayback.addFirst(this)
        }
        while (true) {
            // A worker that stopPlayback cancelled leaves the queue to the one started after it.
            currentCoroutineContext().ensureActive()
            val text = synchronized(this) {
                queue.removeFirstOrNull().also { if (it == null) worker = null }
            } ?: break
            VoicePrefs.speakingState.value = true
            VoicePrefs.currentItemState.value = text
            speakSystemTts(text)
        }
        synchronized(VoicePrefs.activePlayback) { VoicePrefs.activePlayback.remove(this) }
        VoicePrefs.speakingState.value = false
        VoicePrefs.currentItemState.value = null
    }

    /** Synthesizes [text] with the system engine into a cache file, then plays that file. */
    private suspend fun speakSystemTts(text: String) {
        val clip = ++clips
        val file = File(appContext.cacheDir, "read_aloud_$clip.wav")
        val startedAt = SystemClock.elapsedRealtime()
        val synthesized = TtsInitializer(appContext, text, file).run()
        val synthesizedAt = SystemClock.elapsedRealtime()
        if (!synthesized) {
            Logger3.logger.error("ReadAloud", "system TTS could not synthesize clip $clip")
            file.delete()
            return
        }
        Logger3.logger.d("ReadAloud", "clip $clip: ${text.length} chars in ${synthesizedAt - startedAt} ms")
        try {
            playFile(file)
        } finally {
            file.delete()
        }
    }

    private suspend fun playFile(file: File) = suspendCancellableCoroutine<Unit> { cont ->
        val finished = BooleanBox()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnCompletionListener { onPlaybackFinished(finished, this, cont) }
        mediaPlayer.setOnErrorListener(MediaErrorListener2(finished, this, cont))
        cont.invokeOnCancellation {
            finished.value = true
            if (player === mediaPlayer) player = null
            runCatching { mediaPlayer.release() }
        }
        try {
            mediaPlayer.setDataSource(file.absolutePath)
            mediaPlayer.prepare()
            val speed = VoicePrefs.playbackSpeed.value as? Float ?: 1.0f
            if (speed != 1.0f) mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(speed)
            mediaPlayer.start()
        } catch (e: Exception) {
            Logger3.logger.error("ReadAloud", "playback failed: " + e.message)
            onPlaybackFinished(finished, this, cont)
        }
    }

    companion object {
        private val linkPattern = Regex("https?://\\S+")

        /**
         * The end of a playback, from its completion or error listener: the first call releases
         * the manager's player and resumes [continuation]; [finished] makes later calls no-ops.
         */
        @JvmStatic
        fun onPlaybackFinished(finished: BooleanBox, manager: ReadAloudManager, continuation: CancellableContinuation<Unit>) {
            if (finished.value) return
            finished.value = true
            val mediaPlayer = manager.player
            manager.player = null
            runCatching { mediaPlayer?.release() }
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}
