/*
 * Declares two operations that an implementer supplies: cancel and execute.
 */
package app.core;

public interface Cancellable2 {
    void cancel();

    void execute();
}
