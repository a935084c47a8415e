/*
 * Abstract checked exception base that only passes a message to Exception.
 */
package app.core;

public abstract class AppException2 extends Exception {
    public AppException2(String message) {
        super(message);
    }
}
