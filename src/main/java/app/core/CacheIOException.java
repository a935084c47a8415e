/*
 * An IOException subtype with only a no-argument constructor, so it carries no message or cause.
 */
package app.core;

import java.io.IOException;

public final class CacheIOException extends IOException {
   public CacheIOException() {
   }
}
