package app.core;

/**
 * Status of one version of a learned skill. A learned skill's manifest lists its versions, and the
 * first ACTIVE one is the version in use.
 */
public enum LearnedSkillStatus {
    ACTIVE
}
