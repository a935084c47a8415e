package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The output section's rows of the model page (ModelDetailContent's settings body, kind 6; in no file, written from
 * that caller, which hands it two states): a switch for image and one for audio output (FilterApplier's order), each
 * setting its state; the page's Save stores them as the entry's output modalities.
 */
public final class ModelLambda implements Function3 {
    public final int kind;
    public final MutableState image;
    public final MutableState audio;

    public ModelLambda(int kind, MutableState image, MutableState audio) {
        this.kind = kind;
        this.image = image;
        this.audio = audio;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ModalityContent.switchRow(R.string.modeldetail_image_output, image, true, composer);
        ModalityContent.switchRow(R.string.modeldetail_audio_output, audio, false, composer);
        return Unit.INSTANCE;
    }
}
