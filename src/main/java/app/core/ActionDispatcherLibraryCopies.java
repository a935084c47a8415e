// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): three opcodes of
// ActionDispatcher's opcode switch (held in ActionDispatcherOther.java) and the constructor that fixes opcode 15, moved
// here unchanged. R8 merged these Compose lambdas into the app's lambda class; the real library serves them:
// - opcode 8: foundation's ContentInViewNode / BringIntoViewResponderNode bringChildIntoView bounds lambda; evidence:
//   the error string "Expected BringIntoViewRequester to not be used before parents are placed." on a zero viewport
//   size, and the local rect translated by minus the computed scroll offset.
// - opcode 15 (and its constructor taking a Composer): runtime's ComposerImpl swapping its own internal state (the
//   host and scope, its group stack and slot table nulled) and restoring it in nested finally blocks; evidence: only
//   runtime code reaches a Composer's internal fields.
// - opcode 18: foundation's ContentInViewNode.launchAnimation step; evidence: the pending bring-into-view requests
//   resumed newest first while their bounds are fully visible ("MutableVector is empty."), trackingFocusedChild
//   cleared once the focused child is fully visible, then calculateScrollDelta(bringIntoViewSpec).
package app.core;

abstract class ActionDispatcherLibraryCopies {
    // The constructor of ActionDispatcher (held in ActionDispatcherOther.java) that fixes opcode 15.
    /**
     * Fixes opcode 15. The extra argument is not stored.
     */
    public ActionDispatcherOther(Composer primary, DelegatingHost secondary, ComposerScope tertiary, ExtraArg extra) {
        this.opcode = 15;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public Object invoke() {
        switch (opcode) {
            // case 8 of ActionDispatcher.invoke: foundation's ContentInViewNode bringChildIntoView bounds lambda
            case 8: {
                LayoutCoords coordinates = (LayoutCoords) secondary;
                ActionWrapper boundsProvider = (ActionWrapper) tertiary;
                BringIntoViewNode node = (BringIntoViewNode) primary;
                // Null local bounds yield null without touching the container.
                Bounds localRect = BringIntoViewNode.localRectOf(node, coordinates, boundsProvider);
                Bounds result;
                if (localRect != null) {
                    ScrollContainerNode container = node.container;
                    // A zero viewport size means the parents have not been placed yet. The check
                    // runs before the offset is computed.
                    if (PackedSize.sameSize(container.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both sign bits of the packed offset negates it.
                    result = localRect.translate(
                            container.computeScrollOffset(localRect, container.viewportSize) ^ 0x8000000080000000L);
                } else {
                    result = null;
                }
                return result;
            }
            // case 15 of ActionDispatcher.invoke: runtime's ComposerImpl internal state swap
            case 15: {
                // Installs the given host and scope, then restores the previous state on the way out.
                Composer composer = (Composer) primary;
                DelegatingHost host = (DelegatingHost) secondary;
                ComposerScope scope = (ComposerScope) tertiary;
                ComposerInternals internals = composer.internals;
                DelegatingHost prevReference = internals.host;
                try {
                    internals.host = host;
                    ComposerScope prevScope = composer.scope;
                    int[] prevStack = composer.stack;
                    BTree prevTable = composer.table;
                    // Stack and table stay null for the duration. The finally blocks restore every
                    // saved field in reverse order of setup.
                    composer.stack = null;
                    composer.table = null;
                    try {
                        composer.scope = scope;
                        boolean prevReferenced = internals.flag;
                        try {
                            internals.flag = false;
                            throw null;
                        } finally {
                            internals.flag = prevReferenced;
                        }
                    } finally {
                        composer.scope = prevScope;
                        composer.stack = prevStack;
                        composer.table = prevTable;
                    }
                } finally {
                    internals.host = prevReference;
                }
            }
            // case 18 of ActionDispatcher.invoke: foundation's ContentInViewNode.launchAnimation step
            case 18: {
                ScrollContainerNode node = (ScrollContainerNode) primary;
                BringIntoViewQueue queue = node.bringIntoViewRequests;
                // Resume every pending request, newest first, whose bounds are already fully visible.
                while (true) {
                    ObjectVector requests = queue.requests;
                    int size = requests.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    // Each pass checks only the newest request, the last element. Null bounds
                    // count as visible, so that request is resumed.
                    Rect bounds = (Rect) ((BringIntoViewRequest) requests.content[size - 1]).currentBounds.invoke();
                    if (bounds != null && !node.isFullyVisible(bounds, node.viewportSize)) {
                        break;
                    }
                    ObjectVector pending = queue.requests;
                    ((BringIntoViewRequest) pending.removeAt(pending.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                // Focus tracking stops once the focused child is fully in view.
                if (node.trackingFocusedChild) {
                    Rect focused = node.focusedChildBounds();
                    if (focused != null && node.isFullyVisible(focused, node.viewportSize)) {
                        node.trackingFocusedChild = false;
                    }
                }
                // The computed delta is handed back through the secondary holder.
                float delta = ScrollContainerNode.calculateScrollDelta(node, (ScrollConfig) tertiary);
                ((FloatHolder) secondary).value = delta;
                return Unit.INSTANCE;
            }
        }
    }
}
