/*
 * One-argument callback whose kind picks a matching rule, with holder as the shared slot where
 * matches are left for the caller to read afterwards. Kinds 0, 1 and 3 record values and always
 * return true, kind 2 and the default return traversal decisions, and kind 4 tests a key against a
 * Bundle.
 */
package app.core;

import androidx.compose.ui.input.pointer.Node;
import androidx.compose.ui.Modifier;

import android.os.Bundle;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NodeFilter extends Lambda implements UnaryFunction {
    public final int kind;
    public final Ref.ObjectRef holder;

    public NodeFilter(Ref.ObjectRef stateHolder3, int i) {
        super(1);
        this.kind = i;
        this.holder = stateHolder3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ChangeInfo changeInfo = (ChangeInfo) obj;
                this.holder.element = changeInfo;
                return Boolean.TRUE;
            case 1:
                NodeInfo nodeInfo = (NodeInfo) obj;
                Ref.ObjectRef stateHolder3 = this.holder;
                Object nodeInfo2 = stateHolder3.element;
                // The first node with x set is taken; once something is held, only a node with
                // both w and x replaces it, so a later such node overrides an earlier plain match.
                if (nodeInfo2 == null && nodeInfo.x) {
                    stateHolder3.element = nodeInfo;
                } else if (nodeInfo2 != null && nodeInfo.w && nodeInfo.x) {
                    stateHolder3.element = nodeInfo;
                }
                return Boolean.TRUE;
            case 2:
                NodeInfo visited = (NodeInfo) obj;
                TraversalResult result = TraversalResult.ContinueTraversal;
                // Every node with x set is recorded; if w is also set, its subtree is skipped, so
                // that node's descendants are not visited.
                if (visited.x) {
                    this.holder.element = visited;
                    if (visited.w) {
                        result = TraversalResult.SkipSubtreeAndContinueTraversal;
                    }
                }
                return result;
            case 3:
                NodeInfo child = (NodeInfo) obj;
                if (child.w && child.x) {
                    this.holder.element = child;
                }
                return Boolean.TRUE;
            case 4:
                String key = (String) obj;
                AppUtilsKt2.checkParameterNotNull(key, "key");
                Object bundle = this.holder.element;
                // True when there is no Bundle or the key is absent from it; an unset holder
                // therefore accepts every key.
                return bundle == null || !((Bundle) bundle).containsKey(key);
            default:
                Node node = (Node) obj;
                boolean result2;
                // The first node whose kind has t set is stored and answered with false; all other
                // nodes get true.
                if (((Modifier.Node) node).kind.t) {
                    this.holder.element = node;
                    result2 = false;
                } else {
                    result2 = true;
                }
                return result2;
        }
    }
}
