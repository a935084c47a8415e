package app.core;

import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * One entry of the text-selection menu: its label, and either an action (a button) or children (a
 * submenu). kind tells which: 2 for a button, 4 for a submenu.
 */
public final class SelectionMenuEntry {
    public final String label;
    public final List children;
    public final Function0 action;
    public final int kind;

    public SelectionMenuEntry(String label, List children, Function0 action, int kind) {
        this.label = label;
        this.children = children;
        this.action = action;
        this.kind = kind;
    }
}
