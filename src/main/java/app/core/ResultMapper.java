/*
 * A modifier node that tags its child's parent data with a horizontal alignment. It reuses an
 * incoming RowColumnParentData or creates a ModifierHolder, then wraps this node's alignment in an
 * AlignmentBinding.
 */
package app.core;

import androidx.compose.foundation.layout.RowColumnParentData;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Alignment;

public final class ResultMapper extends Modifier.Node implements StateTransform {
    public Alignment.Horizontal alignment;

    @Override
    public final Object mapState(Density cancellable3, Object obj) {
        // Parent data of any other type, or null, is discarded and replaced.
        RowColumnParentData holder = obj instanceof RowColumnParentData ? (RowColumnParentData) obj : null;
        if (holder == null) {
            holder = new ModifierHolder();
        }
        holder.alignment = new AlignmentBinding(this.alignment);
        return holder;
    }
}
