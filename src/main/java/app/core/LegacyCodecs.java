package app.core;

public abstract class LegacyCodecs {
    /**
     * Built once at class initialisation and shared by all users.
     */
    public static final ComposableLambda4 CONTENT = new ComposableLambda4(-860995255, ThemeLambdas.LEGACY_CONTENT, false);
}
