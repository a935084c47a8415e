package app.core;

/**
 * Whether a skill in a pack may be installed, or which existing skill it conflicts with.
 */
public enum PackConflict {
    ALLOW,
    CONFLICT_EXISTING_SKILL,
    CONFLICT_LEARNED,
    CONFLICT_OTHER_PACK,
    CONFLICT_PRESET
}
