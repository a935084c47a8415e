package app.core;

/**
 * The brand a provider row shows (Card.brand, AddPreset.brand, BrandIcons.BrandBadge). BrandBadge draws PRIVIREN as
 * the app's own logo and gives OPENAI the scheme's accent in the dark theme; its fixed colours are keyed by ordinal
 * (0 to 5), but only these two brands are named by any file, so only they are written.
 */
public enum BrandInfo {
    PRIVIREN,
    OPENAI
}
