/*
 * Keeps at most one License, in one encrypted file. save encodes the license with LicenseJson,
 * encrypts it with AES/GCM under a fresh IV and writes the IV followed by the ciphertext. load
 * reverses those steps and reports each failure as a LicenseStoreException carrying a
 * LicenseInvalidReason. All three operations return their outcome as an Object instead of
 * throwing.
 */
package com.priviren.app.security.license;

import app.core.Gk;
import app.core.K31;
import app.core.Ll0;
import app.core.W90;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.cJ0;
import kotlin.Unit;

import android.content.Context;

import com.priviren.app.security.WhiteBoxKeyStore;

import java.io.File;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM-encrypted, file-backed persistence for the single {@link License} slot.
 *
 * With the context constructor the key is derived from the White-Box key store.
 *
 * On-disk layout (binary): [IV (12 bytes)] [ciphertext (includes the
 * GCM tag appended by the cipher)].
 */
public final class LicenseStore {
    /**
     * These values match the literals load uses: a 128-bit tag and a 12-byte IV.
     */
    @Deprecated
    public static final int GCM_TAG_BITS = 128;

    @Deprecated
    public static final int IV_SIZE = 12;

    @Deprecated
    public static final String TRANSFORM = "AES/GCM/NoPadding";

    private static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private final File file;

    private final SecretKey encryptionKey;

    public LicenseStore(File file, SecretKey encryptionKey) {
        Ll0.x(file, "file");
        Ll0.x(encryptionKey, "encryptionKey");
        this.file = file;
        this.encryptionKey = encryptionKey;
    }

    public LicenseStore(Context context) {
        // The file lives under the app's private files directory. The key bytes come from
        // WhiteBoxKeyStore under the label "license" and must have a valid AES length (16, 24 or
        // 32), or cipher init fails.
        this(new File(context.getFilesDir(), "aether-license/license.dat"), new SecretKeySpec(WhiteBoxKeyStore.INSTANCE.derive("license"), "AES"));
    }

    private final byte[] randomIv() {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    /**
     * A missing file counts as success, so deleting twice is not an error.
     */
    public final Object delete_d1pmJ48() {
        Object result;
        try {
            if (this.file.exists()) {
                this.file.delete();
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = cJ0.B(e);
        }
        return result;
    }

    /** Returns null when no license is stored, else the license or a failure. */
    public final Object load_d1pmJ48() {
        Object fileBytes;
        Object decrypted;
        // No file means nothing is stored, so load returns null rather than a failure; callers can
        // tell an empty slot from a damaged one.
        if (!this.file.exists()) {
            return null;
        }
        try {
            fileBytes = W90.e0(this.file);
        } catch (Throwable e) {
            fileBytes = cJ0.B(e);
        }
        if (K31.a(fileBytes) != null) {
            return cJ0.B(new LicenseStoreException(LicenseInvalidReason.STORAGE_DECRYPT_FAILED));
        }
        byte[] blob = (byte[]) fileBytes;
        // A blob of 12 bytes or fewer has no ciphertext after the IV. Blobs of 13 to 27 bytes pass
        // this check but are shorter than the 16-byte tag, so they fail in doFinal with the same
        // reason.
        if (blob.length <= 12) {
            return cJ0.B(new LicenseStoreException(LicenseInvalidReason.STORAGE_DECRYPT_FAILED));
        }
        try {
            byte[] iv = Gk.W(blob, 0, 12);
            byte[] ciphertext = Gk.W(blob, 12, blob.length);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is DECRYPT_MODE. doFinal throws on a tag mismatch, which covers a wrong key
            // and any altered byte in the IV or the ciphertext.
            cipher.init(2, this.encryptionKey, new GCMParameterSpec(128, iv));
            decrypted = cipher.doFinal(ciphertext);
        } catch (Throwable e) {
            decrypted = cJ0.B(e);
        }
        if (K31.a(decrypted) != null) {
            return cJ0.B(new LicenseStoreException(LicenseInvalidReason.STORAGE_DECRYPT_FAILED));
        }
        byte[] plainBytes = (byte[]) decrypted;
        LicenseJson parsed = LicenseJson.INSTANCE;
        Ll0.u(plainBytes);
        // Bytes that decrypt but that parse rejects are reported as MALFORMED. No signature is
        // checked here.
        License parsedLicense = parsed.parse(plainBytes);
        if (parsedLicense != null) {
            return parsedLicense;
        }
        return cJ0.B(new LicenseStoreException(LicenseInvalidReason.MALFORMED));
    }

    public final Object save_IoAF18A(final License license) {
        Object result;
        Ll0.x(license, "license");
        try {
            File parent = this.file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            byte[] plainBytes = LicenseJson.INSTANCE.encode(license);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE. With no IV supplied, the provider generates a random one,
            // read back through getIV, so each save uses a new IV. load takes exactly 12 bytes as
            // the IV, so the generated IV must be 12 bytes long.
            cipher.init(1, this.encryptionKey);
            byte[] iv = cipher.getIV();
            byte[] ciphertext = cipher.doFinal(plainBytes);
            // The IV goes first, followed by the ciphertext with its tag, which is the layout load
            // splits at offset 12.
            byte[] blob = new byte[iv.length + ciphertext.length];
            System.arraycopy(iv, 0, blob, 0, iv.length);
            System.arraycopy(ciphertext, 0, blob, iv.length, ciphertext.length);
            W90.l0(this.file, blob);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = cJ0.B(e);
        }
        return result;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
