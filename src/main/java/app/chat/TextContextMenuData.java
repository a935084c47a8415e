/*
 * Wraps a list of components in a field typed `Object`. `EMPTY` is a single shared instance built
 * on `BackupTarget.EMPTY`.
 */
package app.chat;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(BackupTarget.EMPTY);
    public final Object components;

    public TextContextMenuData(List arrayList) {
        this.components = arrayList;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TextContextMenuData(components=" + Uh0.a((List) this.components, "\n\t", "[\n\t", "\n]", null, 56) + ')';
    }
}
