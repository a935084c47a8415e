@file:JvmName("SelectionHandles")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

val HandleSize = 56.dp
val HandlePadding = 14.dp

@Composable
fun drawLabel(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val style = MaterialTheme.typography.labelLarge
    val color = MaterialTheme.colorScheme.onSurface
    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        color = color,
        softWrap = false,
        maxLines = 1,
        style = style,
    )
}

@Composable
fun drawDivider() {
    Box(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .height(0.5.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
                RectangleShape
            )
    )
}

// Consumes the pointer's events until it is released or gone
suspend fun AwaitPointerEventScope.emitSelectionFor(
    pointerId: PointerId
) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val ev = event.changes.firstOrNull { it.id == pointerId } ?: return
        ev.consume()
        if (!ev.pressed) return
    }
}

/**
 * Shifts a list-local position by the list's origin in root; e.g. origin (0, 120) turns (10, 30)
 * into (10, 150). Without attached coordinates, the position is returned unchanged.
 */
fun offsetByScroll(position: Offset, listRootCoordinates: () -> LayoutCoordinates?): Offset {
    val coordinates = listRootCoordinates() ?: return position
    if (!coordinates.isAttached) return position
    val origin = coordinates.localToRoot(Offset.Zero)
    val x = position.x + origin.x
    val y = position.y + origin.y
    return Offset(x, y)
}
