/*
 * Runs one of two jobs chosen by kind: kind 4 sends ACRA crash reports for a LegacySenderService
 * and then stops it, and kind 5 runs one offline Vosk speech-capture session. In a capture session
 * the LocalAsrEngine loads the model, microphone audio is read in small chunks and fed to a
 * Recognizer, and partial and final text go back through the SpeechCallback. Meanwhile
 * ContextHolder2 receives the recording state and the live partial text. The engine's capturing
 * and cancelled fields end the session; its disabled flag is set on any setup or capture failure.
 */
package app.core;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.util.Log;
import android.view.ActionMode;

import com.priviren.app.accessibility.AetherAccessibilityService;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.acra.config.CoreConfiguration;
import org.acra.sender.LegacySenderService;
import org.acra.sender.SendingConductor;
import org.vosk.Model;
import org.vosk.Recognizer;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * One Runnable type carries several unrelated jobs. kind picks the branch and fixes how first,
 * second and third are cast, so a mismatched pairing fails with ClassCastException only when run.
 * Any kind other than 0 to 6 takes the default branch.
 * Kinds 0 to 3, 6 and the default, which no file in the build constructs, wait in BackgroundTaskOther.java.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    /**
     * For kind 4 these hold the LegacySenderService, CoreConfiguration and Intent; for kind 5 they
     * hold the LocalAsrEngine, LocalSpeechModel and SpeechCallback, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // A null extras bundle is replaced by an empty Bundle; stopSelf runs only if
                // sendReports returns normally.
                new SendingConductor((LegacySenderService) this.first, (CoreConfiguration) this.second).sendReports(false, ((Intent) this.third).getExtras() != null ? ((Intent) this.third).getExtras() : new android.os.Bundle());
                ((LegacySenderService) this.first).stopSelf();
                return;
            case 5:
                LocalAsrEngine localAsrEngine = (LocalAsrEngine) this.first;
                LocalSpeechModel localSpeechModel = (LocalSpeechModel) this.second;
                SpeechCallback animationBoundsPair = (SpeechCallback) this.third;
                // Throws NullPointerException for a null engine before the try, so no callback is
                // made and nothing is cleaned up.
                localAsrEngine.getClass();
                StringBuilder sb = new StringBuilder();
                Recognizer recognizer = null;
                AudioRecord audioRecord = null;
                try {
                    Model model = localAsrEngine.loadModel(localSpeechModel);
                    if (model == null) {
                        localAsrEngine.disabled = true;
                        animationBoundsPair.onError(SpeechError.UNKNOWN, "Failed to load the offline model.");
                        return;
                    }
                    recognizer = new Recognizer(model, 16000.0f);
                    // 16 and 2 are the Android constants for mono input and 16-bit PCM; a result
                    // of zero or below means no usable buffer size.
                    int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                    if (minBufferSize <= 0) {
                        localAsrEngine.disabled = true;
                        animationBoundsPair.onError(SpeechError.AUDIO_ERROR, "AudioRecord buffer unavailable.");
                        return;
                    }
                    // The buffer is at least 6400 bytes, which is 3200 samples or 0.2 s of audio
                    // at this rate.
                    audioRecord = new AudioRecord(6, 16000, 16, 2, Math.max(minBufferSize, 6400));
                    // 1 is AudioRecord.STATE_INITIALIZED; any other state means the recorder could
                    // not be set up.
                    if (audioRecord.getState() != 1) {
                        localAsrEngine.disabled = true;
                        animationBoundsPair.onError(SpeechError.AUDIO_ERROR, "Microphone unavailable.");
                        return;
                    }
                    // Published on the engine only while recording and set back to null in
                    // finally.
                    localAsrEngine.audioRecord = audioRecord;
                    audioRecord.startRecording();
                    Context context = ContextHolder2.context;
                    ContextHolder2.setState(RecordingState.RECORDING);
                    // 1600 samples is 0.1 s at 16000 Hz, the most one read returns.
                    short[] sArr = new short[1600];
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    while (localAsrEngine.capturing && !localAsrEngine.cancelled) {
                        // 300000 ms caps a session at five minutes even if capturing stays true.
                        if (System.currentTimeMillis() - jCurrentTimeMillis > 300000L) {
                            Log.i("LocalASR", "[LocalASR] session cap reached");
                            break;
                        }
                        int i = audioRecord.read(sArr, 0, 1600);
                        // Zero and negative read results, the latter being error codes, are
                        // skipped and the loop reads again.
                        if (i > 0) {
                            double dSqrt = 0.0d;
                            for (int i2 = 0; i2 < i; i2++) {
                                double d = sArr[i2];
                                dSqrt += d * d;
                            }
                            // RMS of the chunk, mapped from dBFS onto a 0..12 level
                            double dSqrt2 = Math.sqrt(dSqrt / i);
                            // Example: an RMS of 1036 is about -30 dBFS, giving (20 / 50) * 12 =
                            // 4.8. An RMS near 104 is -50 dBFS and maps to 0, and full scale 32768
                            // maps to 12.
                            SpeechCallback.reportLevel(dSqrt2 <= 1.0d ? 0.0f : (float) AetherUiKt.coerceIn((((Math.log10(dSqrt2 / 32768.0d) * 20.0d) + 50.0d) / 50.0d) * 12.0d, 0.0d, 12.0d));
                            // true means the recognizer closed an utterance; its text is committed
                            // to sb, with one space between pieces.
                            if (recognizer.acceptWaveForm(sArr, i)) {
                                String strOptJsonString = LocalAsrEngine.optJsonString(recognizer.getResult(), "text");
                                if (strOptJsonString.length() != 0) {
                                    if (sb.length() > 0) {
                                        sb.append(' ');
                                    }
                                    sb.append(strOptJsonString);
                                }
                            } else {
                                // Otherwise the partial hypothesis is shown after the committed
                                // text without changing sb, e.g. sb "open the" and partial "door"
                                // show "open the door".
                                String strOptJsonString2 = LocalAsrEngine.optJsonString(recognizer.getPartialResult(), "partial");
                                if (strOptJsonString2.length() > 0) {
                                    if (sb.length() != 0) {
                                        strOptJsonString2 = ((Object) sb) + " " + strOptJsonString2;
                                    }
                                    ContextHolder2.partialText.setValue(strOptJsonString2);
                                    animationBoundsPair.onPartial(strOptJsonString2, false);
                                }
                            }
                        }
                    }
                    // getFinalResult returns text for audio the recognizer still holds after the
                    // loop exits, so trailing words join the transcript.
                    String strOptJsonString3 = LocalAsrEngine.optJsonString(recognizer.getFinalResult(), "text");
                    if (strOptJsonString3.length() != 0) {
                        if (sb.length() > 0) {
                            sb.append(' ');
                        }
                        sb.append(strOptJsonString3);
                    }
                    String strO0 = StringsKt.trim(sb.toString()).toString();
                    // A cancelled session ends without onResult or onError; resources are still
                    // released in finally.
                    if (localAsrEngine.cancelled) {
                        return;
                    }
                    if (strO0.length() == 0) {
                        animationBoundsPair.onError(SpeechError.NO_MATCH, null);
                    } else {
                        animationBoundsPair.onResult(strO0);
                    }
                } catch (Throwable th5) {
                    // Failures after cancellation are dropped without a log line or a callback.
                    if (!localAsrEngine.cancelled) {
                        Log.w("LocalASR", "[LocalASR] capture failed: " + th5.getMessage());
                        localAsrEngine.disabled = true;
                        animationBoundsPair.onError(SpeechError.UNKNOWN, th5.getMessage());
                    }
                } finally {
                    // Runs on every exit, including the early returns. Each release step has its
                    // own try, so a failing stop does not skip release or close.
                    localAsrEngine.capturing = false;
                    if (audioRecord != null) {
                        try {
                            audioRecord.stop();
                        } catch (Throwable th6) {
                            ComposeSupport.toFailure(th6);
                        }
                    }
                    if (audioRecord != null) {
                        try {
                            audioRecord.release();
                        } catch (Throwable th7) {
                            ComposeSupport.toFailure(th7);
                        }
                    }
                    if (recognizer != null) {
                        try {
                            recognizer.close();
                        } catch (Throwable th8) {
                            ComposeSupport.toFailure(th8);
                        }
                    }
                    localAsrEngine.audioRecord = null;
                }
                return;
        }
    }
}
