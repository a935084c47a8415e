package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** The row scope of the plan cards' row (ComposeLambda3 id 8): foundation's RowScope. */
public final class RowScopeImpl {
    public static final RowScopeImpl INSTANCE = new RowScopeImpl();

    /** An equal share of the row's width (weight 1), filled where fill is set. */
    public Modifier weightFill(Modifier modifier, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1.0f, fill);
    }
}
