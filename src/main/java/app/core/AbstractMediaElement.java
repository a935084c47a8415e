package app.core;

/**
 * A block of parsed markdown: a paragraph, heading, block quote, math block, or an audio or video
 * element. Each kind is a subclass.
 */
public abstract class AbstractMediaElement {
}
