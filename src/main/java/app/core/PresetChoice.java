package app.core;

import com.priviren.app.data.model.ProviderType;

/**
 * The provider presets the add-provider screen offers (ProviderCatalog.ALL_PROVIDERS); kind is the
 * wire protocol a preset's provider speaks. The constant's name is the route argument
 * ("add_provider?choice=<name>").
 */
public enum PresetChoice {
    deepseek(ProviderType.openAI),
    privirenCloud(ProviderType.privirenCloud),
    privirenLite(ProviderType.privirenLite),
    openai(ProviderType.openAIResponses),
    claude(ProviderType.anthropic),
    gemini(ProviderType.gemini),
    custom(ProviderType.openAI);

    public final ProviderType kind;

    PresetChoice(ProviderType kind) {
        this.kind = kind;
    }
}
