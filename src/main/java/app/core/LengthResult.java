package app.core;

/**
 * Result of checking a bot soul (SOUL.md) body against the length caps: within the limit, or over
 * the Chinese-character or English-word cap; each outcome is a subclass.
 */
public abstract class LengthResult {
}
