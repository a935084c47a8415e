/*
 * Concrete subclass of AppUtils3 that declares no members of its own.
 */
package app.core;

public final class NoOpHelper extends AppUtils3 {
}
