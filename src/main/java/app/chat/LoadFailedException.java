/*
 * Checked IOException subtype that adds no fields, methods or constructors of its own.
 */
package app.chat;

import java.io.IOException;

public final class LoadFailedException extends IOException {
}
