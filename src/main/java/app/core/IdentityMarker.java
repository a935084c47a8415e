/*
 * Provides one shared marker whose equality depends only on its type. Any two IdentityMarker
 * objects are equal and have the same class-based hash code.
 */
package app.core;

public final class IdentityMarker {

    public static final IdentityMarker INSTANCE;

    static {
        IdentityMarker identity = new IdentityMarker();
        INSTANCE = identity;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IdentityMarker;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
