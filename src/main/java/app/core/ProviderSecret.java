/*
 * A serializable record of one provider instance's credentials: instanceId is required, and label,
 * provider type, API key, OAuth tokens, email and GCP project are optional and may be null. The
 * first constructor is used by serialization and reads a presence mask. The second constructor is
 * for direct construction. equals, hashCode and toString all cover all eight fields.
 */
package app.core;

import com.priviren.app.backup.BackupSecrets$ProviderSecret$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ProviderSecret {
    public static final BackupSecrets$ProviderSecret$Companion Companion = new BackupSecrets$ProviderSecret$Companion();
    /**
     * The one field both constructors require, which lets hashCode dereference it without a null
     * check.
     */
    public final String instanceId;
    public final String label;
    public final String providerType;
    public final String apiKey;
    public final String manualOAuthToken;
    public final String oauthToken;
    public final String oauthEmail;
    public final String oauthGcpProject;

    /**
     * Each bit of seen0 marks one field as present: 1 is instanceId, then 2, 4, 8, 16, 32, 64 and
     * 128 for label through oauthGcpProject in declaration order. For example, seen0 = 9 keeps
     * instanceId and apiKey and sets the other six to null.
     */
    public ProviderSecret(int seen0, String instanceId, String label, String providerType, String apiKey, String manualOAuthToken, String oauthToken, String oauthEmail, String oauthGcpProject) {
        if (1 != (seen0 & 1)) {
            // Throws kotlinx.serialization's MissingFieldException when bit 1 is clear, so an
            // input without instanceId never yields an object.
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ProviderSecretSerializer.INSTANCE.getDescriptor());
        }
        this.instanceId = instanceId;
        if ((seen0 & 2) == 0) {
            // An unset bit wins over the passed argument: the field becomes null even if a
            // non-null value was supplied.
            this.label = null;
        } else {
            this.label = label;
        }
        if ((seen0 & 4) == 0) {
            this.providerType = null;
        } else {
            this.providerType = providerType;
        }
        if ((seen0 & 8) == 0) {
            this.apiKey = null;
        } else {
            this.apiKey = apiKey;
        }
        if ((seen0 & 16) == 0) {
            this.manualOAuthToken = null;
        } else {
            this.manualOAuthToken = manualOAuthToken;
        }
        if ((seen0 & 32) == 0) {
            this.oauthToken = null;
        } else {
            this.oauthToken = oauthToken;
        }
        if ((seen0 & 64) == 0) {
            this.oauthEmail = null;
        } else {
            this.oauthEmail = oauthEmail;
        }
        if ((seen0 & 128) == 0) {
            this.oauthGcpProject = null;
        } else {
            this.oauthGcpProject = oauthGcpProject;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderSecret)) {
            return false;
        }
        ProviderSecret providerSecret = (ProviderSecret) other;
        // Compares fields in declaration order and returns false at the first mismatch; fields
        // compared by this helper may be null on either side.
        if (!AppUtilsKt2.objectsEqual(this.instanceId, providerSecret.instanceId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.label, providerSecret.label)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.providerType, providerSecret.providerType)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.apiKey, providerSecret.apiKey)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.manualOAuthToken, providerSecret.manualOAuthToken)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.oauthToken, providerSecret.oauthToken)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.oauthEmail, providerSecret.oauthEmail)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.oauthGcpProject, providerSecret.oauthGcpProject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in declaration order, where a null optional field
        // contributes 0; it stays consistent with equals because both read the same eight fields.
        int result = this.instanceId.hashCode() * 31;
        String label = this.label;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        String providerType = this.providerType;
        result = (result + (providerType == null ? 0 : providerType.hashCode())) * 31;
        String apiKey = this.apiKey;
        result = (result + (apiKey == null ? 0 : apiKey.hashCode())) * 31;
        String manualOAuthToken = this.manualOAuthToken;
        result = (result + (manualOAuthToken == null ? 0 : manualOAuthToken.hashCode())) * 31;
        String oauthToken = this.oauthToken;
        result = (result + (oauthToken == null ? 0 : oauthToken.hashCode())) * 31;
        String oauthEmail = this.oauthEmail;
        result = (result + (oauthEmail == null ? 0 : oauthEmail.hashCode())) * 31;
        String oauthGcpProject = this.oauthGcpProject;
        return result + (oauthGcpProject != null ? oauthGcpProject.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field value in full, including apiKey and both token fields.
        return "ProviderSecret(instanceId=" + this.instanceId + ", label=" + this.label + ", providerType=" + this.providerType + ", apiKey=" + this.apiKey + ", manualOAuthToken=" + this.manualOAuthToken + ", oauthToken=" + this.oauthToken + ", oauthEmail=" + this.oauthEmail + ", oauthGcpProject=" + this.oauthGcpProject + ")";
    }

    /**
     * Only instanceId is checked; every optional field may be passed as null and is stored as
     * given.
     */
    public ProviderSecret(String instanceId, String label, String providerType, String apiKey, String manualOAuthToken, String oauthToken, String oauthEmail, String oauthGcpProject) {
        AppUtilsKt2.checkParameterNotNull(instanceId, "instanceId");
        this.instanceId = instanceId;
        this.label = label;
        this.providerType = providerType;
        this.apiKey = apiKey;
        this.manualOAuthToken = manualOAuthToken;
        this.oauthToken = oauthToken;
        this.oauthEmail = oauthEmail;
        this.oauthGcpProject = oauthGcpProject;
    }
}
