/*
 * Action item that carries a key (held by ActionItemBase), an Android TextClassification and an
 * int index. Only toString is overridden, and it prints all three values.
 */
package app.core;

import android.view.textclassifier.TextClassification;

public final class ContextMenuActionItem extends ActionItemBase {
    public final TextClassification textClassification;
    public final int index;

    public ContextMenuActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    public final String toString() {
        StringBuilder t = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        t.append(this.key);
        t.append(", textClassification=");
        t.append(this.textClassification);
        t.append(", index=");
        // The index and the closing ')' go in one call, so the text ends as ", index=N)".
        return StringBuilders.buildWithChar(t, this.index, ')');
    }
}
