/*
 * Declares a DEFAULT constant of zero and creates a ThreadLocal when the class is initialized.
 */
package app.core;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT = 0;

    static {
        new ThreadLocal<>();
    }
}
