// Stand-in for org.vosk.Recognizer (Vosk offline speech recognition, com.alphacephei:vosk-android, not served by any registry here).
// In place of the native decoder it "hears" tones: the audio is cut into 10 ms frames, a frame whose RMS reaches 2% of full
// scale is voiced, and each run of voiced frames (at least 30 ms) is one word, written as the run's pitch in hertz (from its
// zero crossings, rounded to 10 Hz; a 440 Hz tone is heard as "440"). Half a second of silence after a word ends the
// utterance: acceptWaveForm then answers true and getResult gives the utterance's words; getPartialResult gives the words
// of the utterance so far and getFinalResult flushes the rest, each in Vosk's JSON shape.
package org.vosk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Recognizer implements AutoCloseable {
    private static final double VOICED_RMS = 0.02;

    private final float sampleRate;
    private final int frameSamples;
    private double frameEnergy;
    private int frameFill;
    private int frameCrossings;
    private boolean lastPositive;
    private boolean inWord;
    private int wordSamples;
    private int wordCrossings;
    private long silenceSamples;
    private final List<String> utterance = new ArrayList<>();
    private final List<String> finished = new ArrayList<>();

    public Recognizer(Model model, float sampleRate) throws IOException {
        // The real constructor throws this when the native recognizer cannot be built.
        if (model == null || model.isClosed() || !(sampleRate > 0f)) {
            throw new IOException("Failed to create a recognizer");
        }
        this.sampleRate = sampleRate;
        this.frameSamples = Math.max(1, Math.round(sampleRate / 100f));
    }

    /** Takes len 16-bit samples; true when an utterance ended in them (its text is then in getResult). */
    public boolean acceptWaveForm(short[] data, int len) {
        boolean ended = false;
        for (int i = 0; i < len; i++) {
            double v = data[i] / 32768.0;
            boolean positive = v >= 0;
            if (positive != lastPositive) {
                frameCrossings++;
            }
            lastPositive = positive;
            frameEnergy += v * v;
            if (++frameFill == frameSamples) {
                ended |= endFrame();
            }
        }
        return ended;
    }

    private boolean endFrame() {
        boolean voiced = Math.sqrt(frameEnergy / frameFill) >= VOICED_RMS;
        if (voiced) {
            inWord = true;
            wordSamples += frameFill;
            wordCrossings += frameCrossings;
            silenceSamples = 0;
        } else {
            endWord();
            silenceSamples += frameFill;
        }
        frameEnergy = 0;
        frameFill = 0;
        frameCrossings = 0;
        if (!voiced && !utterance.isEmpty() && silenceSamples >= sampleRate / 2) {
            finished.addAll(utterance);
            utterance.clear();
            return true;
        }
        return false;
    }

    private void endWord() {
        if (inWord && wordSamples >= 3 * frameSamples) {
            double hertz = wordCrossings / 2.0 / (wordSamples / (double) sampleRate);
            utterance.add(Long.toString(Math.round(hertz / 10.0) * 10));
        }
        inWord = false;
        wordSamples = 0;
        wordCrossings = 0;
    }

    private static String json(String key, List<String> words) {
        return "{\n  \"" + key + "\" : \"" + String.join(" ", words) + "\"\n}";
    }

    public String getResult() {
        String result = json("text", finished);
        finished.clear();
        return result;
    }

    public String getPartialResult() {
        return json("partial", utterance);
    }

    public String getFinalResult() {
        endWord();
        finished.addAll(utterance);
        utterance.clear();
        return getResult();
    }

    @Override
    public void close() {
    }
}
