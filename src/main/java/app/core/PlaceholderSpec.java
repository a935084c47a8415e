/*
 * Final subclass of HashMapIteratorBase that declares no members of its own.
 */
package app.core;

public final class PlaceholderSpec extends HashMapIteratorBase {}
