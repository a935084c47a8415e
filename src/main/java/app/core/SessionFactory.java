package app.core;

public interface SessionFactory extends ia0 {
    /**
     * Builds a Session for the given density scope.
     */
    Session createSession(DensityScope density);
}
