/*
 * Keeps a list of ActionHolder handlers, with an initial capacity of 16, and forwards each
 * dispatch to all of them. removeFinished then prunes handlers whose tracker has no opened count.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

import app.core.SG0;

public class ComponentDispatcher {
    public final SG0 handlers = new SG0(new ActionHolder[16]);
    public final ObjectPool2 pool = new ObjectPool2(10);

    public boolean dispatch(RequestContext context, LayoutCoordinates alignment, FrameState frame, boolean strict) {
        SG0 objectList = this.handlers;
        Object[] objArr = objectList.elements;
        int i = objectList.size;
        boolean result = false;
        // Every handler is called even after one has returned true, because handle runs before the
        // OR. The result is true if any handler returned true, and false for an empty list.
        for (int i2 = 0; i2 < i; i2++) {
            boolean res = ((ActionHolder) objArr[i2]).handle(context, alignment, frame, strict);
            if (res || result) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void removeFinished(FrameState frame) {
        SG0 objectList = this.handlers;
        // Walking from the end means removing index i never shifts entries that have not yet been
        // visited.
        for (int i = objectList.size - 1; -1 < i; i--) {
            if (((ActionHolder) objectList.elements[i]).tracker.opened == 0) {
                objectList.removeIndex(i);
            }
        }
    }
}
