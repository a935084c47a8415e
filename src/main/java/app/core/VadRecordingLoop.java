/*
 * Runs one microphone capture session for a VoiceActivityDetector. It starts the AudioRecord, then
 * reads 512-sample frames until the detector's started and stopped flags end the loop, or a time
 * limit, read failure or detection failure breaks out. Each frame can be sent as raw bytes to
 * vadWrapperHolder. It is then gain-adjusted against a tracked noise floor, reported as a level
 * through setSpacing, kept in a bounded buffer, and passed to the VADWrapper under detector.lock.
 * All session state lives in the detector's fields, which this loop reads and writes. After the
 * loop ends, the recorder is stopped and released.
 */
package app.core;

import android.media.AudioRecord;
import android.util.Log;

import io.codeconcept.realtimecutvadlibrary.VADWrapper;

import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class VadRecordingLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceActivityDetector detector;
    public final AudioRecord recorder;

    public VadRecordingLoop(VoiceActivityDetector voiceActivityDetector, AudioRecord audioRecord, Continuation continuation) {
        super(2, continuation);
        this.detector = voiceActivityDetector;
        this.recorder = audioRecord;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VadRecordingLoop(this.detector, this.recorder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        VadRecordingLoop loop = (VadRecordingLoop) this.create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loop.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        VoiceActivityDetector detector = this.detector;
        AudioRecord recorder = this.recorder;
        short[] buf = new short[512];
        float[] frame = new float[512];
        byte[] feed = new byte[(512 * 2)];
        try {
            // If recording cannot start, the listener receives an error, detector.stop() runs, and
            // the loop is never entered.
            recorder.startRecording();
        } catch (Throwable e) {
            Log.e("VAD", "startRecording failed", e);
            detector.listener.onAudioError("Microphone unavailable: " + e.getMessage());
            detector.stop();
            return Unit.INSTANCE;
        }
        // Maximum segment length in samples
        long segLimit = ((long) detector.detectorState) * 48000;
        // Both timers start now. For example, detectorState 30 gives segLimit = 30 × 48000 =
        // 1,440,000 samples.
        detector.lastSpeechTime = System.currentTimeMillis();
        detector.lastVoiceTime = detector.lastSpeechTime;
        while (detector.started.get() && !detector.stopped.get()) {
            long now = System.currentTimeMillis();
            // The 300000 ms cap counts from lastSpeechTime, which this loop sets only once, before
            // entering.
            if (now - detector.lastSpeechTime >= 300000) {
                Log.i("VAD", "session hit 300s cap — stopping");
                detector.listener.onSessionLimit(SessionLimit.MAX_DURATION);
                break;
            }
            // The idle cut-off applies only while vadReady is false, because lastVoiceTime is
            // refreshed on every processed frame while it is true.
            if (!detector.vadReady && now - detector.lastVoiceTime >= 30000) {
                Log.i("VAD", "no speech for 30s — stopping");
                detector.listener.onSessionLimit(SessionLimit.IDLE);
                break;
            }
            // Ends the session 15000 ms after speechStartTime, but only while speaking is set and
            // the start time is positive.
            if (detector.speaking && detector.speechStartTime > 0 && now - detector.speechStartTime >= 15000) {
                Log.i("VAD", "backgrounded 15s — stopping");
                detector.listener.onSessionLimit(SessionLimit.BACKGROUNDED);
                break;
            }
            int n;
            try {
                n = recorder.read(buf, 0, 512);
            } catch (Throwable e) {
                Log.e("VAD", "read failed", e);
                detector.listener.onAudioError("Microphone read failed");
                break;
            }
            // A zero or negative read skips the frame, but the next pass still re-checks the
            // limits above.
            if (n <= 0) {
                continue;
            }
            Function2 vadWrapperHolder = detector.vadWrapperHolder;
            if (vadWrapperHolder != null) {
                // Little-endian 16-bit PCM copy of the frame
                int bi = 0;
                // Packs each sample low byte first, so n samples give bi = 2n bytes. For example,
                // sample -2 becomes the bytes 0xFE, 0xFF.
                for (int i = 0; i < n; i++) {
                    short s = buf[i];
                    int i2 = bi + 1;
                    feed[bi] = (byte) (s & 255);
                    bi = i2 + 1;
                    feed[i2] = (byte) ((s >> 8) & 255);
                }
                try {
                    vadWrapperHolder.invoke(feed, bi);
                } catch (Throwable e) {
                    // Failures from the byte consumer are handed to ComposeSupport.toFailure, and
                    // processing of this frame continues.
                    ComposeSupport.toFailure(e);
                }
            }
            float sum = 0.0f;
            for (int i = 0; i < n; i++) {
                // Scales samples into [-1, 1). For example, 512 samples of 16384 each give an rms
                // of 0.5.
                float norm = ((float) buf[i]) / 32768.0f;
                frame[i] = norm;
                sum += norm * norm;
            }
            float rms;
            if (n > 0) {
                rms = (float) Math.sqrt((double) (sum / ((float) n)));
            } else {
                rms = 0.0f;
            }
            float desired;
            if (rms < detector.threshold * 2.5f) {
                // Track the noise floor only outside of speech
                if (!detector.vadReady) {
                    // The noise floor moves 5% of the gap when falling and 0.5% when rising, then
                    // is clamped to [0.0005, 0.02].
                    detector.threshold += (rms - detector.threshold) * (rms < detector.threshold ? 0.05f : 0.005f);
                    detector.threshold = Math.max(0.0005f, Math.min(0.02f, detector.threshold));
                }
                desired = 1.0f;
            } else {
                // The target gain brings the frame toward an rms of 0.12, limited to the range 1
                // to 6. For example, rms 0.03 gives 4, and rms 0.2 gives 0.6, which is raised to
                // 1.
                desired = Math.min(6.0f, Math.max(1.0f, 0.12f / Math.max(rms, 1.0E-4f)));
            }
            // The gain moves 30% of the way to its target each frame. When it exceeds 1.01, tanh
            // keeps the boosted samples inside (-1, 1).
            detector.gain += 0.3f * (desired - detector.gain);
            if (detector.gain > 1.01f) {
                // Soft-clip the amplified frame
                for (int i = 0; i < n; i++) {
                    frame[i] = (float) Math.tanh((double) (frame[i] * detector.gain));
                }
            }
            VoiceListener voiceListener = detector.listener;
            float sumSq = 0.0f;
            for (int j = 0; j < n; j++) {
                float s2 = frame[j];
                sumSq += s2 * s2;
            }
            float level;
            if (n > 0) {
                level = (float) Math.sqrt((double) (sumSq / ((float) n)));
            } else {
                level = 0.0f;
            }
            // The level sent to the listener is sqrt(min(1, 14 × level)) × 0.95, clamped to [0.04,
            // 1]. For example, level 0.01 gives about 0.355.
            voiceListener.setSpacing(Math.min(1.0f, Math.max(0.04f, ((float) Math.sqrt((double) Math.min(1.0f, level * 14.0f))) * 0.95f)));
            // A short read is trimmed to n values, so a chunk's length always equals its sample
            // count.
            float[] chunk = n == frame.length ? frame : Arrays.copyOf(frame, n);
            detector.buffer.addLast(chunk);
            detector.silenceFrames += n;
            // silenceFrames tracks the samples held in buffer. The oldest chunks are dropped until
            // the total is within maxBufferSamples.
            while (detector.silenceFrames > detector.maxBufferSamples && !detector.buffer.isEmpty()) {
                detector.silenceFrames -= (long) detector.buffer.removeFirst().length;
            }
            Throwable error;
            boolean processed;
            // vadWrapper is read and used while holding detector.lock. If it is null, the loop
            // ends without reporting an error.
            synchronized (detector.lock) {
                VADWrapper w = detector.vadWrapper;
                error = null;
                if (w == null) {
                    processed = false;
                } else {
                    try {
                        w.processAudio(chunk);
                    } catch (Throwable e) {
                        error = e;
                    }
                    processed = true;
                }
            }
            if (!processed) {
                break;
            }
            // A processAudio failure is logged, reported to the listener, and ends the session.
            if (error != null) {
                Log.e("VAD", "processAudio failed", error);
                detector.listener.onAudioError("Voice detection failed");
                break;
            }
            if (detector.vadReady) {
                detector.lastVoiceTime = System.currentTimeMillis();
            }
            if (detector.vadReady) {
                detector.sampleCount += (long) n;
                // MAX_LENGTH_REACHED is recorded only once, and only when no speechState is
                // already set.
                if (detector.sampleCount >= segLimit && detector.speechState == null) {
                    Log.w("VAD", "segment exceeded " + detector.detectorState + "s — will report MAX_LENGTH_REACHED");
                    detector.speechState = SegmentEndReason.MAX_LENGTH_REACHED;
                }
            }
        }
        // Errors from stop are ignored, so release still runs.
        try {
            recorder.stop();
        } catch (Throwable th) {
        }
        recorder.release();
        return Unit.INSTANCE;
    }
}
