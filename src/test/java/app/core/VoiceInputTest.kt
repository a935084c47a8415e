/*
 * Feeds VoiceActivityDetector generated samples through Robolectric's AudioRecord source and
 * records what it reports through a Recorder listener. Each test sets a source, starts the
 * detector, then waits on the Recorder's latch. The latch opens on a segment, a session limit or
 * an audio error. The segment test also checks the WAV header, the duration and the reported input
 * levels, and the source is cleared after every test.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord

/**
 * Voice input: the voice-activity detector reads the microphone (Robolectric's AudioRecord fed
 * with generated 48 kHz PCM) through VadRecordingLoop and cuts the speech into a 16 kHz WAV segment.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    /**
     * Keeps the last values each callback gave. onDone runs before the latch opens; the first two
     * tests pass stop() so the detector ends after the first segment.
     */
    private class Recorder(private val onDone: (VoiceActivityDetector) -> Unit) : VoiceListener {
        lateinit var detector: VoiceActivityDetector
        val done = CountDownLatch(1)
        val levels = ArrayList<Float>()
        var voiceStarts = 0
        var segment: ByteArray? = null
        var reason: SegmentEndReason? = null
        var duration = 0f
        var error: String? = null

        /**
         * Levels can arrive off the test thread, so these writes and the test's reads both lock on
         * the list.
         */
        override fun setSpacing(level: Float) { synchronized(levels) { levels += level } }
        override fun onAudioError(message: String) { error = message; done.countDown() }
        override fun onVoiceStart() { voiceStarts++ }
        override fun onSessionLimit(reason: SessionLimit) { done.countDown() }
        override fun onAudioSegment(wav: ByteArray, reason: SegmentEndReason, durationSec: Float) {
            segment = wav; this.reason = reason; duration = durationSec
            onDone(detector)
            done.countDown()
        }
    }

    /** 48 kHz mono source: [silenceBefore] s of faint noise, [toneSeconds] s of a 440 Hz tone, then faint noise. */
    private fun toneSource(silenceBefore: Double, toneSeconds: Double) = object : ShadowAudioRecord.AudioRecordSource {
        // Sample counter, where t = n / 48000 is the time in seconds. With silenceBefore at 0.5,
        // the tone covers samples 24_000 to 72_000.
        var n = 0L
        // A fixed seed makes the noise the same on every run.
        val rnd = java.util.Random(7)
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            for (i in 0 until sizeInShorts) {
                val t = n++ / 48000.0
                // The tone peaks at 0.3 of full scale, about 9_830 after scaling. The noise stays
                // within ±0.001, about ±33.
                val v = if (t >= silenceBefore && t < silenceBefore + toneSeconds) 0.3 * Math.sin(2 * Math.PI * 440 * t)
                else (rnd.nextDouble() - 0.5) * 0.002
                audioData[offsetInShorts + i] = (v * 32767).toInt().toShort()
            }
            // Every request is filled in full.
            return sizeInShorts
        }
    }

    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    @Test
    fun cutsTheSpokenToneIntoOneSixteenKilohertzWavSegment() {
        ShadowAudioRecord.setSource(toneSource(silenceBefore = 0.5, toneSeconds = 1.0))
        val rec = Recorder { it.stop() }
        val detector = VoiceActivityDetector(ApplicationProvider.getApplicationContext(), rec)
        rec.detector = detector
        assertNull(detector.start())
        // Waits up to 20 s for the Recorder's latch.
        assertTrue("no segment cut", rec.done.await(20, TimeUnit.SECONDS))

        assertNull(rec.error)
        assertEquals(1, rec.voiceStarts)
        assertEquals(SegmentEndReason.SILENCE_DETECTED, rec.reason)
        val wav = rec.segment!!
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(wav, 0, 4, Charsets.US_ASCII))
        // In the standard 44-byte WAV header, bytes 24 to 27 hold the sample rate and bytes 40 to
        // 43 hold the data length.
        assertEquals(16000, header.getInt(24))
        assertEquals(wav.size - 44, header.getInt(40))
        // The tone (1 s) plus the silence that ends it (0.5 s), give or take a frame or two.
        assertTrue("duration ${rec.duration}", rec.duration in 1.4f..1.6f)
        // 32_000 bytes per second is 16_000 samples of 2 bytes each, so 1.5 s of audio is 48_000
        // data bytes.
        assertEquals((wav.size - 44) / 32000f, rec.duration, 0.001f)
        // Input levels were reported for the frames, within the loop's [0.04, 0.95] range.
        synchronized(rec.levels) {
            assertTrue(rec.levels.size > 50)
            assertTrue(rec.levels.all { it in 0.04f..0.95f })
            // The tone lifts the loudest level above 0.5.
            assertTrue(rec.levels.max() > 0.5f)
        }
    }

    @Test
    fun aSegmentLongerThanTheLimitEndsAsMaxLengthReached() {
        // A 2.5 s tone runs past the one-unit limit set below, so the segment cannot end on
        // silence first.
        ShadowAudioRecord.setSource(toneSource(silenceBefore = 0.2, toneSeconds = 2.5))
        val rec = Recorder { it.stop() }
        val detector = VoiceActivityDetector(ApplicationProvider.getApplicationContext(), rec)
        rec.detector = detector
        // One unit of the segment limit is 48000 samples: one second at 48 kHz.
        detector.detectorState = 1
        assertNull(detector.start())
        assertTrue(rec.done.await(20, TimeUnit.SECONDS))
        assertEquals(SegmentEndReason.MAX_LENGTH_REACHED, rec.reason)
    }

    @Test
    fun aMicrophoneReadFailureIsReportedAndEndsTheLoop() {
        // Every read throws, so no frame is ever delivered.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int =
                throw IllegalStateException("device gone")
        })
        // No segment is expected, so this callback does nothing; the latch opens through
        // onAudioError.
        val rec = Recorder { }
        val detector = VoiceActivityDetector(ApplicationProvider.getApplicationContext(), rec)
        rec.detector = detector
        assertNull(detector.start())
        assertTrue(rec.done.await(20, TimeUnit.SECONDS))
        assertEquals("Microphone read failed", rec.error)
        // The failure produced no WAV.
        assertEquals(null, rec.segment)
    }
}
