/*
 * Encrypts and authenticates byte arrays in encrypt-then-MAC form. Method a encrypts with the CTR
 * cipher under a fresh random IV and appends a MAC tag. Method b checks that tag before
 * decrypting. The output is laid out as the IV, then the cipher bytes, then the tag, and b expects
 * the tag to be the last tagSize bytes. Both methods MAC the same input: the associated data, the
 * IV plus cipher bytes, then the associated data length in bits as eight big-endian bytes.
 */
package app.core;

import app.core.m4;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AeadEncryptor implements m4 {

    public final CipherAlgorithm cipher;

    public final MacAlgorithm mac;
    public final int tagSize;

    public AeadEncryptor(CipherAlgorithm cipher, MacAlgorithm mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The cast requires the cipher to be a CtrCipher, else it throws ClassCastException;
        // getClass then throws NullPointerException if the cipher is null.
        CtrCipher ctr = (CtrCipher) this.cipher;
        ctr.getClass();
        int ivSize = ctr.ivSize;
        // Keeps plaintext.length + ivSize within int range; with a 16-byte IV the limit is
        // 2147483631 bytes.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (plaintext.length > maxLength) {
            throw new GeneralSecurityException(FormatUtils.formatMessage(maxLength, "plaintext length can not exceed "));
        }
        byte[] ciphertext = new byte[plaintext.length + ivSize];
        byte[] iv = RandomBytes.generate(ivSize);
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        ctr.process(plaintext, 0, plaintext.length, ciphertext, ctr.ivSize, iv, true);
        // Null associated data is treated as empty, so null and an empty array produce the same
        // tag.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // MAC input: associated data, ciphertext, then the associated data length in bits
        byte[] adLengthBits = Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8);
        byte[] macInput = AppUtilsKt2.concat(new byte[][] {associatedData, ciphertext, adLengthBits});
        return AppUtilsKt2.concat(new byte[][] {ciphertext, this.mac.compute(macInput)});
    }

    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) {
        try {
            if (ciphertext.length < this.tagSize) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            // Example: tagSize 16, ivSize 16 and 40 input bytes give a 24-byte body, a 16-byte tag
            // and 8 bytes of plaintext.
            byte[] body = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagSize);
            byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagSize, ciphertext.length);
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            byte[] adLengthBits = Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8);
            byte[] macInput = AppUtilsKt2.concat(new byte[][] {associatedData, body, adLengthBits});
            // Runs before any decryption, so the CTR step starts only after verify returns.
            this.mac.verify(tag, macInput);
            CtrCipher ctr = (CtrCipher) this.cipher;
            ctr.getClass();
            int ivSize = ctr.ivSize;
            // Checked only after the MAC, because the tagSize check alone does not leave room for
            // an IV.
            if (body.length < ivSize) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            byte[] iv = new byte[ivSize];
            System.arraycopy(body, 0, iv, 0, ivSize);
            int offset = ctr.ivSize;
            byte[] plaintext = new byte[body.length - offset];
            ctr.process(body, offset, body.length - offset, plaintext, 0, iv, false);
            return plaintext;
        } catch (Throwable thrown) {
            // Checked exceptions such as GeneralSecurityException leave b as they are, even though
            // b declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
