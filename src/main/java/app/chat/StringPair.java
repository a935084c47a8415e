/*
 * Abstract base that exposes two string accessors, getTitle and getValue, for subclasses to
 * supply.
 */
package app.chat;

public abstract class StringPair {
    public abstract String getTitle();

    public abstract String getValue();
}
