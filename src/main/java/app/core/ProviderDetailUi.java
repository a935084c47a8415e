package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * The provider detail screen's file class (ProviderDetailUiKt in the app); only its constant that the
 * in-build callers read is here: every modality type a model entry can declare (see Modality).
 */
public final class ProviderDetailUi {
    public static final Set allModalityTypes = SetsKt.setOf(new String[]{"text", "image", "audio", "video", "pdf"});

    private ProviderDetailUi() {
    }
}
