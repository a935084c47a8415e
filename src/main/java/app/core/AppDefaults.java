package app.core;

public abstract class AppDefaults {
    public static final TransactionRunner DEFAULT_CACHE;

    static {
        // Reading the field makes sure CtrlKeyReference is initialized first.
        int value = CtrlKeyReference.value;
        // DEFAULT_CACHE is created once, when this class initializes.
        CredentialFactory contract = new CredentialFactory(8);
        DEFAULT_CACHE = new TransactionRunner(contract);
    }
}
