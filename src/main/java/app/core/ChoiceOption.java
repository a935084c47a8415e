/*
 * Adds nothing to ModeBase; both constructor arguments go straight to it.
 */
package app.core;

public final class ChoiceOption extends ModeBase {
    public ChoiceOption(String string, int n) {
        super(string, n);
    }
}
