/*
 * Presents a keyset of AEAD entries as one AEAD primitive. Encryption uses only the primary entry
 * and puts its identifier bytes in front of that entry's ciphertext. Decryption first runs each
 * entry whose identifier matches the first five ciphertext bytes on the remaining bytes. It then
 * runs each entry listed under an empty prefix on the whole ciphertext and returns the first
 * success.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class AeadWrapper implements AeadPrimitive {
  public final TeamBotRepository keyset;

  // Monitoring client for encryption.
  public final CredentialFactory encryptMonitoringClient;

  // Monitoring client for decryption.
  public final CredentialFactory decryptMonitoringClient;

  /**
   * Both branches give the encryption and decryption clients the same default factory. A keyset
   * with map entries also reads the registered chunk, falling back to DEFAULT, and passes the
   * keyset to describeKeyset.
   */
  public AeadWrapper(final TeamBotRepository keyset) {
    this.keyset = keyset;
    boolean empty = ((MapWrapper) keyset.value).map.isEmpty();
    CredentialFactory client = AbstractWebElement.defaultFactory;
    if (!empty) {
      LocalChunk registered = (LocalChunk) LazyRefHolder.INSTANCE.ref.get();
      LocalChunk chunk = registered == null ? LazyRefHolder.DEFAULT : registered;
      AbstractWebElement.describeKeyset(keyset);
      chunk.getClass();
      this.encryptMonitoringClient = client;
      this.decryptMonitoringClient = client;
    } else {
      this.encryptMonitoringClient = client;
      this.decryptMonitoringClient = client;
    }
  }

  @Override
  public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    CredentialFactory client = encryptMonitoringClient;
    TeamBotRepository keyset = this.keyset;
    try {
      byte[] identifier = ((SnapshotRequest) keyset.primary).bytes;
      // The identifier is copied, so concatBytes never receives the keyset's own array.
      byte[] output =
          AppUtilsKt2.concatBytes(
              identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
              ((AeadPrimitive) ((SnapshotRequest) keyset.primary).second)
                  .encrypt(plaintext, associatedData));
      int keyId = ((SnapshotRequest) keyset.primary).flags;
      int length = plaintext.length;
      client.getClass();
      return output;
    } catch (final GeneralSecurityException failure) {
      client.getClass();
      throw failure;
    }
  }

  @Override
  public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    int length = ciphertext.length;
    TeamBotRepository keyset = this.keyset;
    CredentialFactory client = decryptMonitoringClient;
    // A 20-byte input splits into a 5-byte prefix and a 15-byte body. Inputs of five bytes or
    // fewer go straight to the raw entries below.
    if (length > 5) {
      final byte[] prefix = Arrays.copyOf(ciphertext, 5);
      final byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
      for (SnapshotRequest entry : (List<SnapshotRequest>) keyset.getEntriesForPrefix(prefix)) {
        try {
          byte[] result = ((AeadPrimitive) entry.second).decrypt(ciphertextNoPrefix, associatedData);
          client.getClass();
          return result;
        } catch (final GeneralSecurityException ignored) {
          // It is OK to ignore: the remaining keys are tried next.
          ExceptionValueFactory.LOGGER.info(
              "ciphertext prefix matches a key, but cannot decrypt: " + ignored);
        }
      }
    }
    // Raw entries get the whole ciphertext, prefix bytes included, and their failures are not
    // logged.
    for (SnapshotRequest entry : (List<SnapshotRequest>) keyset.getEntriesForPrefix(SkillUiUtils.emptyByteArray)) {
      try {
        byte[] result = ((AeadPrimitive) entry.second).decrypt(ciphertext, associatedData);
        client.getClass();
        return result;
      } catch (final GeneralSecurityException ignored) {
        // It is OK to ignore: the remaining keys are tried next.
      }
    }
    client.getClass();
    // Reached when every candidate failed or when no entry matched either lookup.
    throw new GeneralSecurityException("decryption failed");
  }
}
