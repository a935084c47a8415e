/*
 * Subclass of IdHolder whose only constructor passes its string straight to IdHolder.
 */
package app.core;

public final class MessageException2 extends IdHolder {
    public MessageException2(String str) {
        super(str);
    }
}
