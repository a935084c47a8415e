package app.core;

/** What ExternalLinkHandler does with a URL, chosen from its scheme and origin. */
public enum UrlAction {
    LOAD_IN_WEBVIEW,
    VIEW_INTENT,
    PARSE_URI,
    BLOCK
}
