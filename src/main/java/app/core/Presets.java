package app.core;

/**
 * Each preset is built once at class load and shared by all callers. Every lambda gets a distinct
 * first constructor argument.
 */
public abstract class Presets {
    public static final ComposableLambda4 preset1 = new ComposableLambda4(1341807757, PresetStyleB.preset1Content, false);
    public static final ComposableLambda4 preset2 = new ComposableLambda4(-1795843490, PresetContents.preset2Content, false);
    public static final ComposableLambda4 preset3 = new ComposableLambda4(-1213539207, PresetContents.preset3Content, false);
    public static final ComposableLambda4 preset4 = new ComposableLambda4(-1932386128, PresetContents.preset4Content, false);
    public static final ComposableLambda4 preset5 = new ComposableLambda4(-1342865415, PresetContents.preset5Content, false);
    public static final ComposableLambda4 preset6 = new ComposableLambda4(2123741974, ButtonSlot.preset6Content, false);
    public static final ComposableLambda4 preset7 = new ComposableLambda4(1610397178, ButtonSlot.preset7Content, false);
    public static final ComposableLambda4 preset8 = new ComposableLambda4(-1563505665, ButtonSlot.preset8Content, false);
}
