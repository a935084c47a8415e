/*
 * Builds the soul settings screen in Compose along with the smaller pieces it is drawn from: a
 * three-way language chooser, an avatar that renders whichever icon form is stored, and a bottom
 * sheet for typing an icon value. SoulSettingsScreen keeps every editable field in its own
 * remembered state. Those states are seeded from SoulProfile.DEFAULT and then filled by
 * loadSoulSettings, which also writes the saved snapshot and the loaded flag. Each recomposition
 * rebuilds a SoulSettings from the states and compares it with the snapshot, and that comparison
 * decides whether back presses are intercepted. Dialogs and the icon sheet open and close only by
 * writing their state flags.
 */
package app.core


import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.graphics.Typeface
import android.icu.text.BreakIterator
import android.os.Bundle
import android.text.Layout
import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.composable as navComposable
import androidx.navigation.get
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ProviderThinkingRuleEntity
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.Protocol
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import kotlinx.serialization.json.put

/**
 * The soul settings screen of AppUtils (route soul) with its language picker, icon URL
 * sheet, avatar and overflow menu, kept out of the build until its parts are in: nothing calls
 * these members by name (the route's content lambda FDefaultDelegate is missing), and they call the
 * missing SoulProfile, SoulSettings, loadSoulSettings, SettingsPage, SoulSettingsContent,
 * SoulSettingsActions, SoulMenuItems, IconUrlSheetContent, SoulIconCodec, SoulDefaultIcon,
 * SoulDialogTexts, DialogButton, DiscardConfirmButton, ResetConfirmButton, ErrorText and the
 * lambda classes StateActionFn, StatePairFn, BackActionFn, SaveSoulSettingsFn, IconPickResultFn,
 * LayerFn and BrushDrawFn. This version keeps the soul front matter as Defaults9 (name, icon,
 * style, lang) inside SoulFile, while SoulProfile here has five fields (name, title, icon,
 * language, persona).
 * SoulLanguagePicker and SoulAvatar (the soul's avatar, StatusContent kind 0's AvatarGlyph.draw) are in the
 * build; the other members wait in AppUtilsSoulSettingsOther.kt.
 */
