package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.chat.ComposeUtils

/*
 * The app drawer's model and callbacks (AppHelpers4.AppDrawer, DrawerContent, DrawerSectionItem, DrawerItemRow,
 * DrawerHeader), written from those callers: the sections, their icons and colours, the remembered callbacks and the
 * restart scopes of the five composables.
 */

/**
 * One entry of the drawer: [text] is the route its tap hands to onNavigate (StringCallbackAction reads it), [children]
 * the entries it expands to (DrawerSectionItem draws a parent as a toggle and each child indented under it).
 */
class ModelSection(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val icon: ImageVector,
    @JvmField val text: String?,
    @JvmField val children: List<ModelSection> = emptyList(),
) {
    /** An entry with nowhere to go shows the drawer's "coming soon" badge and takes no tap. */
    fun isAvailable(): Boolean = text != null || children.isNotEmpty()
}

/**
 * The drawer's entries: [primary] above the divider (a section with children expands in place), [secondary] below it.
 * The first commit holds no list; these are the app's own top-level routes, each drawn by the nav graph.
 */
object ModelSections {
    @JvmField
    val primary: List<ModelSection> = listOf(
        ModelSection("chats", "对话", "会话与新对话", Icons.Filled.Home, "sessions"),
        ModelSection(
            "models", "模型", "服务商、模型组与用量", Icons.Filled.Star, null,
            listOf(
                ModelSection("providers", "服务商", null, Icons.Filled.Build, "providers"),
                ModelSection("model_groups", "模型组", null, Icons.Filled.List, "model_groups"),
                ModelSection("usage", "用量", null, Icons.Filled.DateRange, "usage"),
            ),
        ),
        ModelSection("team", "团队", "多智能体协作", Icons.Filled.Person, "team"),
        ModelSection("workflows", "工作流", null, Icons.Filled.Refresh, "workflows"),
        ModelSection("connectors", "连接器", "MCP 与外部服务", Icons.Filled.Share, "connectors"),
    )

    @JvmField
    val secondary: List<ModelSection> = listOf(
        ModelSection("settings", "设置", null, Icons.Filled.Settings, "settings"),
        ModelSection("about", "关于", null, Icons.Filled.Info, "about"),
    )
}

/** The chevron of an expandable section (DrawerItemRow turns it -90 degrees while the section is closed). */
object DrawerIcons {
    @JvmStatic
    fun expandIcon(): ImageVector = Icons.Filled.KeyboardArrowDown
}

/** The colours of a highlighted (expanded) drawer row: its text and icons, and the rounded fill behind it. */
class DrawerPalette(@JvmField val selectedContent: Long, @JvmField val selectedContainer: Long)

/** Modifier.rotate, as DrawerItemRow turns its chevron. */
object DrawModifiers {
    @JvmStatic
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}

/** DrawerContent's onNavigate as the primary sections receive it (kind 2): the route goes on to the root's callback. */
class NavigateCallback(private val kind: Int, private val onNavigate: UnaryFunction) : UnaryFunction {
    override fun invoke(route: Any?): Any? = onNavigate.invoke(route)
}

/** The initial value of DrawerContent's saved expanded-section id (kind 18): no section open. */
class InitialValueFactory(private val kind: Int) : Thunk {
    override fun invoke(): Any = mutableStateOf<String?>(null)
}

/** A primary section's toggle (kind 25): opens [section], or closes it when it is the open one (one open at a time). */
class FlowAction(private val section: ModelSection, private val kind: Int, private val expandedId: State<String?>) : Thunk {
    override fun invoke(): Any {
        (expandedId as MutableState<String?>).value = if (expandedId.value == section.id) null else section.id
        return Unit
    }
}

/** The drawer sheet of ScreenBlocks kind 14: material3's modal sheet [width] dp wide, holding DrawerContent. */
@JvmName("drawerSheet")
@Composable
fun DrawerSheet(width: Float, onNavigate: UnaryFunction) {
    ModalDrawerSheet(Modifier.width(width.dp)) { AppHelpers4.DrawerContent(onNavigate, currentComposer, 0) }
}

/**
 * The account's avatar in the drawer header: a circle of [size] dp with the account's picture ([avatarUrl], loaded as
 * the profile's AvatarImage), or with the person icon when there is none.
 */
@JvmName("accountAvatar")
@Composable
fun AccountAvatar(size: Int, avatarUrl: String?) {
    if (avatarUrl != null) return AvatarImage(avatarUrl, null, Modifier.size(size.dp).clip(CircleShape), ImageScaling.defaultScale)
    Box(Modifier.size(size.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Person, null, Modifier.size((size * 0.6f).dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}

/** DrawerSectionItem's restart scope (kinds 0 and 1: its two returns). */
class ModelOptionGroupUpdate(
    private val section: ModelSection, private val expanded: Boolean, private val onToggle: Thunk, private val onNavigate: UnaryFunction,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AppHelpers4.DrawerSectionItem(section, expanded, onToggle, onNavigate, composer, ComposeUtils.updateChangedFlags(changed or 1))
}

/** DrawerItemRow's restart scope. */
class ModelOptionRowUpdate(
    private val title: String, private val subtitle: String?, private val icon: ImageVector, private val enabled: Boolean,
    private val badge: String?, private val onClick: Thunk, private val trailing: ImageVector?, private val indent: Float,
    private val highlighted: Boolean, private val expanded: Boolean, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppHelpers4.DrawerItemRow(
        title, subtitle, icon, enabled, badge, onClick, trailing, indent, highlighted, expanded, composer,
        ComposeUtils.updateChangedFlags(changed or 1), defaults,
    )
}

/** The restart scope of an argument-less composable of AppHelpers4 by index: 16 is DrawerHeader. */
class IndexedScopeUpdate(private val changed: Int, private val index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when (index) {
        16 -> AppHelpers4.DrawerHeader(ComposeUtils.updateChangedFlags(changed or 1), composer)
        else -> throw IllegalStateException("IndexedScopeUpdate index $index")
    }
}

/** DrawerContent's restart scope (kind 1). */
class SettingsScreenUpdate(private val onNavigate: UnaryFunction, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppHelpers4.DrawerContent(onNavigate, composer, ComposeUtils.updateChangedFlags(changed or 1))
}
