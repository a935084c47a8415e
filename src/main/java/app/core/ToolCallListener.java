/*
 * Declares no members of its own; it only extends BaseListener.
 */
package app.core;

public interface ToolCallListener extends BaseListener {
}
