/*
 * Text-to-speech init callback. Once the engine is ready, it sets US English, attaches an
 * utterance listener and asks the engine to synthesize the text to the output file. A failed init,
 * or a rejected or missing synthesis call, hands the continuation, the holder and false to
 * TtsInitializer.shutdownAndResume. On success the continuation is left with the UtteranceListener
 * that received it.
 */
package app.core;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.util.Locale;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Ref;

public final class TtsInitListener2 implements TextToSpeech.OnInitListener {
    public final Ref.ObjectRef ttsHolder;
    public final String text;
    public final CancellableContinuation onComplete;
    public final File outputFile;
    public final CoroutineScope scope;

    public TtsInitListener2(Ref.ObjectRef ttsHolder, String text, File outputFile, CoroutineScope scope, CancellableContinuation onComplete) {
        this.ttsHolder = ttsHolder;
        this.text = text;
        this.outputFile = outputFile;
        this.scope = scope;
        this.onComplete = onComplete;
    }

    @Override
    public final void onInit(int i) {
        CancellableContinuation cancellableContinuation = onComplete;
        Ref.ObjectRef ttsHolder = this.ttsHolder;
        // Status 0 is TextToSpeech.SUCCESS; any other value means init failed.
        if (i != 0) {
            TtsInitializer.shutdownAndResume(cancellableContinuation, ttsHolder, false);
        } else {
            // The holder is re-read before each step, and each step is skipped when the holder is
            // null.
            TextToSpeech textToSpeech = (TextToSpeech) ttsHolder.element;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.US);
            }
            TextToSpeech textToSpeech2 = (TextToSpeech) ttsHolder.element;
            if (textToSpeech2 != null) {
                textToSpeech2.setOnUtteranceProgressListener(new UtteranceListener(scope, cancellableContinuation, ttsHolder));
            }
            TextToSpeech textToSpeech3 = (TextToSpeech) ttsHolder.element;
            Integer synthesisResult = textToSpeech3 != null ? Integer.valueOf(textToSpeech3.synthesizeToFile(text, new Bundle(), outputFile, "quicktest-clip")) : null;
            // synthesizeToFile returns 0 (SUCCESS) when the request is queued; a null result,
            // meaning no engine was held, also counts as failure.
            if (synthesisResult == null || synthesisResult.intValue() != 0) {
                TtsInitializer.shutdownAndResume(cancellableContinuation, ttsHolder, false);
            }
        }
    }
}
