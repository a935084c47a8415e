// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.MutableState;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
public final class AppUiHelpers {
    private AppUiHelpers() {
    }

    // The providers list's parts (ConnectorsScreenLambda case 2), written in ProvidersScreen.kt.
    public static void providerSummary(Summary summary, kotlin.Pair progress, Thunk onCheckAll, Composer composer, int changed) { ProvidersScreenKt.providerSummary(summary, progress, onCheckAll, composer, changed); }
    public static void emptyProvidersHint(Thunk onAdd, Composer composer, int changed) { ProvidersScreenKt.emptyProvidersHint(onAdd, composer, changed); }
    public static void providerItem(Card card, boolean unfolded, boolean checking, Thunk onFold, Thunk onOpen, Thunk onCheck, Thunk onOpenAgain, Thunk onToggleEnabled, Thunk onPick, boolean menuOpen, Thunk onOpenMenu, Thunk onDismissMenu, Composer composer, int changed, int changed1) { ProvidersScreenKt.providerItem(card, unfolded, checking, onFold, onOpen, onCheck, onOpenAgain, onToggleEnabled, onPick, menuOpen, onOpenMenu, onDismissMenu, composer, changed, changed1); }
    public static String getStringRes(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String stringResource(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String loadString(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String resourceString(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }

    public static String getFormattedString(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String formattedStringResource(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String getStringResFormatted(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String stringResourceWith(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String stringResourceWithArgs(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String formatStringRes(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }

    public static TextStyle mergeTextStyle(TextStyle style, LayoutDirection direction) { return TextStyleKt.resolveDefaults(style, direction); }
    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection direction) { return TextStyleKt.resolveDefaults(style, direction); }
    public static boolean getBooleanValue(MutableState state) { return ((Boolean) state.getValue()).booleanValue(); }
    public static void setBooleanState(MutableState state, boolean value) { state.setValue(Boolean.valueOf(value)); }
    public static void setFlagState(MutableState state, boolean value) { state.setValue(Boolean.valueOf(value)); }
    public static void incrementCounter(androidx.compose.runtime.MutableIntState state) { state.setIntValue(state.getIntValue() + 1); }

    // The two pack-signature helpers below are the app's own members that R8 merged into this class
    // (MigrationContainer.verifyPack calls them); they call no single library function.

    /**
     * Finds the trusted key that may check a signature: the signature must be present, its schema
     * must be the one expected, its key id must be among trustedKeys (key id to X.509-encoded EC
     * public key, as PackKeyStore.decodeKeys gives them) and the key must be one for the purpose
     * signed: a key id names its purpose before the colon ("pack:...", "ent:..." for entitlement).
     */
    public static Marker6 verifyKeyPurpose(String signature, String keyId, String purpose, String schema, String expectedSchema, Map trustedKeys) {
        if (signature == null || signature.trim().isEmpty()) {
            return new SignedResult(VerifyError.BAD_SIGNATURE, "signature missing");
        }
        if (schema == null || !schema.equals(expectedSchema)) {
            return new SignedResult(VerifyError.BAD_SIGNATURE, "unsupported signature schema " + schema);
        }
        Object encoded = keyId == null ? null : trustedKeys.get(keyId);
        if (!(encoded instanceof byte[])) {
            return new SignedResult(VerifyError.BAD_SIGNATURE, "unknown key " + keyId);
        }
        int colon = keyId.indexOf(':');
        if (colon <= 0 || purpose == null || !purpose.startsWith(keyId.substring(0, colon))) {
            return new SignedResult(VerifyError.BAD_SIGNATURE, "key " + keyId + " does not sign " + purpose);
        }
        try {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec((byte[]) encoded));
            return new ResolvedKey(key);
        } catch (GeneralSecurityException e) {
            return new SignedResult(VerifyError.BAD_SIGNATURE, "unusable key " + keyId);
        }
    }

    /**
     * Checks a Base64 ECDSA (SHA-256) signature over payload with key: null when it holds,
     * BAD_SIGNATURE when it does not or cannot be read.
     */
    public static VerifyError verifySignature(PublicKey key, byte[] payload, String signature) {
        try {
            byte[] sig = Base64.getMimeDecoder().decode(signature);
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(payload);
            return verifier.verify(sig) ? null : VerifyError.BAD_SIGNATURE;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return VerifyError.BAD_SIGNATURE;
        }
    }

    /**
     * The app's own check that R8 merged into this class (AccessibilityMonitorTask calls it): true when Android's
     * restricted settings can block this app's accessibility service, that is from Android 13 on for an app
     * installed from a downloaded or local file rather than through a store ("Apps installed from outside a store
     * may be blocked from accessibility"). An unknown install source counts as not restricted.
     */
    public static boolean isInstalledFromRestrictedSource(android.content.Context context) {
        if (android.os.Build.VERSION.SDK_INT < 33) {
            return false;
        }
        try {
            int source = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getPackageSource();
            return source == android.content.pm.PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE
                    || source == android.content.pm.PackageInstaller.PACKAGE_SOURCE_LOCAL_FILE;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The parameters ConfigCreateCoroutine sends to rclone's config/create for a new remote of the
     * given type (written from that caller; the first commit lacks it): the form's values in their
     * order, with the secret in the obscured form rclone keeps passwords in, through obscure (the
     * "core/obscure" call, LambdaDispatcher5 kind 2). rclone's s3 secret key is no password field
     * and goes as given; a secret obscure cannot encode (it answers null) is left out. The TLS
     * choice is set globally before the call (McpBridge.setInsecureSkipVerify), so insecureTls adds
     * no parameter.
     */
    public static java.util.LinkedHashMap buildBackendParams(String type, Map params, String secret, UnaryFunction obscure, boolean insecureTls) {
        java.util.LinkedHashMap result = new java.util.LinkedHashMap(params);
        if (secret != null && secret.length() != 0 && !"s3".equals(type)) {
            Object obscured = obscure.invoke(secret);
            if (obscured != null) {
                result.put("pass", obscured);
            } else {
                result.remove("pass");
            }
        }
        return result;
    }

    /** Whether an rclone error message tells of a TLS certificate the server's connection failed on. */
    public static boolean isCertificateError(String message) {
        if (message == null) {
            return false;
        }
        String lower = message.toLowerCase(java.util.Locale.ROOT);
        return lower.contains("x509") || lower.contains("certificate");
    }
    /** The backing field of an icon built once on first use (R8 moved it here): MountSettingsContent's Filled.Payments. */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;
}
