/*
 * Declares a final subclass of HashMapIteratorBase that adds no members.
 */
package app.core;

public final class EmptyFontFamilyResolver extends HashMapIteratorBase {
}
