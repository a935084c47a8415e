// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CardContent {
    private CardContent() {
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) with its default arguments: mask bit 1 replay, 2 extraBufferCapacity, 4 onBufferOverflow. */
    public static MutableSharedFlow create(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) { return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, (mask & 2) != 0 ? 0 : extraBufferCapacity, (mask & 4) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow); }

    /** The accessibility repair row's icon (AccessibilityRowContent's default branch): material's Outlined.Build, a wrench. */
    public static androidx.compose.ui.graphics.vector.ImageVector repairIcon() { return androidx.compose.material.icons.outlined.BuildKt.getBuild(androidx.compose.material.icons.Icons.Outlined.INSTANCE); }
}
