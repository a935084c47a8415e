/*
 * Delegating node that holds a replaceable content function and implements ToolCallListener.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;
import kotlin.jvm.functions.Function2;

public final class ContentHolder extends DelegatingNode implements ToolCallListener {
    public Function2 content;
}
