package app.core;

public abstract class PresetCodecs {
    /**
     * Each holder is built once at class initialisation and shared by all users.
     */
    public static final ComposableLambda4 LIST_HEADER = new ComposableLambda4(-1966393223, ListLambdas.HEADER, false);
    public static final ComposableLambda4 PLAIN_TEXT = new ComposableLambda4(-2055077483, TextLambdas.PLAIN, false);
    public static final ComposableLambda4 LIST_FOOTER = new ComposableLambda4(-1130615819, ListLambdas.FOOTER, false);
}
