package app.core;

/**
 * A key of a screen selector (key=value tokens of a UI-state criterion): text, content
 * description, class or view id, matched exactly, by equality or by containment.
 */
public enum UiKey {
    TEXT_EXACT,
    TEXT_EQUALS,
    TEXT_CONTAINS,
    CD_EXACT,
    CD_CONTAINS,
    CONTENT_DESCRIPTION_EQUALS,
    CLASS_EXACT,
    VIEW_ID,
    VIEW_ID_CONTAINS
}
