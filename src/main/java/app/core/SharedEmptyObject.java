/*
 * Holds one shared instance of an OpaqueBase subclass with no members of its own.
 */
package app.core;

public final class SharedEmptyObject extends OpaqueBase {
    public static final SharedEmptyObject INSTANCE = new SharedEmptyObject();
}
