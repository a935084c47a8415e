package app.core;

/**
 * One edit of a list diff (InsertItems and its sibling edits); callers tell them apart with instanceof.
 */
public interface ListEdit {
}
