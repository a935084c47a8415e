/*
 * Single-method interface for anything that yields an untyped value on request.
 */
package app.core;

public interface ValueSource3 {
    Object getValue();
}
