// Stand-in for io.codeconcept.realtimecutvadlibrary (RealTimeCutVADLibrary, a native Silero voice-activity detector for Android, not served by any registry here): the callback a VADWrapper reports speech start and each cut speech segment to.
package io.codeconcept.realtimecutvadlibrary;

public interface VADCallback {
    /** Speech began in the audio fed so far. */
    void onVoiceStarted();

    /** Speech ended; wavData is the cut segment as a 16 kHz 16-bit mono WAV file. */
    void onVoiceEnded(byte[] wavData);
}
