package app.core;

/**
 * The provider presets the add-provider screen offers (ProviderCatalog.ALL_PROVIDERS); kind is the
 * wire protocol a preset's provider speaks. The constant's name is the route argument
 * ("add_provider?choice=<name>").
 */
public enum PresetChoice {
    deepseek(ProviderKind.openAI),
    privirenCloud(ProviderKind.privirenCloud),
    privirenLite(ProviderKind.privirenLite),
    openai(ProviderKind.openAIResponses),
    claude(ProviderKind.anthropic),
    gemini(ProviderKind.gemini),
    custom(ProviderKind.openAI);

    public final ProviderKind kind;

    PresetChoice(ProviderKind kind) {
        this.kind = kind;
    }
}
