/*
 * A context-menu entry holding an object handed to ActionItemBase, a display label, an int leading
 * icon and the action to run. toString shows the key, the quoted label and the icon.
 */
package app.core;

public final class TextContextMenuItem extends ActionItemBase {
    public final UnaryFunction action;
    public final String label;
    public final int leadingIcon;

    public TextContextMenuItem(Object obj, String str, int i, UnaryFunction unaryFunction) {
        super(obj);
        this.label = str;
        this.leadingIcon = i;
        this.action = unaryFunction;
    }

    public final String toString() {
        return StringBuilders.appendIntAndClose(new StringBuilder("TextContextMenuItem(key=").append(this.key).append(", label=\"").append(this.label)
                .append("\", leadingIcon="), this.leadingIcon, ')');
    }
}
