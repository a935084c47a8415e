package app.core;

/**
 * An R8-merged lambda behind a kind switch, written from its one caller (SwitchLambda kind 24): kind 9
 * is ZipImporter's onFile for the provider settings' import. It hands one file's text to the provider
 * store and answers whether the store took it as a provider export.
 */
public final class ImportLambda implements UnaryFunction {
    public final Object target;
    public final int kind;

    public ImportLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 9:
                return Boolean.valueOf(((SettingsStore) this.target).importText((String) arg) != null);
            default:
                throw new IllegalArgumentException("ImportLambda kind " + this.kind);
        }
    }
}
