/*
 * Modifier node whose active flag follows its markActive and markInactive hooks, and whose string
 * form is <tail>.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class TailSentinel extends Modifier.Node {
    public boolean active;

    @Override
    public final void markActive() {
        this.active = true;
    }

    @Override
    public final void markInactive() {
        this.active = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
