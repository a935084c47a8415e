package app.core;

/**
 * Brand icon of a connector in the catalog.
 */
public enum ProviderType2 {
    GENERIC,
    GITHUB,
    HUGGINGFACE,
    MICROSOFT,
    CLOUDFLARE,
    CONTEXT7,
    EXA,
    WIKI,
    WHITEBOARD
}
