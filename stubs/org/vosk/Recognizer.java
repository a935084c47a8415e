// Stand-in for org.vosk.Recognizer (Vosk offline speech recognition, com.alphacephei:vosk-android, not served by any registry here): takes audio but recognizes no words, so every result carries empty text in Vosk's JSON shape.
package org.vosk;

import java.io.IOException;

public class Recognizer implements AutoCloseable {

    public Recognizer(Model model, float sampleRate) throws IOException {
        // The real constructor throws this when the native recognizer cannot be built.
        if (model == null || model.isClosed() || !(sampleRate > 0f)) {
            throw new IOException("Failed to create a recognizer");
        }
    }

    /** Takes len 16-bit samples; true would mean an utterance ended, which never happens without speech detection. */
    public boolean acceptWaveForm(short[] data, int len) {
        return false;
    }

    public String getResult() {
        return "{\n  \"text\" : \"\"\n}";
    }

    public String getPartialResult() {
        return "{\n  \"partial\" : \"\"\n}";
    }

    public String getFinalResult() {
        return "{\n  \"text\" : \"\"\n}";
    }

    @Override
    public void close() {
    }
}
