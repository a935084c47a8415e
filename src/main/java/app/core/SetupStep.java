package app.core;

/**
 * Step of the add-provider flow: choose the provider type, then the credential type, then
 * configure.
 */
public enum SetupStep {
    CHOOSE_TYPE,
    CHOOSE_CREDENTIAL,
    CONFIGURE
}
