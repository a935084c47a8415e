package app.core;

/**
 * A value read from or written to a settings key: a BoolValue, StringValue, IntValue or ArrayValue,
 * or LookupMissing when the key has nothing to read.
 */
public abstract class LookupResult {
}
