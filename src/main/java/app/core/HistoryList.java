/*
 * A List that can also attach a ListWatcher, copy itself, return an item by index and return a
 * snapshot List.
 */
package app.core;

import java.util.List;

public interface HistoryList extends List {
    void attach(ListWatcher watcher);

    HistoryList copy();

    Object itemAt(int index);

    List snapshot();
}
