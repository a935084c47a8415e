/*
 * Maps provider presets to display names and to default model lists, falling back to a shared
 * default list when no preset is given. ALL_PROVIDERS fixes the preset order for callers that list
 * them. Both lookups switch on the same preset enum.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.NoWhenBranchMatchedException;

/**
 * Provider kind display names + default models.
 * Stateless — no provider I/O here.
 */
public abstract class ProviderCatalog {

    public static final List<PresetChoice> ALL_PROVIDERS = ListFactory.listOf(new PresetChoice[]{
        PresetChoice.deepseek,
        PresetChoice.privirenCloud,
        PresetChoice.privirenLite,
        PresetChoice.openai,
        PresetChoice.claude, PresetChoice.gemini, PresetChoice.custom
    });

    public static final List<ModelConfig> FALLBACK_MODELS;

    static {
        ModelConfig.Companion.getClass();
        FALLBACK_MODELS = ModelConfig.DEFAULT_MODELS;
    }

    public static String providerDisplayName(PresetChoice preset, ProviderKind kind) {
        // With no preset, the kind decides: the openAI kind gets the same label as the deepseek
        // preset, and any other kind shows its own displayName. In that case kind must not be
        // null.
        if (preset == null) return kind == ProviderKind.openAI ? "DeepSeek" : kind.displayName;
        switch (preset) {
            case deepseek: return "DeepSeek";
            case openai: return "OpenAI";
            case claude: return "Claude";
            case gemini: return "Gemini";
            case custom: return "Custom Provider";
            case privirenCloud: return "Orbitly Cloud";
            case privirenLite: return "Orbitly 轻享";
            // Reached only by a preset constant that none of the cases above handles.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /** The preset's default models under the name ActionHandler2 kind 22 calls. */
    public static List<ModelConfig> modelsFor(PresetChoice preset) {
        return defaultModelsFor(preset);
    }

    public static List<ModelConfig> defaultModelsFor(PresetChoice preset) {
        // A null preset yields FALLBACK_MODELS; deepseek has no case of its own and also lands on
        // the default branch, returning the same list.
        if (preset == null) return FALLBACK_MODELS;
        switch (preset) {
            case privirenCloud:
                ModelConfig.Companion.getClass();
                return ModelConfig.PRIVIREN_CLOUD_MODELS;
            case privirenLite:
                ModelConfig.Companion.getClass();
                return ModelConfig.PRIVIREN_LITE_MODELS;
            case openai:
                ModelConfig.Companion.getClass();
                return ModelConfig.OPENAI_MODELS;
            case claude:
                ModelConfig.Companion.getClass();
                return ModelConfig.CLAUDE_MODELS;
            case gemini:
                ModelConfig.Companion.getClass();
                return ModelConfig.GEMINI_MODELS;
            case custom:
                // The custom preset gets an empty list rather than any defaults.
                return EmptyList.INSTANCE;
            default: return FALLBACK_MODELS;
        }
    }
}
