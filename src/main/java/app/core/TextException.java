/*
 * Forwards its string to the IdHolder constructor and adds nothing else.
 */
package app.core;

public final class TextException extends IdHolder {
    public TextException(String str) {
        super(str);
    }
}
