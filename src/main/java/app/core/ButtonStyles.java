package app.core;

public abstract class ButtonStyles {
    public static final ComposableLambda4 defaultButton;

    static {
        // Only the primary-style lambda is exposed as a field.
        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
        defaultButton = new ComposableLambda4(-1524796689, buttonStyle, false);
        new ComposableLambda4(2066864887, ButtonStyle.SECONDARY, false);
    }
}
