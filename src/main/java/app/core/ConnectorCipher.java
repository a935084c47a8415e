/*
 * Encrypts and decrypts per-connector field values with AES-GCM, using a key from KeystoreKeys
 * whose alias is "priviren.connector." plus the connector id. encrypt gets or creates that key,
 * while decrypt only looks it up and fails if it is missing, so a connector needs at least one
 * encrypt before any decrypt can work. Both pass the connector id and field name through aad as
 * GCM associated data, so a blob decrypts only for the same connector and field it was sealed for.
 */
package app.core;

import app.core.Gk;
import app.core.Ix;
import app.core.ConcatAndGroupHelpers;
import app.core.fm1;

import java.nio.charset.Charset;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class ConnectorCipher {
    public final String prefix;

    public ConnectorCipher() {
        KeystoreKeys keystoreKeys = KeystoreKeys.INSTANCE;
        this.prefix = "priviren.connector.";
    }

    /**
     * Builds the associated data from connectorId, the ":" separator and fieldName, encoded with
     * the Ix.a_4 charset. encrypt and decrypt must produce identical bytes here, or the tag check
     * fails.
     */
    public static byte[] aad(String connectorId, String fieldName) {
        String joined = ConcatAndGroupHelpers.j(connectorId, ":", fieldName);
        Charset charset = Ix.a_4;
        byte[] bytes = joined.getBytes(charset);
        AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
        return bytes;
    }

    /**
     * For example, "c1" gives the alias "priviren.connector.c1".
     */
    public final String keyAlias(String connectorId) {
        return StringBuilders.appendFinal(new StringBuilder(), this.prefix, connectorId);
    }

    // Layout: version byte (1), IV length byte, IV, then AES-GCM ciphertext with 16-byte tag.
    public final byte[] decrypt(byte[] ciphertext, String connectorId, String fieldName) throws RcloneException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        byte[] iv;
        AppUtilsKt2.checkParameterNotNull(connectorId, "connectorId");
        AppUtilsKt2.checkParameterNotNull(ciphertext, "ciphertext");
        // 19 bytes is the smallest blob that can pass: the version byte, the IV-length byte, at
        // least one IV byte and the 16-byte GCM tag.
        if (ciphertext.length < 19) {
            throw new RcloneException("ciphertext too short for connector ".concat(connectorId), null);
        }
        byte version = ciphertext[0];
        if (version != 1) {
            throw new RcloneException(FormatUtils.prefixWithByte(version, "unsupported ciphertext version "), null);
        }
        // Masking with 255 reads the length byte as 0 to 255 instead of a negative value.
        int ivLength = ciphertext[1] & 255;
        // The 18 covers the two header bytes plus the 16-byte tag. For example, a 12-byte IV needs
        // at least 30 bytes in total; the sealed data then starts at offset 14 and runs for length
        // minus 14 bytes.
        if (ivLength < 1 || ciphertext.length < ivLength + 18) {
            throw new RcloneException(ComposerUtils.concatWithInt("invalid IV length ", ivLength, " for connector ", connectorId), null);
        }
        iv = Gk.W(ciphertext, 2, ivLength + 2);
        // Only looks the key up: a connector with no key is an error here, whereas encrypt creates
        // one.
        SecretKey key = KeystoreKeys.INSTANCE.getKey2(keyAlias(connectorId));
        if (key == null) {
            throw new RcloneException("no keystore key for connector ".concat(connectorId), null);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE, and the 128-bit tag length matches the 16 bytes
            // reserved in the length checks.
            cipher.init(2, key, new GCMParameterSpec(128, iv));
            cipher.updateAAD(aad(connectorId, fieldName));
            byte[] plaintext = cipher.doFinal(ciphertext, ivLength + 2, (ciphertext.length - 2) - ivLength);
            AppUtilsKt2.checkNotNullValue(plaintext);
            return plaintext;
        } catch (Exception e) {
            throw new RcloneException(FormatUtils.concatParts("failed to decrypt ", fieldName, " for connector ", connectorId), e);
        }
    }

    public final byte[] encrypt(byte[] plaintext, String connectorId, String fieldName) {
        try {
            AppUtilsKt2.checkParameterNotNull(connectorId, "connectorId");
            // These blank checks sit outside the inner try, so their IllegalArgumentException
            // reaches the caller unwrapped instead of becoming an RcloneException.
            if (fm1.Z0(connectorId)) {
                throw new IllegalArgumentException("connectorId must not be blank");
            }
            if (fm1.Z0(fieldName)) {
                throw new IllegalArgumentException("field must not be blank");
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed in, so the cipher supplies one,
                // which is read back on the next line.
                cipher.init(1, KeystoreKeys.INSTANCE.getOrCreateKey(keyAlias(connectorId)));
                byte[] iv = cipher.getIV();
                AppUtilsKt2.checkNotNullValue(iv);
                // The IV length has to fit in the single length byte of the header. This check is
                // inside the inner try, so a failure here surfaces as an RcloneException.
                if (iv.length == 0 || iv.length > 255) {
                    throw new IllegalArgumentException(("unexpected GCM IV length " + iv.length).toString());
                }
                cipher.updateAAD(aad(connectorId, fieldName));
                byte[] sealed = cipher.doFinal(plaintext);
                // The output layout matches what decrypt reads: version 1, the IV length, the IV,
                // then the ciphertext with its appended tag.
                byte[] output = new byte[iv.length + 2 + sealed.length];
                output[0] = 1;
                output[1] = (byte) iv.length;
                System.arraycopy(iv, 0, output, 2, iv.length);
                System.arraycopy(sealed, 0, output, iv.length + 2, sealed.length);
                return output;
            } catch (Exception e) {
                throw new RcloneException(FormatUtils.concatParts("failed to encrypt ", fieldName, " for connector ", connectorId), e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
