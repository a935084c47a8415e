package app.core;

/**
 * A value's text for a joined list. Kind 17 (the only one called): a path of TeamArtifactVersionCard's unavailable
 * files, as it is.
 */
public final class StringTransform implements UnaryFunction {
    public final int kind;

    public StringTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(obj);
    }
}
