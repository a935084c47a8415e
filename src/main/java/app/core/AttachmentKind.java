package app.core;

/**
 * Kind of a chat attachment: an image or a document.
 */
public enum AttachmentKind {
    IMAGE,
    DOCUMENT
}
