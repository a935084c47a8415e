package app.core;

/**
 * Why the verifier's spec output was refused (SpecParser.parse).
 */
public enum SpecErrorCode {
    PARSE_ERROR,
    UNKNOWN_KEYS,
    BAD_SPEC,
    BAD_VERB,
    EVIDENCE_MISMATCH,
    PATH_NOT_ALLOWED,
    EQUALS_NOT_JUSTIFIED
}
