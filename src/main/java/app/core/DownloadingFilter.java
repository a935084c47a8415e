/*
 * Runs one of several actions on an AlertBuilder, chosen by kind: prune the item list to entries
 * still downloading, refresh the owner, or return its state.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DownloadingFilter implements Thunk {
    public final int kind;
    public final AlertBuilder owner;

    public DownloadingFilter(AlertBuilder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds a new list instead of editing the old one, so the StateFlow gets a new
                // value. If every entry is already downloading, the new list equals the old one
                // and StateFlow emits nothing. An empty list stays empty.
                MutableStateFlow items = this.owner.items;
                Iterable value = (Iterable) items.getValue();
                // Keep only the entries that are still downloading.
                ArrayList downloading = new ArrayList<>();
                for (Object entry : value) {
                    if (((DownloadEntry) entry).status == DownloadStatus.DOWNLOADING) {
                        downloading.add(entry);
                    }
                }
                items.setValue(downloading);
                return Unit.INSTANCE;
            case 1:
                this.owner.refresh();
                return Unit.INSTANCE;
            // Kind 2 and any other kind value both return owner.state.
            case 2:
                return this.owner.state;
            default:
                return this.owner.state;
        }
    }
}
