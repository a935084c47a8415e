/*
 * Serializable record of a configured provider: identity, provider and credential kinds, an enable
 * flag, creation time, endpoint overrides, the two image endpoint modes and the ris fields.
 * Decoding goes through the seen1 constructor, which enforces the four required fields and fills
 * in defaults. The flags constructor and copy$default both build new instances through the main
 * constructor. All three masks use the field's declaration index as the bit number, so bit 16
 * (index 4) is isEnabled and bit 16384 (index 14) is risPublicKeys. getResolveBaseURL derives the
 * effective base URL from customBaseURL and appendV1Suffix.
 */
package app.core;

import kotlin.text.StringsKt;
import com.priviren.app.data.model.ImageEndpointMode;

import app.core.fm1;
import app.core.CharReplacements;
import com.priviren.app.data.model.ImageEndpointMode$Companion;
import com.priviren.app.data.model.ProviderInstance$Companion;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A configured provider instance.
 */
@Serializable
public final class ProviderInstance {

    public static final ProviderInstance$Companion Companion = new ProviderInstance$Companion();

    /**
     * Holds one slot per field in declaration order, 15 in all. Only providerType, credentialType
     * and the two image endpoint mode slots hold serializers; the rest are null.
     */
    public static final KSerializer[] childSerializers;

    /**
     * id and label are required and non-null. copy$default has no id argument, so a copy always
     * keeps the source id.
     */
    public final String id;

    public final String label;

    public final ProviderKind providerType;

    public final ProviderType credentialType;
    /**
     * Defaults to true both when decoded data omits it and when the flags constructor has bit 0x10
     * set.
     */
    public final boolean isEnabled;

    /**
     * Epoch milliseconds. When decoded data omits it, or when the flags constructor builds the
     * instance, it takes System.currentTimeMillis() at that moment; copy$default always keeps the
     * source value.
     */
    public final long createdAt;

    public final String customBaseURL;

    /**
     * Read only by getResolveBaseURL. Defaults to true when it is missing from decoded data.
     */
    public final boolean appendV1Suffix;

    public final String customUserAgent;

    public final boolean useResponsesAPI;

    public final ImageEndpointMode imageEndpointMode;

    /**
     * The only non-final field. It takes part in equals and hashCode, so assigning it changes both
     * for that instance.
     */
    public ImageEndpointMode imageEndpointResolved;

    public final boolean azureMode;
    public final boolean risEnabled;

    /**
     * Nullable. It is null when decoding omits it or when flags bit 0x4000 is set.
     */
    public final String risPublicKeys;

    static {
        KSerializer<ProviderKind> providerTypeSerializer = ProviderKind.Companion.serializer();
        KSerializer<ProviderType> credentialTypeSerializer = ProviderType.Companion.serializer();
        ImageEndpointMode$Companion modeCompanion = ImageEndpointMode.Companion;
        // Positions 10 and 11 both use the ImageEndpointMode serializer because imageEndpointMode
        // and imageEndpointResolved share that type.
        childSerializers = new KSerializer[]{null, null, providerTypeSerializer, credentialTypeSerializer, null, null, null, null, null, null,
                modeCompanion.serializer(), modeCompanion.serializer(), null, null, null};
    }

