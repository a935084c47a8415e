/*
 * Abstract base that holds one value of any type, fixed once by the subclass constructor.
 */
package app.chat;

public abstract class Boxed {
    public final Object value;

    public Boxed(Object obj) {
        this.value = obj;
    }
}
