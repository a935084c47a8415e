/*
 * Abstract subclass of ComposeUtils that declares no members of its own.
 */
package app.core;

public abstract class BaseRequest extends ComposeUtils {
}
