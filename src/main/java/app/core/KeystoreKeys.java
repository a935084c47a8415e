/*
 * Looks up AES keys by alias in the Android keystore and creates one when none exists. The
 * keystore is opened lazily on first use. Both methods synchronize on the receiving instance, so
 * calls through INSTANCE run one at a time and a lookup cannot interleave with another caller's
 * creation.
 */
package app.core;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import kotlin.jvm.internal.Intrinsics;

/**
 * AES keys kept in the Android keystore.
 */
public final class KeystoreKeys {
    public static final KeystoreKeys INSTANCE = new KeystoreKeys();
    /**
     * Any failure to obtain or load the keystore surfaces as IllegalStateException at the point
     * where the value is requested.
     */
    public static final kotlin.Lazy<KeyStore> keyStore = OffsetMath.lazy(() -> {
        // The AndroidKeyStore must be loaded before use; it takes no stream or password (the
        // lambda kind 7 of the R8-merged ProviderTask).
        try {
            KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
            androidKeyStore.load(null);
            return androidKeyStore;
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("AndroidKeyStore unavailable", e);
        }
    });

    /**
     * Returns null when no entry has this alias or when the entry is not a secret key; no password
     * is passed for the lookup.
     */
    public final synchronized SecretKey getKey2(String alias) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        Intrinsics.checkNotNullParameter(alias, "alias");
        Object value = keyStore.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        Key key = ((KeyStore) value).getKey(alias, null);
        return key instanceof SecretKey ? (SecretKey) key : null;
    }

    /**
     * Reuses an existing key under the alias. Only when the lookup returns null does it generate a
     * new key through the AndroidKeyStore provider, which stores it under that alias.
     */
    public final synchronized SecretKey getOrCreateKey(String alias) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        SecretKey key2;
        KeyGenParameterSpec build;
        KeyGenerator keyGenerator;
        SecretKey generateKey;
        Intrinsics.checkNotNullParameter(alias, "alias");
        key2 = getKey2(alias);
        if (key2 == null) {
            keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt and decrypt. The key is 256-bit AES, restricted to GCM
            // without padding, and usable without user authentication.
            build = new KeyGenParameterSpec.Builder(alias, 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .setUserAuthenticationRequired(false)
                    .build();
            keyGenerator.init(build);
            generateKey = keyGenerator.generateKey();
            Intrinsics.checkNotNullExpressionValue(generateKey, "generateKey(...)");
            key2 = generateKey;
        }
        return key2;
    }
}
