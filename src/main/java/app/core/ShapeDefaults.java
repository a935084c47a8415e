package app.core;

public abstract class ShapeDefaults {
    /**
     * One shared block, created when the class loads and reused by every caller.
     */
    public static final ComposableBlock defaults = new ComposableBlock(641200809, ComposeNodeSetter.DEFAULT, false);
}
