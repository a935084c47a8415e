package app.core;

public abstract class DefaultStyles {
    public static final ComposableLambda4 defaultStyle;

    static {
        // Built once when the class loads and then shared by every caller.
        NodeSetter nodeSetter = NodeSetter.styleContent;
        defaultStyle = new ComposableLambda4(-711844679, nodeSetter, false);
    }
}
