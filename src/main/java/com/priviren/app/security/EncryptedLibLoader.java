package com.priviren.app.security;

import app.core.ArrayUtils;
import app.core.Charsets;
import app.core.ComposeSupport;
import kotlin.Result.Failure;
import app.core.FileUtils;
import app.core.FormatUtils;
import app.core.StreamUtils;
import app.core.StringBuilders;
import app.core.StringMatching;
import app.core.UiHelpers;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Loads native libraries from AES-256-GCM-encrypted copies in
 * `assets/encrypted-libs/`. The library is decrypted into the process's
 * code cache and loaded by absolute path; when the encrypted copy cannot
 * be loaded, plain {@link System#loadLibrary} is used instead.
 *
 * Key derivation:
 *
 *     K = SHA-256("aether-so|" + lib_name + "|" + signing_cert_sha256)
 */
public final class EncryptedLibLoader {

    private static final String ASSET_DIR = "encrypted-libs";
    private static final String TAG = "EncryptedLibLoader";

    // Application context set via [primeContext], so callers need not pass one.
    private static volatile Context ctx;

    public static final EncryptedLibLoader INSTANCE = new EncryptedLibLoader();

    private EncryptedLibLoader() {}

    /**
     * Must run before loadSystemLibrary for the encrypted path to be tried. Until then every load
     * goes straight to System.loadLibrary.
     */
    public final void primeContext(final Context context) {
        ctx = context.getApplicationContext();
    }

    /**
     * Load `name` (without the `lib`/`.so` adornment; e.g. `"sodium"`)
     * via the encrypted-asset path. Falls back to plain
     * {@link System#loadLibrary} when the encrypted load fails or no
     * context has been primed.
     */
    public final void loadSystemLibrary(final String name) {
        // Read once into a local so a concurrent primeContext cannot change the context partway
        // through a load.
        final Context c = EncryptedLibLoader.ctx;
        if (c != null) {
            Object loaded;
            try {
                loaded = loadEncrypted(c, name);
            } catch (final Throwable err) {
                loaded = ComposeSupport.toFailure(err);
            }
            // Any exception becomes a Failure and counts as false. Only a true result returns
            // early; both errors and false fall through to System.loadLibrary.
            if ((Boolean) (loaded instanceof Failure ? Boolean.FALSE : loaded)) {
                Log.i(TAG, "loaded encrypted lib" + name + ".so");
                return;
            }
        }
        System.loadLibrary(name);
    }

    private final boolean loadEncrypted(final Context context, final String libName) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Example: "sodium" on an arm64 device gives "encrypted-libs/arm64-v8a/libsodium.so.enc".
        final String encAssetPath = FormatUtils.concat("encrypted-libs/", resolveAbi(), "/lib", libName, ".so.enc");

        // Check that the encrypted asset exists for this ABI.
        Object assetPresent;
        try {
            // The asset is opened and closed at once only to test that it exists. A missing asset
            // returns false before the signing cert is read.
            UiHelpers.closeWithException(context.getAssets().open(encAssetPath), null);
            assetPresent = Boolean.TRUE;
        } catch (final Throwable t) {
            assetPresent = ComposeSupport.toFailure(t);
        }
        if (!(Boolean) (assetPresent instanceof Failure ? Boolean.FALSE : assetPresent)) {
            return false;
        }

        // Without a signing-cert digest no key can be derived, so the plain load is used instead.
        final String certSha = IntegrityVerifier.INSTANCE.signingCertSha256(context);
        if (certSha == null) {
            return false;
        }

        final byte[] key = deriveKey(certSha, libName);
        // The plaintext is written under the code cache dir as lib<name>.so; example: "sodium"
        // gives libsodium.so.
        final File outFile = new File(context.getCodeCacheDir(), StringBuilders.concat("lib", libName, ".so"));

        final InputStream input = context.getAssets().open(encAssetPath);
        decrypt: {
            try {
                // Blob layout: nonce[12] || ciphertext || gcm_tag[16]
                final byte[] blob = StreamUtils.readBytes(input);
                // The blob must be longer than the 12-byte nonce; shorter input leaves the block
                // and returns false. Blobs of 13 to 27 bytes pass this check but cannot hold a
                // 16-byte tag, so doFinal throws.
                if (blob.length <= 12) {
                    break decrypt;
                }
                final byte[] nonce = ArrayUtils.copyOfRange(blob, 0, 12);
                final byte[] ciphertextAndTag = ArrayUtils.copyOfRange(blob, 12, blob.length);
                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // A 128-bit tag matches the 16-byte tag at the blob's end. The key is a 32-byte
                // SHA-256 digest, so this is AES-256.
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
                // doFinal checks the tag first. A wrong key or an altered blob throws
                // AEADBadTagException and nothing is written.
                final byte[] plaintext = cipher.doFinal(ciphertextAndTag);
                FileUtils.writeBytes(outFile, plaintext);
            } catch (final Throwable t) {
                // The stream is closed with the failure attached, then the failure is rethrown so
                // loadSystemLibrary falls back.
                UiHelpers.closeWithException(input, t);
                throw t;
            }
            UiHelpers.closeWithException(input, null);
            // Owner-only read and execute are set before loading. An absolute path is needed
            // because System.load does not search library directories.
            outFile.setReadable(true, true);
            outFile.setExecutable(true, true);
            System.load(outFile.getAbsolutePath());
            return true;
        }
        UiHelpers.closeWithException(input, null);
        return false;
    }

    /**
     * K = SHA-256("aether-so|" || lib_name || "|" || cert_sha256)
     */
    private final byte[] deriveKey(final String certSha256, final String libName) throws NoSuchAlgorithmException {
        final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        // Example: "sodium" with cert digest d hashes the UTF-8 bytes of "aether-so|sodium|d". Lib
        // name and cert must both match those used to encrypt, or the tag check fails.
        return sha256.digest(FormatUtils.concat("aether-so|", libName, "|", certSha256).getBytes(Charsets.UTF_8));
    }

    /**
     * Maps the primary supported ABI to an asset folder name, defaulting
     * to "arm64-v8a" when none is reported or it is not recognised.
     */
    private final String resolveAbi() {
        final String[] supportedAbis = Build.SUPPORTED_ABIS;
        // An empty ABI list and any unrecognised name both end in "arm64-v8a".
        final String primary = supportedAbis.length == 0 ? null : supportedAbis[0];
        final String abi = primary != null ? primary : "arm64-v8a";
        if (StringMatching.contains(abi, "arm64", false)) return "arm64-v8a";
        // "x86_64" must be tested before "x86", which it contains; reversing them would send
        // 64-bit x86 devices to the x86 folder.
        if (StringMatching.contains(abi, "x86_64", false)) return "x86_64";
        if (StringMatching.contains(abi, "x86", false)) return "x86";
        if (StringMatching.contains(abi, "armeabi", false)) return "armeabi-v7a";
        return "arm64-v8a";
    }

}
