package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The input section's rows of the model page (ModelDetailContent's settings body, kind 2; in no file, written from
 * that caller, which hands it four states): a switch for each input the model takes besides text, image, PDF, audio
 * and video (FilterApplier's order), each setting its state; the page's Save stores them as the entry's input
 * modalities.
 */
public final class ModalityContent implements Function3 {
    public final MutableState image;
    public final MutableState pdf;
    public final MutableState audio;
    public final MutableState video;
    public final int kind;

    public ModalityContent(MutableState image, MutableState pdf, MutableState audio, MutableState video, int kind) {
        this.image = image;
        this.pdf = pdf;
        this.audio = audio;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switchRow(R.string.modeldetail_image_input, image, true, composer);
        switchRow(R.string.modeldetail_pdf_input, pdf, true, composer);
        switchRow(R.string.modeldetail_audio_input, audio, true, composer);
        switchRow(R.string.modeldetail_video_input, video, false, composer);
        return Unit.INSTANCE;
    }

    /** One modality's switch row: its title, the state's value, a change sets the state. */
    static void switchRow(int title, MutableState state, boolean divider, Composer composer) {
        SettingsWidgets.SwitchRow(AppUiHelpers.getStringRes(title, composer), null, (Boolean) state.getValue(),
                checked -> { state.setValue(checked); return Unit.INSTANCE; }, null, null, 0L, true, divider, composer, 0, 242);
    }
}
