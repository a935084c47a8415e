/*
 * Interface constant that exposes the shared AutofillHints.instance under this type.
 */
package app.core;

public interface ThemeDefaults5 {
    public static final AutofillHints instance = AutofillHints.instance;
}