class AppUtilsSoulSettings {
    companion object {
        /**
         * Shows the codes auto, zh and en as three buttons under a field label. A tap reports the
         * code through onSelect, not the label, and this happens even when the tapped button is
         * already the chosen one.
         */
        @Composable
        fun SoulLanguagePicker(selected: String, onSelect: (String) -> Unit) {
            val options = listOf(
                Pair("auto", stringResource(R.string.soul_lang_auto)),
                Pair("zh", stringResource(R.string.soul_lang_zh)),
                Pair("en", stringResource(R.string.soul_lang_en)),
            )
            // A selected value that matches no code falls back to the first option, so for example
            // "fr" or "" highlights auto.
            val current = options.firstOrNull { it.first == selected } ?: options.first()
            val expanded = remember { mutableStateOf(false) }
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.soul_field_lang),
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((code, label) in options) {
                        if (code == current.first) {
                            // Each button gets weight 1f, so the three split the row evenly after
                            // the 8 dp gaps. The chosen code differs only in using a filled Button
                            // instead of OutlinedButton.
                            Button(onClick = { onSelect(code) }, modifier = Modifier.weight(1f)) { Text(label) }
                        } else {
                            OutlinedButton(onClick = { onSelect(code) }, modifier = Modifier.weight(1f)) { Text(label) }
                        }
                    }
                }
            }
            expanded.value
        }

        @JvmStatic
        @JvmName("SoulAvatar")
        @Composable
        fun SoulAvatar(icon: String, size: Dp, fontSize: TextUnit, brush: Brush? = null) {
            // Keyed on icon, so decoding reruns only when the string changes. A null result passes
            // the icon on to the text branches.
            val bitmap = remember(icon) { EmojiAvatarUtils.decodeAvatarBitmap(icon) }
            if (bitmap != null) {
                // The corner radius is 22% of size, for example 8.8 dp on a 40 dp avatar.
                Image(
                    bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(size).clip(RoundedCornerShape(size * 0.22f)),
                )
            } else if (icon.isNotEmpty()) {
                // A non-empty icon that did not decode, such as an emoji, is drawn as text at
                // fontSize. Size is not applied in this branch.
                Text(icon, fontSize = fontSize)
            } else if (brush != null) {
                // The layer block is built once because it has no key. The draw block is keyed on
                // brush, so a new brush rebuilds it. The white-tinted icon is then passed through
                // graphicsLayer and drawWithContent with these blocks.
                val layerBlock = remember { LayerFn(25) }
                val drawBlock = remember(brush) { BrushDrawFn(2, brush) }
                Icon(
                    SoulDefaultIcon.get(),
                    contentDescription = null,
                    modifier = Modifier.size(size).graphicsLayer(layerBlock).drawWithContent(drawBlock),
                    tint = Color.White,
                )
            } else {
                Text("\u2728", fontSize = fontSize)
            }
        }

        /**
         * Opens a modal bottom sheet whose text state starts as initial. The state is remembered
         * without a key, so a later change to initial while the sheet stays composed does not
         * reset what was typed. Dismissing the sheet calls onDismiss.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun IconUrlSheet(initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
            val text = remember { mutableStateOf(initial) }
            ModalBottomSheet(onDismissRequest = onDismiss) {
                IconUrlSheetContent(text, onDismiss, onConfirm)
            }
        }

        /**
         * onBack is what finally leaves the page. It is handed to the save action, the top bar
         * back action and the discard confirm button.
         */
        @JvmStatic
        @Composable
        fun SoulSettingsScreen(onBack: () -> Unit) {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            // The fields start from the defaults, and prompt starts empty, so the page can draw
            // before loading ends. Until loading completes, loaded stays false and savedSnapshot
            // stays null.
            val name = remember { mutableStateOf(SoulProfile.DEFAULT.name) }
            val language = remember { mutableStateOf(SoulProfile.DEFAULT.language) }
            val persona = remember { mutableStateOf(SoulProfile.DEFAULT.persona) }
            val prompt = remember { mutableStateOf("") }
            val loaded = remember { mutableStateOf(false) }
            val showReset = remember { mutableStateOf(false) }
            val saveError = remember { mutableStateOf<String?>(null) }
            val title = remember { mutableStateOf(SoulProfile.DEFAULT.title) }
            val icon = remember { mutableStateOf(SoulProfile.DEFAULT.icon) }
            val showIconMenu = remember { mutableStateOf(false) }
            val showIconUrl = remember { mutableStateOf(false) }
            val iconError = remember { mutableStateOf<String?>(null) }
            val savedSnapshot = remember { mutableStateOf<SoulSettings?>(null) }
            // The messages are resolved during composition because stringResource cannot run
            // inside the picker's result callback. They are also keys of the remembered handler
            // below.
            val unreadableMessage = stringResource(R.string.soul_icon_error_unreadable)
            val tooLargeMessage = stringResource(R.string.soul_icon_error_too_large)
            // GetContent opens the system content chooser. Its handler receives the icon and
            // iconError states, and a non-null iconError opens the icon error dialog further down.
            val picker = rememberLauncherForActivityResult(
                ActivityResultContracts.GetContent(),
                remember(scope, context, tooLargeMessage, unreadableMessage) {
                    IconPickResultFn(scope, tooLargeMessage, unreadableMessage, context, icon, iconError)
                },
            )
            // Keyed on Unit, so loading runs once each time the screen enters composition and is
            // cancelled if the screen leaves first. Its return value is unused, so results reach
            // the screen only through the passed states.
            LaunchedEffect(Unit) {
                loadSoulSettings(context, name, title, icon, language, persona, prompt, savedSnapshot, loaded)
            }
            // Rebuilt whenever the prompt text changes, because prompt.value is the remember key.
            // The same object goes to the top bar actions and to the content.
            val promptStats = remember(prompt.value) { derivedStateOf(StateActionFn(prompt, 12) as () -> Any) }
            // Blank name, title and persona fall back to the defaults, while icon, language and
            // prompt are taken as they are. For example, clearing the name yields the default
            // name, which matches a snapshot holding that default and counts as no change.
            val current = SoulSettings(
                SoulProfile(
                    name.value.ifBlank { SoulProfile.DEFAULT.name },
                    title.value.ifBlank { SoulProfile.DEFAULT.title },
                    icon.value,
                    language.value,
                    persona.value.ifBlank { SoulProfile.DEFAULT.persona },
                ),
                prompt.value,
            )
            // Nothing is dirty before loading. After loading, any field difference, found through
            // SoulSettings equality, makes the page dirty.
            val dirty = loaded.value && savedSnapshot.value != null && current != savedSnapshot.value
            val showDiscard = remember { mutableStateOf(false) }
            // Keyed on current, so the save action is rebuilt on every field change and never
            // saves an older set of values.
            val onSave = remember(scope, context, current, onBack) {
                SaveSoulSettingsFn(scope, onBack, context, current, saveError)
            }
            val onNavigateBack = remember(dirty, onBack) { BackActionFn(dirty, onBack, showDiscard, 6) }
            val onSystemBack = remember { StateActionFn(showDiscard, 13) }
            // System back is intercepted only while dirty. When the page is clean, back passes on
            // to other handlers.
            BackHandler(dirty, onSystemBack)
            SettingsPage(
                title = stringResource(R.string.soul_settings_title),
                onBack = onNavigateBack,
                actions = { SoulSettingsActions(onSave, dirty, loaded, promptStats) },
                content = { padding ->
                    SoulSettingsContent(
                        padding, picker, showIconMenu, icon, showIconUrl, name, language, persona, prompt, promptStats, showReset
                    )
                },
            )
            if (showDiscard.value) {
                // Each dialog's dismiss action is remembered only while that dialog is composed,
                // and it is rebuilt the next time the dialog opens.
                val onDismiss = remember { StateActionFn(showDiscard, 14) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { DiscardConfirmButton(onBack, showDiscard) },
                    dismissButton = { DialogButton(showDiscard, 23) },
                    title = SoulDialogTexts.discardTitle,
                    text = SoulDialogTexts.discardText,
                )
            }
            // The reset confirm button receives all six field states plus showReset.
            if (showReset.value) {
                val onDismiss = remember { StateActionFn(showReset, 15) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { ResetConfirmButton(name, title, icon, language, persona, prompt, showReset) },
                    dismissButton = { DialogButton(showReset, 20) },
                    title = SoulDialogTexts.resetTitle,
                    text = SoulDialogTexts.resetText,
                )
            }
            // Copying the state to a local lets Kotlin smart-cast it to non-null. Any non-null
            // message opens the save error dialog, and the icon error dialog below follows the
            // same pattern.
            val errorMessage = saveError.value
            if (errorMessage != null) {
                val onDismiss = remember { StateActionFn(saveError, 16) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { DialogButton(saveError, 21) },
                    title = SoulDialogTexts.saveErrorTitle,
                    text = { ErrorText(errorMessage, 3) },
                )
            }
            val iconErrorMessage = iconError.value
            if (iconErrorMessage != null) {
                val onDismiss = remember { StateActionFn(iconError, 10) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { DialogButton(iconError, 22) },
                    title = SoulDialogTexts.iconErrorTitle,
                    text = { ErrorText(iconErrorMessage, 4) },
                )
            }
            if (showIconUrl.value) {
                val iconValue = icon.value
                // An icon stored as an inline base64 PNG data URI starts the field empty. Any
                // other icon, such as a URL or an emoji, is prefilled as it is.
                val initial = if (!iconValue.startsWith("data:image/png;base64,")) icon.value else ""
                val onDismiss = remember { StateActionFn(showIconUrl, 11) }
                // Both sheet callbacks have no key. onConfirm holds the icon and showIconUrl
                // states.
                val onConfirm = remember { StatePairFn(19, icon, showIconUrl) }
                IconUrlSheet(initial, onDismiss, onConfirm)
            }
        }
    }
}
