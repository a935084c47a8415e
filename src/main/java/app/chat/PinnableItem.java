/*
 * Reference-counted pin on a keyed item. The first pin adds the item to owner.f and pins the
 * parent held in parentState. The release that brings the count back to zero removes it again and
 * releases that same parent, so pins nest up the parent chain. Once the item is disposed, release
 * does nothing.
 */
package app.chat;

import app.chat.hA0;
import app.chat.if0;
import app.chat.tB0;
import app.chat.y70;

public final class PinnableItem {
    public final if0 owner;
    public final hA0 parentState;
    public PinnableItem pinnedParent;
    public int index = -1;
    public final Object key;
    public int pinCount = 0;
    public boolean disposed = false;

    public PinnableItem(Object key, if0 owner) {
        this.key = key;
        this.owner = owner;
        this.parentState = tB0.N(null);
    }

    public final PinnableItem pin() {
        if (this.disposed) {
            y70.c("Pin should not be called on an already disposed item ");
        }
        if (this.pinCount == 0) {
            this.owner.f.add(this);
            PinnableItem pinnableItem = (PinnableItem) this.parentState.getValue();
            if (pinnableItem != null) {
                pinnableItem.pin();
            } else {
                pinnableItem = null;
            }
            // Kept so that release undoes the pin on the parent that was actually pinned, even if
            // parentState later holds a different item.
            this.pinnedParent = pinnableItem;
        }
        this.pinCount++;
        return this;
    }

    public final void release() {
        if (this.disposed) {
            return;
        }
        if (this.pinCount <= 0) {
            y70.c("Release should only be called once");
        }
        int remaining = this.pinCount - 1;
        this.pinCount = remaining;
        if (remaining == 0) {
            this.owner.f.remove(this);
            PinnableItem pinnableItem = this.pinnedParent;
            if (pinnableItem != null) {
                pinnableItem.release();
            }
            this.pinnedParent = null;
        }
    }
}
