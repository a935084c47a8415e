/*
 * Turns the current values of an edit form into an updated ModelEntry3, hands it to
 * SettingsStore.update and then calls onComplete. Query, flag and modality fields become overrides
 * only when they differ from the ModelConfig defaults, and size fields only when they parse to a
 * positive integer; otherwise each stays null. The title text is applied to a copied config only
 * when the holder's hasOverride flag is set.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FilterApplier implements Function0 {
    public final ModelConfig config;
    public final ModelEntry3 holder;
    public final SettingsStore updater;
    public final Function0 onComplete;
    public final MutableState showImages;
    public final MutableState showPdf;
    public final MutableState showAudio;
    public final MutableState showVideo;
    public final MutableState includeImages;
    public final MutableState includeAudio;
    public final MutableState searchQuery;
    public final MutableState minSizeText;
    public final MutableState maxSizeText;
    public final MutableState flag;
    public final MutableState titleText;
    public final MutableState enabled;

    public FilterApplier(ModelConfig config, ModelEntry3 holder, SettingsStore updater, Function0 onComplete, MutableState showImages, MutableState showPdf, MutableState showAudio, MutableState showVideo, MutableState includeImages, MutableState includeAudio, MutableState searchQuery, MutableState minSizeText, MutableState maxSizeText, MutableState flag, MutableState titleText, MutableState enabled) {
        this.config = config;
        this.holder = holder;
        this.updater = updater;
        this.onComplete = onComplete;
        this.showImages = showImages;
        this.showPdf = showPdf;
        this.showAudio = showAudio;
        this.showVideo = showVideo;
        this.includeImages = includeImages;
        this.includeAudio = includeAudio;
        this.searchQuery = searchQuery;
        this.minSizeText = minSizeText;
        this.maxSizeText = maxSizeText;
        this.flag = flag;
        this.titleText = titleText;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        ModelConfig config = this.config;
        List inputModalities = config.inputModalities;
        List outputModalities = EmptyList.INSTANCE;
        // Missing config modalities count as empty lists. An all-unchecked input group therefore
        // compares equal and yields no override.
        if (inputModalities == null) {
            inputModalities = outputModalities;
        }
        List configuredOutputs = config.outputModalities;
        if (configuredOutputs != null) {
            outputModalities = configuredOutputs;
        }
        // Maps checked boxes to fixed modality names in a fixed order; for example, images and
        // audio checked gives [image, audio].
        List inputs = ListFactory2.createMutableList();
        if ((Boolean) this.showImages.getValue()) {
            inputs.add("image");
        }
        if ((Boolean) this.showPdf.getValue()) {
            inputs.add("pdf");
        }
        if ((Boolean) this.showAudio.getValue()) {
            inputs.add("audio");
        }
        if ((Boolean) this.showVideo.getValue()) {
            inputs.add("video");
        }
        List selectedInputs = ListFactory2.freezeList(inputs);
        List outputs = ListFactory2.createMutableList();
        if ((Boolean) this.includeImages.getValue()) {
            outputs.add("image");
        }
        if ((Boolean) this.includeAudio.getValue()) {
            outputs.add("audio");
        }
        List selectedOutputs = ListFactory2.freezeList(outputs);
        String query = StringUtils.trim((String) this.searchQuery.getValue()).toString();
        // Blank text, or text equal to the config's default query, gives null. For example, "  foo
        // " becomes "foo" and is kept unless the default query is "foo".
        String queryOverride = query.length() > 0 && !query.equals(config.defaultQuery) ? query : null;
        Integer minSize = KotlinStrings.toIntOrNull(StringUtils.trim((String) this.minSizeText.getValue()).toString());
        // Non-numeric, zero and negative sizes give null, so "0" and "abc" both drop out, while "
        // 512 " becomes 512; no comparison with the config is made here.
        Integer minSizeOverride = minSize != null && minSize.intValue() > 0 ? minSize : null;
        Integer maxSize = KotlinStrings.toIntOrNull(StringUtils.trim((String) this.maxSizeText.getValue()).toString());
        Integer maxSizeOverride = maxSize != null && maxSize.intValue() > 0 ? maxSize : null;
        Boolean flagValue = (Boolean) this.flag.getValue();
        Boolean defaultFlag = config.defaultFlag;
        // A null default flag counts as false, so an unchecked flag against a null default gives
        // no override.
        Boolean flagOverride = !flagValue.equals(defaultFlag == null ? Boolean.FALSE : defaultFlag) ? flagValue : null;
        // Compared as sets, so order is ignored: selecting [image, pdf] against a config of [pdf,
        // image] gives null.
        List inputsOverride = !CollectionUtils.toSet(selectedInputs).equals(CollectionUtils.toSet(inputModalities)) ? selectedInputs : null;
        List outputsOverride = !CollectionUtils.toSet(selectedOutputs).equals(CollectionUtils.toSet(outputModalities)) ? selectedOutputs : null;
        ModelOverrides overrides = new ModelOverrides(queryOverride, minSizeOverride, maxSizeOverride, flagOverride, inputsOverride, outputsOverride, 64);
        ModelEntry3 holder = this.holder;
        State enabled = this.enabled;
        // Both branches pass the new overrides and the enabled checkbox. Only the hasOverride
        // branch also rebuilds the config, with titleText as its first field.
        ModelEntry3 updated = holder.hasOverride
                ? ModelEntry3.copyOf(holder,
                ModelConfig.copyOf(config, (String) this.titleText.getValue(), null, null, null, null, null, null, null, null, null, 0x7FE), overrides,
                ((Boolean) enabled.getValue()).booleanValue(), null, 105)
                : ModelEntry3.copyOf(holder, null, overrides, ((Boolean) enabled.getValue()).booleanValue(), null, 107);
        // The entry is handed to the store before onComplete runs.
        this.updater.update(updated);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
