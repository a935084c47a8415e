package app.core;

import android.os.Bundle;

public final class NodeFilter extends LambdaBase implements UnaryFunction {
    public final int kind;
    public final StateHolder3 holder;

    public NodeFilter(StateHolder3 stateHolder3, int i) {
        super(1);
        this.kind = i;
        this.holder = stateHolder3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Keeps the latest change and always continues.
                ChangeInfo changeInfo = (ChangeInfo) obj;
                this.holder.result = changeInfo;
                return Boolean.TRUE;
            case 1:
                NodeInfo nodeInfo = (NodeInfo) obj;
                StateHolder3 stateHolder3 = this.holder;
                Object nodeInfo2 = stateHolder3.result;
                // The first node with x set is taken. After that, only a node with both w and x
                // set replaces it.
                if (nodeInfo2 == null && nodeInfo.x) {
                    stateHolder3.result = nodeInfo;
                } else if (nodeInfo2 != null && nodeInfo.w && nodeInfo.x) {
                    stateHolder3.result = nodeInfo;
                }
                return Boolean.TRUE;
            case 2:
                NodeInfo visited = (NodeInfo) obj;
                TraversalResult result = TraversalResult.ContinueTraversal;
                // Records each node with x set. If w is also set, its subtree is skipped.
                if (visited.x) {
                    this.holder.result = visited;
                    if (visited.w) {
                        result = TraversalResult.SkipSubtreeAndContinueTraversal;
                    }
                }
                return result;
            case 3:
                NodeInfo child = (NodeInfo) obj;
                // The last child with both w and x set wins.
                if (child.w && child.x) {
                    this.holder.result = child;
                }
                return Boolean.TRUE;
            case 4:
                String key = (String) obj;
                AppUtilsKt2.checkParameterNotNull(key, "key");
                Object bundle = this.holder.result;
                // True when there is no bundle or the key is absent from it.
                return bundle == null || !((Bundle) bundle).containsKey(key);
            default:
                Node node = (Node) obj;
                boolean result2;
                // Stops at the first node whose kind.t is set by returning false, and keeps that
                // node.
                if (((NodeBase) node).kind.t) {
                    this.holder.result = node;
                    result2 = false;
                } else {
                    result2 = true;
                }
                return result2;
        }
    }
}
