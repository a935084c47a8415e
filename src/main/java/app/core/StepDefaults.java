package app.core;

public abstract class StepDefaults {
    /**
     * This is built once when the class loads and shared by every reader of DEFAULTS.
     */
    public static final ProducerFactory DEFAULTS = new ProducerFactory(ComposeNodeFactory.LocalFalseDefaultTwo);
}
