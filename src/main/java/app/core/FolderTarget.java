package app.core;

/**
 * Folder an item goes to; ExistingFolder names one by id.
 */
public interface FolderTarget {
}
