/*
 * DelegatingNode subclass whose only addition is a mutable NodeRef field.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;

public final class TrackedNodeHolder extends DelegatingNode {
    public NodeRef reference;
}