    /**
     * Main constructor. Five references are null-checked: id, label, providerType, credentialType
     * and imageEndpointMode. The three nullable strings and imageEndpointResolved are stored as
     * given, even when null.
     */
    public ProviderInstance(String id, String label, ProviderKind providerType, ProviderType credentialType, boolean isEnabled, long createdAt, String customBaseURL, boolean appendV1Suffix, String customUserAgent, boolean useResponsesAPI, ImageEndpointMode imageEndpointMode, ImageEndpointMode imageEndpointResolved, boolean azureMode, boolean risEnabled, String risPublicKeys) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(providerType, "providerType");
        Intrinsics.checkNotNullParameter(credentialType, "credentialType");
        Intrinsics.checkNotNullParameter(imageEndpointMode, "imageEndpointMode");
        this.id = id;
        this.label = label;
        this.providerType = providerType;
        this.credentialType = credentialType;
        this.isEnabled = isEnabled;
        this.createdAt = createdAt;
        this.customBaseURL = customBaseURL;
        this.appendV1Suffix = appendV1Suffix;
        this.customUserAgent = customUserAgent;
        this.useResponsesAPI = useResponsesAPI;
        this.imageEndpointMode = imageEndpointMode;
        this.imageEndpointResolved = imageEndpointResolved;
        this.azureMode = azureMode;
        this.risEnabled = risEnabled;
        this.risPublicKeys = risPublicKeys;
    }

    /**
     * Decoding constructor, where bit n of seen1 is set when field n was read. For example, seen1
     * = 1039 (15 + 1024) keeps the four required fields and imageEndpointMode. It then gives
     * isEnabled and appendV1Suffix true, createdAt the current time, and every other field false
     * or null.
     */
    public ProviderInstance(int seen1, String id, String label, ProviderKind providerType, ProviderType credentialType, boolean isEnabled, long createdAt, String customBaseURL, boolean appendV1Suffix, String customUserAgent, boolean useResponsesAPI, ImageEndpointMode imageEndpointMode, ImageEndpointMode imageEndpointResolved, boolean azureMode, boolean risEnabled, String risPublicKeys) {
        // The first four fields are required; the rest fall back to defaults when absent.
        if (15 != (seen1 & 15)) {
            // If any of the low four bits is missing, as with seen1 = 7 where credentialType is
            // absent, this throws a missing-field exception built from the serializer descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, ProviderConfigSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.label = label;
        this.providerType = providerType;
        this.credentialType = credentialType;
        if ((seen1 & 16) == 0) {
            this.isEnabled = true;
        } else {
            this.isEnabled = isEnabled;
        }
        // Unlike the other defaults, this one changes from call to call, so decoding the same data
        // twice without createdAt gives instances that are not equal.
        this.createdAt = (seen1 & 32) == 0 ? System.currentTimeMillis() : createdAt;
        if ((seen1 & 64) == 0) {
            this.customBaseURL = null;
        } else {
            this.customBaseURL = customBaseURL;
        }
        if ((seen1 & 128) == 0) {
            this.appendV1Suffix = true;
        } else {
            this.appendV1Suffix = appendV1Suffix;
        }
        if ((seen1 & 256) == 0) {
            this.customUserAgent = null;
        } else {
            this.customUserAgent = customUserAgent;
        }
        if ((seen1 & 512) == 0) {
            this.useResponsesAPI = false;
        } else {
            this.useResponsesAPI = useResponsesAPI;
        }
        if ((seen1 & 1024) == 0) {
            // ImageEndpointMode.auto is the default mode, while imageEndpointResolved below
            // defaults to null.
            this.imageEndpointMode = ImageEndpointMode.auto;
        } else {
            this.imageEndpointMode = imageEndpointMode;
        }
        if ((seen1 & 2048) == 0) {
            this.imageEndpointResolved = null;
        } else {
            this.imageEndpointResolved = imageEndpointResolved;
        }
        if ((seen1 & 4096) == 0) {
            this.azureMode = false;
        } else {
            this.azureMode = azureMode;
        }
        if ((seen1 & 8192) == 0) {
            this.risEnabled = false;
        } else {
            this.risEnabled = risEnabled;
        }
        if ((seen1 & 16384) == 0) {
            this.risPublicKeys = null;
        } else {
            this.risPublicKeys = risPublicKeys;
        }
    }

    /**
     * Builds a copy where a set mask bit keeps the source value and a clear bit takes the
     * argument. Bit numbers match the field indexes: 0x2 is label, 0x10 isEnabled, and so on up to
     * 0x4000 for risPublicKeys. id, providerType, credentialType and createdAt have no argument
     * and are always copied from source. Example: mask 0x7FE2 keeps every field except isEnabled,
     * which comes from the argument.
     */
    public static ProviderInstance copy$default(ProviderInstance source, String label, boolean isEnabled, String customBaseURL, boolean appendV1Suffix, String customUserAgent, boolean useResponsesAPI, ImageEndpointMode imageEndpointMode, ImageEndpointMode imageEndpointResolved, boolean azureMode, boolean risEnabled, String risPublicKeys, int mask) {
        String id = source.id;
        String newLabel;
        if ((mask & 2) != 0) {
            newLabel = source.label;
        } else {
            newLabel = label;
        }
        ProviderKind providerType = source.providerType;
        ProviderType credentialType = source.credentialType;
        boolean newEnabled = (mask & 0x10) != 0 ? source.isEnabled : isEnabled;
        long createdAt = source.createdAt;
        String newBaseURL = (mask & 0x40) != 0 ? source.customBaseURL : customBaseURL;
        boolean newAppendV1 = (mask & 0x80) != 0 ? source.appendV1Suffix : appendV1Suffix;
        String newUserAgent = (mask & 0x100) != 0 ? source.customUserAgent : customUserAgent;
        boolean newUseResponses = (mask & 0x200) != 0 ? source.useResponsesAPI : useResponsesAPI;
        ImageEndpointMode newMode;
        if ((mask & 0x400) != 0) {
            newMode = source.imageEndpointMode;
        } else {
            newMode = imageEndpointMode;
        }
        ImageEndpointMode newResolved = (mask & 0x800) != 0 ? source.imageEndpointResolved : imageEndpointResolved;
        boolean newAzureMode = (mask & 0x1000) != 0 ? source.azureMode : azureMode;
        boolean newRisEnabled = (mask & 0x2000) != 0 ? source.risEnabled : risEnabled;
        String newRisKeys = (mask & 0x4000) != 0 ? source.risPublicKeys : risPublicKeys;
        // The null checks run on the merged values, so a null label or imageEndpointMode argument
        // throws only when its keep bit (0x2 or 0x400) is clear.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(newLabel, "label");
        Intrinsics.checkNotNullParameter(providerType, "providerType");
        Intrinsics.checkNotNullParameter(credentialType, "credentialType");
        Intrinsics.checkNotNullParameter(newMode, "imageEndpointMode");
        return new ProviderInstance(id, newLabel, providerType, credentialType, newEnabled, createdAt, newBaseURL, newAppendV1, newUserAgent, newUseResponses, newMode, newResolved, newAzureMode, newRisEnabled, newRisKeys);
    }

    /**
     * Compares all 15 fields. Enum-typed fields are compared by reference; strings use
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderInstance)) {
            return false;
        }
        ProviderInstance providerInstance = (ProviderInstance) other;
        if (!Intrinsics.areEqual(this.id, providerInstance.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, providerInstance.label)) {
            return false;
        }
        if (this.providerType != providerInstance.providerType) {
            return false;
        }
        if (this.credentialType != providerInstance.credentialType) {
            return false;
        }
        if (this.isEnabled != providerInstance.isEnabled) {
            return false;
        }
        if (this.createdAt != providerInstance.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customBaseURL, providerInstance.customBaseURL)) {
            return false;
        }
        if (this.appendV1Suffix != providerInstance.appendV1Suffix) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customUserAgent, providerInstance.customUserAgent)) {
            return false;
        }
        if (this.useResponsesAPI != providerInstance.useResponsesAPI) {
            return false;
        }
        if (this.imageEndpointMode != providerInstance.imageEndpointMode) {
            return false;
        }
        if (this.imageEndpointResolved != providerInstance.imageEndpointResolved) {
            return false;
        }
        if (this.azureMode != providerInstance.azureMode) {
            return false;
        }
        if (this.risEnabled != providerInstance.risEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.risPublicKeys, providerInstance.risPublicKeys)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with 31 between steps, matching the order equals uses.
     * Nullable strings and imageEndpointResolved add 0 when null.
     */
    @Override
    public final int hashCode() {
        int hash = BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.label);
        int hash2 = (this.providerType.hashCode() + hash) * 31;
        // credentialType, isEnabled and createdAt enter here; the boolean and the long go through
        // the BackupUtils and FormatUtils helpers.
        int hash3 = FormatUtils.combineLongHash(BackupUtils.combineBooleanHash((this.credentialType.hashCode() + hash2) * 31, 31, this.isEnabled), 31, this.createdAt);
        String baseURL = this.customBaseURL;
        int hash4 = BackupUtils.combineBooleanHash((hash3 + (baseURL == null ? 0 : baseURL.hashCode())) * 31, 31, this.appendV1Suffix);
        String userAgent = this.customUserAgent;
        int hash5 = BackupUtils.combineBooleanHash((hash4 + (userAgent == null ? 0 : userAgent.hashCode())) * 31, 31, this.useResponsesAPI);
        int hash6 = (this.imageEndpointMode.hashCode() + hash5) * 31;
        ImageEndpointMode resolved = this.imageEndpointResolved;
        int hash7 = BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash((hash6 + (resolved == null ? 0 : resolved.hashCode())) * 31, 31, this.azureMode), 31, this.risEnabled);
        String keys = this.risPublicKeys;
        return hash7 + (keys != null ? keys.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProviderInstance(id=" + this.id + ", label=" + this.label + ", providerType=" + this.providerType + ", credentialType=" + this.credentialType + ", isEnabled=" + this.isEnabled + ", createdAt=" + this.createdAt + ", customBaseURL=" + this.customBaseURL + ", appendV1Suffix=" + this.appendV1Suffix + ", customUserAgent=" + this.customUserAgent + ", useResponsesAPI=" + this.useResponsesAPI + ", imageEndpointMode=" + this.imageEndpointMode + ", imageEndpointResolved=" + this.imageEndpointResolved + ", azureMode=" + this.azureMode + ", risEnabled=" + this.risEnabled + ", risPublicKeys=" + this.risPublicKeys + ")";
    }

    /**
     * Convenience constructor with the same bit layout as the decoder, except that a set flag bit
     * replaces the argument with its default instead of marking it present. createdAt is always
     * the current time, imageEndpointMode is always auto and imageEndpointResolved is always null.
     * For example, flags 0x4000 drops risPublicKeys and keeps every other argument.
     */
    public ProviderInstance(String id, String label, ProviderKind providerType, ProviderType credentialType, boolean isEnabled, String customBaseURL, boolean appendV1Suffix, String customUserAgent, boolean useResponses, boolean azureMode, boolean risEnabled, String risPublicKeys, int flags) {
        this(id, label, providerType, credentialType, (flags & 0x10) != 0 ? true : isEnabled, System.currentTimeMillis(), (flags & 0x40) != 0 ? null : customBaseURL, (flags & 0x80) != 0 ? true : appendV1Suffix, (flags & 0x100) != 0 ? null : customUserAgent, (flags & 0x200) != 0 ? false : useResponses, ImageEndpointMode.auto, null, (flags & 0x1000) != 0 ? false : azureMode, (flags & 0x2000) != 0 ? false : risEnabled, (flags & 0x4000) != 0 ? null : risPublicKeys);
    }

    /**
     * Returns null when no custom base URL is set or when the trimmed value is null. "/v1" is
     * appended only when appendV1Suffix is true and the trimmed value fails the StringsKt.endsWith check.
     */
    /** The custom base URL and the Responses API flag under the names the provider export reads (ProviderActionTask kind 9). */
    public final String getCustomBaseUrl() {
        return this.customBaseURL;
    }

    public final boolean getUseResponsesApi() {
        return this.useResponsesAPI;
    }

    /** getResolveBaseURL under the name its callers use (ModelListFetcher, createModelClient, ProviderDetailsCollector). */
    public final String resolveBaseUrl() {
        return getResolveBaseURL();
    }

    /**
     * Examples: customBaseURL "base/api//" with appendV1Suffix true gives "base/api/v1", and
     * "base/v1/" gives "base/v1" with no second suffix. With appendV1Suffix false, "base/api/"
     * gives "base/api".
     */
    public final String getResolveBaseURL() {
        String str = this.customBaseURL;
        if (str == null) {
            return null;
        }
        // trimEnd strips every trailing slash, not just one, so "x/v1///" is checked as "x/v1".
        String trimmed = StringsKt.trimEnd(str, '/');
        if (trimmed == null) {
            return null;
        }
        // The endsWith check is case-sensitive (ignoreCase false), so "base/V1" becomes
        // "base/V1/v1".
        return (this.appendV1Suffix && !StringsKt.endsWith(trimmed, "/v1", false)) ? trimmed.concat("/v1") : trimmed;
    }
}
