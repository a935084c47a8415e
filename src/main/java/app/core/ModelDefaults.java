/*
 * Publishes McpBridge.VARIANT_20 as the shared DEFAULTS constant for implementers.
 */
package app.core;

public interface ModelDefaults {
    McpBridge DEFAULTS = McpBridge.VARIANT_20;
}
