/*
 * Routes platform drag events from one Android view to a tree of Compose drag-and-drop nodes
 * rooted at rootNode. Each event is wrapped once and then handled by its action. A start runs a
 * traversal and notifies the nodes in interestedNodes, and an end runs a cancelling traversal and
 * empties that set. Moves, drops, enters and exits go straight to the root. Only the start and
 * drop cases can return true to the platform.
 */
package app.core;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager;

import androidx.compose.ui.draganddrop.DragAndDropNode;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;

public final class DragAndDropListener implements View.OnDragListener, DragAndDropHost {
    public final DragAndDropNode rootNode = new DragAndDropNode();
    /**
     * Nodes told that a drag started; the set is emptied when the drag ends.
     */
    public final NodeSet interestedNodes = new NodeSet(0);
    public final AndroidDragAndDropManager$modifier$1 modifier = new AndroidDragAndDropManager$modifier$1(this);

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        AppHub dragAndDropEvent = new AppHub(27, event);
        int action = event.getAction();
        DragAndDropNode m20 = this.rootNode;
        NodeSet nodes = this.interestedNodes;
        boolean didConsume = false;
        switch (action) {
            // ACTION_DRAG_STARTED: the root is visited first, and its descendants only when it
            // asks to continue. Whatever the traversal leaves in box is returned, which on Android
            // decides whether this view receives the rest of the drag.
            case 1:
                BooleanBox box = new BooleanBox(0);
                StartTraversal traverser = new StartTraversal(dragAndDropEvent, m20, box, 5);
                if (traverser.invoke(m20) == TraversalAction.ContinueTraversal) {
                    TraversalUtils.traverseDescendants(m20, traverser);
                }
                didConsume = box.value;
                SettingsIterator iterator = new SettingsIterator(nodes);
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object result = iterator.next();
                    DragAndDropNode m202 = (DragAndDropNode) result;
                    m202.onStarted(dragAndDropEvent);
                }
                break;
            case 2:
                m20.onMoved(dragAndDropEvent);
                break;
            case 3:
                didConsume = m20.onDrop(dragAndDropEvent);
                break;
            // ACTION_DRAG_ENDED: interestedNodes is cleared only after the cancelling traversal,
            // so the next drag starts with an empty set.
            case 4:
                Canceller traverser2 = new Canceller(11, dragAndDropEvent);
                if (traverser2.invoke(m20) == TraversalAction.ContinueTraversal) {
                    TraversalUtils.traverseDescendants(m20, traverser2);
                }
                nodes.clear();
                break;
            case 5:
                m20.onEntered(dragAndDropEvent);
                break;
            case 6:
                m20.onExited(dragAndDropEvent);
                break;
            default:
                break;
        }
        return didConsume;
    }
}
