package app.core;

/**
 * Why a pack failed verification: its signature data or payload is unusable, the signature does
 * not match, the archive's hash differs from the signed one, it is older than the installed
 * version, it is not a valid pack, or it could not be installed.
 */
public enum VerifyError {
    BAD_PAYLOAD,
    BAD_SIGNATURE,
    ARCHIVE_HASH_MISMATCH,
    DOWNGRADE,
    MALFORMED,
    INSTALL_FAILED
}
