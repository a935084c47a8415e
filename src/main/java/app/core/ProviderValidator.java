/*
 * Decides whether a configured provider instance is usable. First it checks the instance's kind
 * against a fixed set of four supported kinds. Then, for OpenAI-kind instances, it rejects the
 * Responses API flag and OAuth credentials without a custom base URL.
 */
package app.core;

import java.util.Set;

public abstract class ProviderValidator {
    /**
     * Kinds outside this set make isInstanceValid return false before any other check.
     */
    public static final Set SUPPORTED_PROVIDERS = SetUtils.setOf(new ProviderKind[]{ProviderKind.openAI, ProviderKind.openRouter, ProviderKind.xAI, ProviderKind.kimiCode});

    public static final boolean isInstanceValid(ProviderInstance providerInstance) {
        AppUtilsKt2.checkParameterNotNull(providerInstance, "instance");
        if (!SUPPORTED_PROVIDERS.contains(providerInstance.providerType)) {
            return false;
        }
        ProviderKind kind = providerInstance.providerType;
        // Example: an openAI instance with useResponsesAPI false, oauth credentials and
        // customBaseURL "  " fails the blank check and returns false. The same instance with a
        // non-blank URL returns true. Other supported kinds skip this block and are always valid.
        if (kind == ProviderKind.openAI || kind == ProviderKind.openAIResponses) {
            if (providerInstance.useResponsesAPI) {
                return false;
            }
            ProviderType type = providerInstance.credentialType;
            ProviderType oauth = ProviderType.oauth;
            if (type == oauth) {
                String customBaseUrl = providerInstance.customBaseURL;
                if (customBaseUrl == null || StringUtils.isBlank(customBaseUrl)) {
                    return false;
                }
            }
        }
        return true;
    }
}
