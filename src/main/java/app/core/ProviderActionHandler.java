/*
 * Applies one edit to a stored provider's settings, chosen by classId: invoke takes a
 * LookupResult, checks that it is a StringValue or BoolValue as the branch needs, looks the
 * provider up by providerId in the settings store, and writes back a changed copy or calls a base
 * URL setter. Each branch throws ValueException on a wrong value type or an unknown provider
 * before anything is saved. The store is reached through the ModelCatalog passed in, which also
 * supplies base URL normalization. Branches 0, 1, 2 and 4 expect strings; 3, 5, 6 and the default
 * branch expect booleans.
 */
package app.core;

import kotlin.Unit;

public final class ProviderActionHandler implements UnaryFunction {
    /**
     * Picks the branch in invoke; any value other than 0 to 6 falls to the default boolean branch.
     */
    public final int classId;
    /**
     * Source of the SettingsStore that every branch reads and writes, and of normalizeBaseUrl for
     * branch 1.
     */
    public final ModelCatalog settings;
    /**
     * Key of the provider each branch edits; also used in the providers.<id> error text.
     */
    public final String providerId;

    public ProviderActionHandler(ModelCatalog settings, String providerId, int classId) {
        this.classId = classId;
        this.settings = settings;
        this.providerId = providerId;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object v) {
        // Everything thrown inside the switch passes through rethrow, which throws it again
        // unchanged, checked exceptions included.
        try {
            switch (this.classId) {
                case 0: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    // A result that is not a StringValue becomes null here, so a bool or other
                    // LookupResult reaches the type mismatch error instead of a
                    // ClassCastException.
                    StringValue stringValue = result instanceof StringValue ? (StringValue) result : null;
                    String newValue;
                    if (stringValue == null || (newValue = stringValue.value) == null) {
                        throw new ValueException("type_mismatch: expected ".concat("string"));
                    }
                    SettingsStore store = this.settings.store;
                    String id = this.providerId;
                    // A missing provider fails with the providers.<id> message and code 4, and
                    // nothing is saved.
                    ProviderInstance provider = store.findProvider(id);
                    if (provider == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    // Replaces the stored provider with a copy carrying the new string; here the
                    // string is stored as given, even when empty, unlike branches 2 and 4.
                    store.saveProvider(ProviderInstance.copy$default(provider, newValue, false, null, false, null, false, null, null, false, false, null, 32765));
                    return Unit.INSTANCE;
                }
                case 1: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    StringValue stringValue = result instanceof StringValue ? (StringValue) result : null;
                    String newValue;
                    if (stringValue == null || (newValue = stringValue.value) == null) {
                        throw new ValueException("type_mismatch: expected ".concat("string"));
                    }
                    ModelCatalog modelCatalog = this.settings;
                    SettingsStore store = modelCatalog.store;
                    String id = this.providerId;
                    // Only checks that the provider exists; the URL itself goes through dedicated
                    // store calls rather than a saved copy.
                    if (store.findProvider(id) == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    // An empty string clears the base URL; any other string is normalized by the
                    // catalog first, so a non-empty s is stored as normalizeBaseUrl(s).
                    if (newValue.length() == 0) {
                        store.clearBaseUrl(id);
                    } else {
                        store.setBaseUrl(id, modelCatalog.normalizeBaseUrl(newValue));
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    StringValue stringValue = result instanceof StringValue ? (StringValue) result : null;
                    String newValue;
                    if (stringValue == null || (newValue = stringValue.value) == null) {
                        throw new ValueException("type_mismatch: expected ".concat("string"));
                    }
                    SettingsStore store = this.settings.store;
                    String id = this.providerId;
                    ProviderInstance provider = store.findProvider(id);
                    // Unlike the other branches, a missing provider here reports Provider not
                    // found with code 0.
                    if (provider == null) {
                        throw new ValueException("Provider not found", 0);
                    }
                    // Only API-key credential providers accept a custom User-Agent; any other
                    // credential type is rejected before the store changes.
                    if (!(provider.credentialType == ProviderType.apiKey)) {
                        throw new ValueException("Custom User-Agent is only supported for third-party API-key providers. OAuth providers (Anthropic/Codex) use their own authentication UA and cannot be overridden.", 0);
                    }
                    // The provider is fetched a second time and this lookup is the one copied and
                    // saved; if it returns null, the providers.<id> error with code 4 is raised.
                    ProviderInstance current = store.findProvider(id);
                    if (current == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    // An empty string is stored as null, so sending "" removes the custom
                    // User-Agent rather than saving a blank one.
                    store.saveProvider(ProviderInstance.copy$default(current, null, false, null, false, newValue.length() == 0 ? null : newValue, false, null, null, false, false, null, 32511));
                    return Unit.INSTANCE;
                }
                case 3: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    BoolValue boolValue = result instanceof BoolValue ? (BoolValue) result : null;
                    // No conversion from strings is attempted: a StringValue such as "true" still
                    // throws the bool type mismatch.
                    if (boolValue == null) {
                        throw new ValueException("type_mismatch: expected ".concat("bool"));
                    }
                    SettingsStore store = this.settings.store;
                    String id = this.providerId;
                    ProviderInstance provider = store.findProvider(id);
                    if (provider == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    // Branches 3, 5, 6 and the default differ only in which argument slot of the
                    // copy carries the boolean and in the mask passed with it.
                    store.saveProvider(ProviderInstance.copy$default(provider, null, false, null, boolValue.value, null, false, null, null, false, false, null, 32639));
                    return Unit.INSTANCE;
                }
                case 4: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    StringValue stringValue = result instanceof StringValue ? (StringValue) result : null;
                    String newValue;
                    if (stringValue == null || (newValue = stringValue.value) == null) {
                        throw new ValueException("type_mismatch: expected ".concat("string"));
                    }
                    SettingsStore store = this.settings.store;
                    String id = this.providerId;
                    ProviderInstance provider = store.findProvider(id);
                    if (provider == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    // Same empty-to-null rule as the User-Agent branch: "" is saved as null, any
                    // other text as given.
                    store.saveProvider(ProviderInstance.copy$default(provider, null, false, newValue.length() == 0 ? null : newValue, false, null, false, null, null, false, false, null, 32703));
                    return Unit.INSTANCE;
                }
                case 5: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    BoolValue boolValue = result instanceof BoolValue ? (BoolValue) result : null;
                    if (boolValue == null) {
                        throw new ValueException("type_mismatch: expected ".concat("bool"));
                    }
                    SettingsStore store = this.settings.store;
                    String id = this.providerId;
                    ProviderInstance provider = store.findProvider(id);
                    if (provider == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    store.saveProvider(ProviderInstance.copy$default(provider, null, false, null, false, null, false, null, null, boolValue.value, false, null, 28671));
                    return Unit.INSTANCE;
                }
                case 6: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    BoolValue boolValue = result instanceof BoolValue ? (BoolValue) result : null;
                    if (boolValue == null) {
                        throw new ValueException("type_mismatch: expected ".concat("bool"));
                    }
                    SettingsStore store = this.settings.store;
                    String id = this.providerId;
                    ProviderInstance provider = store.findProvider(id);
                    if (provider == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    store.saveProvider(ProviderInstance.copy$default(provider, null, boolValue.value, null, false, null, false, null, null, false, false, null, 32751));
                    return Unit.INSTANCE;
                }
                // Handles classId 7 and any other value outside 0 to 6.
                default: {
                    LookupResult result = (LookupResult) v;
                    AppUtilsKt2.checkParameterNotNull(result, "v");
                    BoolValue boolValue = result instanceof BoolValue ? (BoolValue) result : null;
                    if (boolValue == null) {
                        throw new ValueException("type_mismatch: expected ".concat("bool"));
                    }
                    SettingsStore store = this.settings.store;
                    String id = this.providerId;
                    ProviderInstance provider = store.findProvider(id);
                    if (provider == null) {
                        throw new ValueException("providers.".concat(id), 4);
                    }
                    store.saveProvider(ProviderInstance.copy$default(provider, null, false, null, false, null, boolValue.value, null, null, false, false, null, 32255));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the outer throw only lets this branch end without a
            // return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves this method
        // unchanged, with its own type and stack trace.
        throw (T) thrown;
    }
}
