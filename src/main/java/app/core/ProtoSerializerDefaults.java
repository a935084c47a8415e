package app.core;

public abstract class ProtoSerializerDefaults {
    /**
     * Built once at class initialisation, so every user shares the same instance.
     */
    public static final ComposableLambda4 DEFAULT_CONTENT = new ComposableLambda4(-1131826196, ThemeLambdas.DEFAULT, false);
}
