/*
 * Strategy that turns a value into a display string under the given FormatOptions.
 */
package app.core;

public interface LabelFormatter {
    String format(Object value, FormatOptions options);
}
