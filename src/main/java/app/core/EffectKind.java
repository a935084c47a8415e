package app.core;

/**
 * What a capability does: read, change local data, act outside the device, touch system-sensitive
 * resources or credentials, or unknown.
 */
public enum EffectKind {
    READ,
    MUTATE_LOCAL,
    EXTERNAL_SIDE_EFFECT,
    SYSTEM_SENSITIVE,
    CREDENTIAL,
    UNKNOWN
}
