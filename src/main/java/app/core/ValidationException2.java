/*
 * Checked exception that carries only a message, passed unchanged to Exception.
 */
package app.core;

import androidx.annotation.NonNull;

public final class ValidationException2 extends Exception {
    public ValidationException2(@NonNull String error) {
        super(error);
    }
}
