package app.core

import android.content.Context
import android.text.format.Formatter
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import java.io.File

/*
 * Names the first commit's SettingsToggleContent (the appearance screen's six switches) calls that are in no file,
 * written from its calls: the vector path builder and the default fill type under their R8 names (each member calls
 * the library function it stands for), the row icons (no art in the sources: one plain solid shape each), and the
 * trailing content of its seventh variant.
 */

/** Compose's PathBuilder under its R8 name, with the members SettingsToggleContent calls; [b] is the path's nodes. */
@Suppress("UNUSED_PARAMETER")
class nE(capacity: Int) {
    private val builder = PathBuilder()

    @JvmField
    val b: List<PathNode> = builder.nodes

    fun s(x: Float, y: Float): nE = apply { builder.moveTo(x, y) }
    fun q(x: Float, y: Float): nE = apply { builder.lineTo(x, y) }
    fun r(dx: Float, dy: Float): nE = apply { builder.lineToRelative(dx, dy) }
    fun p(dx: Float): nE = apply { builder.horizontalLineToRelative(dx) }
    fun y(dy: Float): nE = apply { builder.verticalLineToRelative(dy) }
    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): nE =
        apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun v(dx1: Float, dy1: Float, dx2: Float, dy2: Float): nE = apply { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun k(): nE = apply { builder.close() }
    fun m(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): nE = apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun u(x1: Float, y1: Float, x2: Float, y2: Float): nE = apply { builder.reflectiveCurveTo(x1, y1, x2, y2) }
}

/** The vector default fill type under its R8 name: PathFillType.NonZero, whose value is 0. */
object LJ1 {
    @JvmField
    val a_4: Int = 0
}

/** The tool-preview row's icon. */
object uJ1 {
    @JvmStatic
    fun a(): ImageVector = SettingsToggleIcons.visibility
}

/** The row icons of SettingsToggleContent: a plain solid shape each, told apart by their form. */
object SettingsToggleIcons {
    private fun solid(name: String, pathData: String): ImageVector =
        ImageVector.Builder(name, 24.0.dp, 24.0.dp, 24.0f, 24.0f)
            .addPath(pathData = addPathNodes(pathData), fill = SolidColor(Color.Black)).build()

    val visibility: ImageVector by lazy { solid("Outlined.Visibility", "M12,2L22,12L12,22L2,12z") }
    val psychology: ImageVector by lazy { solid("Outlined.Psychology", "M12,2a10,10 0,1 0,0.01 0z") }
    val autoFocus: ImageVector by lazy { solid("Outlined.CenterFocusStrong", "M12,3L22,21L2,21z") }
    val folder: ImageVector by lazy { solid("Outlined.Folder", "M3,5h18v14h-18z") }
}

/** Kind 0: the trailing text of SettingsToggleContent's log row, the size of the app's logs folder in its colour. */
@Composable
fun LogsFolderSize(context: Context, color: Long) {
    val size = remember(context) { File(context.filesDir, "logs").listFiles()?.sumOf { it.length() } ?: 0L }
    Text(Formatter.formatShortFileSize(context, size), color = Color(color.toULong()))
}
