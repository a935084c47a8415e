/*
 * Fixes the recognition model, synthesis model and default voice names for a TtsProvider built
 * from a base URL, API key and fallback URL.
 */
package app.core;

public final class DashScopeConfig extends TtsProvider {
    public DashScopeConfig(String baseUrl, String apiKey, String fallbackUrl) {
        super(baseUrl, apiKey, fallbackUrl);
    }

    @Override
    public final String recognitionModel() {
        return "paraformer-realtime-v2";
    }

    @Override
    public final String synthesisModel() {
        return "cosyvoice-v2";
    }

    @Override
    public final String defaultVoice() {
        return "longxiaochun";
    }
}
