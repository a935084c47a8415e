package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The settings keys under "models." and "providers.": finds model entries of the provider store,
 * reports their capabilities ("image_input", "text_output", ...) and writes changes back to the
 * store (through dispatch for model entries, ProviderActionHandler for provider fields).
 */
public final class ModelCatalog {
    /** The built-in speech engine entries, found by id when the store holds no such entry. */
    public static final List models = SpeechEngines.ALL_ENGINES;

    /**
     * Every capability id in catalog order: the modalities a model takes in (text, image, audio,
     * video, pdf) and gives out (text, image, audio, video), as "<modality>_input" or
     * "<modality>_output".
     */
    public final List<String> modelIds = Collections.unmodifiableList(Arrays.asList(
            "text_input", "image_input", "audio_input", "video_input", "pdf_input",
            "text_output", "image_output", "audio_output", "video_output"));
    /** The capability ids a write may name (compared lowercased). */
    public final Set<String> allowed = Collections.unmodifiableSet(new LinkedHashSet<>(modelIds));
    /** The names listed as allowed when a write names an unknown modality. */
    public final List<String> modalities = modelIds;

    /** The provider store (the container's providerRepository). */
    public final SettingsStore store;

    public ModelCatalog(SettingsStore store) {
        AppUtilsKt2.checkParameterNotNull(store, "store");
        this.store = store;
    }

    /** The stored model entry whose id is key, or null. */
    public final ModelEntry3 find(String key) {
        AppUtilsKt2.checkParameterNotNull(key, "key");
        for (ModelEntry3 entry : store.models()) {
            if (entry.id.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    /** The model entry named name: a stored entry first, then a built-in speech engine; null when neither. */
    public final ModelEntry3 findEntry(String name) {
        ModelEntry3 entry = find(name);
        return entry != null ? entry : SpeechEngines.findById(name);
    }

    /**
     * The capability ids of entry in catalog order. The override lists win over the model's own;
     * a missing list counts as empty.
     */
    public final ArrayList getCapabilities(ModelEntry3 entry) {
        AppUtilsKt2.checkParameterNotNull(entry, "entry");
        List inputs = entry.overrides.inputModalities != null ? entry.overrides.inputModalities : entry.model.inputModalities;
        List outputs = entry.overrides.outputModalities != null ? entry.overrides.outputModalities : entry.model.outputModalities;
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        if (inputs != null) {
            for (Object name : inputs) {
                addModalities(ids, (String) name, "input");
            }
        }
        if (outputs != null) {
            for (Object name : outputs) {
                addModalities(ids, (String) name, "output");
            }
        }
        ArrayList result = new ArrayList();
        for (String id : modelIds) {
            if (ids.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }

    /**
     * Adds the capability id of one modality name in direction ("input" or "output") to ids. The
     * name is lowercased and may already carry its "_input"/"_output" suffix.
     */
    public final void addModalities(LinkedHashSet ids, String name, String direction) {
        String bare = name.toLowerCase(Locale.ROOT);
        if (bare.endsWith("_input")) {
            bare = bare.substring(0, bare.length() - "_input".length());
        } else if (bare.endsWith("_output")) {
            bare = bare.substring(0, bare.length() - "_output".length());
        }
        if (!bare.isEmpty()) {
            ids.add(bare + "_" + direction);
        }
    }

    /**
     * Applies change (a ModelEntry3 to ModelEntry3 function) to the stored entry key and saves the
     * result; an unknown key is refused with "models.<key>", code 4.
     */
    public final void dispatch(UnaryFunction change, String key) {
        AppUtilsKt2.checkParameterNotNull(change, "change");
        ModelEntry3 entry = find(key);
        if (entry == null) {
            throw new ValueException("models.".concat(key), 4);
        }
        store.updateModelEntry((ModelEntry3) change.invoke(entry));
    }

    /**
     * A base URL as the provider clients use it: trimmed, without trailing slashes, and with an
     * http or https scheme; anything else is refused as an invalid value (code 0).
     */
    public final String normalizeBaseUrl(String url) {
        AppUtilsKt2.checkParameterNotNull(url, "url");
        String trimmed = url.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        String lower = trimmed.toLowerCase(Locale.ROOT);
        if (!(lower.startsWith("http://") || lower.startsWith("https://")) || lower.length() <= lower.indexOf("://") + 3) {
            throw new ValueException("Invalid base URL: ".concat(url), 0);
        }
        return trimmed;
    }
}
