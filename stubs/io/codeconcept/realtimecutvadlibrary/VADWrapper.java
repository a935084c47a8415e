// Stand-in for io.codeconcept.realtimecutvadlibrary.VADWrapper (RealTimeCutVADLibrary, a native Silero voice-activity detector for Android, not served by any registry here).
// In place of the Silero model it detects speech by frame energy: a frame whose RMS reaches the threshold is speech,
// speech starts after startFrames such frames in a row and ends after the silence of endSilenceMs; the segment from
// speech start to its end is handed to the callback resampled to 16 kHz 16-bit mono WAV, as the library does.
package io.codeconcept.realtimecutvadlibrary;

import java.io.ByteArrayOutputStream;

public class VADWrapper {
    private VADCallback callback;
    private int sampleRate = 16000;
    private float threshold = 0.02f;
    private int startFrames = 2;
    private int endSilenceMs = 500;

    private boolean inSpeech;
    private int speechRun;
    private long silenceSamples;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final ByteArrayOutputStream segment = new ByteArrayOutputStream();
    private boolean released;

    public void setVADCallback(VADCallback callback) {
        this.callback = callback;
    }

    /** Rate of the float samples given to processAudio, in Hz (8000, 16000, 24000 or 48000). */
    public void setSamplerate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setThreshold(float threshold, int startFrames, int endSilenceMs) {
        this.threshold = threshold;
        this.startFrames = startFrames;
        this.endSilenceMs = endSilenceMs;
    }

    /** Feeds one frame of samples in [-1, 1]. */
    public void processAudio(float[] frame) {
        if (released) {
            throw new IllegalStateException("VADWrapper released");
        }
        float sum = 0f;
        for (float s : frame) {
            sum += s * s;
        }
        boolean speech = frame.length > 0 && Math.sqrt(sum / frame.length) >= threshold;
        if (!inSpeech) {
            if (speech) {
                speechRun++;
                writeResampled(pending, frame);
                if (speechRun >= startFrames) {
                    inSpeech = true;
                    silenceSamples = 0;
                    segment.reset();
                    byte[] head = pending.toByteArray();
                    segment.write(head, 0, head.length);
                    pending.reset();
                    if (callback != null) {
                        callback.onVoiceStarted();
                    }
                }
            } else {
                speechRun = 0;
                pending.reset();
            }
            return;
        }
        writeResampled(segment, frame);
        silenceSamples = speech ? 0 : silenceSamples + frame.length;
        if (silenceSamples * 1000L >= (long) endSilenceMs * sampleRate) {
            inSpeech = false;
            speechRun = 0;
            byte[] pcm = segment.toByteArray();
            segment.reset();
            if (callback != null) {
                callback.onVoiceEnded(wav(pcm));
            }
        }
    }

    public void release() {
        released = true;
        pending.reset();
        segment.reset();
    }

    private void writeResampled(ByteArrayOutputStream out, float[] frame) {
        int step = Math.max(1, sampleRate / 16000);
        for (int i = 0; i + step <= frame.length; i += step) {
            float acc = 0f;
            for (int j = 0; j < step; j++) {
                acc += frame[i + j];
            }
            int v = Math.round(Math.max(-1f, Math.min(1f, acc / step)) * 32767f);
            out.write(v & 255);
            out.write((v >> 8) & 255);
        }
    }

    private static byte[] wav(byte[] pcm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + pcm.length);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + pcm.length);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, 16000);
        writeInt(out, 32000);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, pcm.length);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (int i = 0; i < s.length(); i++) {
            out.write(s.charAt(i));
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        writeShort(out, v & 0xFFFF);
        writeShort(out, (v >>> 16) & 0xFFFF);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 255);
        out.write((v >> 8) & 255);
    }
}
