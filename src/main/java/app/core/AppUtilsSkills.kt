/*
 * Renders the per-session skills sheet, the skill browser screen and the skill row, all with
 * Jetpack Compose, plus the icon-and-tint lookup that marks where a skill came from.
 * SkillBrowserScreen collects the view model's state and starts one catalog refresh. It then
 * narrows the skills to uninstalled ones from enabled sources that match the search text, and
 * passes them to SkillBrowserContent grouped by source. SessionSkillsSheet turns the repository's
 * skill flow into a per-session enabled map and wraps SessionSkillsContent in an AppSheet.
 * SkillRow holds no state of its own: it shows the enabled flag it is given and reports switch
 * changes through onToggle.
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
 * The per-session skills sheet and its skill rows of AppUtils, opened from the chat's menu, and the skill
 * browser (route aether_skills_browser; its model and parts in SkillBrowser.kt). SkillsIcon, ImportedSkillIcon
 * and the icons Link and ChatBubble of material-icons-extended, which the build does not have, are core icons
 * (SessionSkillsParts.kt).
 */
class AppUtilsSkills {
    companion object {
        /**
         * Picks the icon and tint by the position of the constant in SkillSource, not by its name.
         * Reordering or inserting constants silently changes which icon each source gets. Any
         * ordinal above 4 reaches the else branch and throws NoWhenBranchMatchedException.
         */
        fun iconForImportSource(source: SkillSource): Pair<ImageVector, Color> = when (source.ordinal) {
            0 -> Pair(Icons.Filled.Link, Color(4280182517L))
            // Source 1 and the empty state share SkillsIcon, while sources 2 and 4 share
            // ImportedSkillIcon and differ only in tint.
            1 -> Pair(SkillsIcon.get(), Color(4294861835L))
            2 -> Pair(ImportedSkillIcon.get(), Color(4282425387L))
            3 -> Pair(Icons.Outlined.ChatBubble, Color(4287117807L))
            4 -> Pair(ImportedSkillIcon.get(), Color(4288445206L))
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Placeholder for an empty skill list: a faded icon over a title and a subtitle, centred
         * in a padded column.
         */
        @Composable
        fun SessionSkillsEmptyState() {
            Box(modifier = Modifier.fillMaxWidth().padding(top = 20.dp).padding(horizontal = 16.dp)) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon is decorative, so it has no content description, and it uses
                    // onSurfaceVariant at 30% alpha to stay dimmer than either text line.
                    Icon(
                        SkillsIcon.get(),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
                    )
                    Text(
                        stringResource(R.string.session_skills_empty_title),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // At 60% alpha the subtitle ranks below the title, which uses the same colour
                    // at full strength.
                    Text(
                        stringResource(R.string.session_skills_empty_subtitle),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        /**
         * Full-screen browser. The search text and the expanded groups live only in this
         * composition, so leaving the screen clears them.
         */
        @Composable
        fun SkillBrowserScreen(viewModel: SkillBrowserViewModel, onBack: () -> Unit) {
            val uiState = viewModel.uiState.collectAsState()
            // Holds the keys of the expanded groups; SkillBrowserContent receives this list and
            // can change it.
            val expandedGroups = remember { mutableStateListOf<String>() }
            val query = remember { mutableStateOf("") }
            // Keyed on Unit, so the refresh runs once each time the screen enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) { refreshCatalog(uiState, viewModel) }
            // Recomputed on each recomposition from the latest state. With sources A (enabled) and
            // B (disabled), every skill whose sourceId is B drops out below.
            val enabledSourceIds = uiState.value.sources.filter { it.enabled }.map { it.id }.toSet()
            // Installed skills are hidden here, so the browser lists only skills that can still be
            // added.
            val skills = uiState.value.skills.filter { it.sourceId in enabledSourceIds && !it.installed }
            // A blank query, including one made only of spaces, skips filtering and shows every
            // eligible skill.
            val filtered = if (query.value.isBlank()) {
                skills
            } else {
                // Both sides are lowercased with Locale.ROOT, so the match is a case-insensitive
                // substring test that does not depend on the device language. For example, "pdf"
                // matches a skill named "PDF Tools" or one with the id "my-pdf".
                val needle = query.value.lowercase(Locale.ROOT)
                skills.filter {
                    it.manifest().name.lowercase(Locale.ROOT).contains(needle) ||
                        it.manifest().id.lowercase(Locale.ROOT).contains(needle)
                }
            }
            // groupBy keeps the order in which each sourceId first appears in the filtered list,
            // and keeps the skills' order within each group.
            val grouped = filtered.groupBy { it.sourceId }
            Scaffold(
                topBar = { SkillBrowserTopBar(onBack) },
                content = { padding ->
                    SkillBrowserContent(padding, skills, grouped, uiState, expandedGroups, viewModel, onBack, query)
                },
            )
        }

        /**
         * Bottom sheet for turning skills on or off for one chat session.
         */
        @Composable
        fun SessionSkillsSheet(sessionId: String, skillRepository: SkillRepository, onDismiss: () -> Unit) {
            val skills = skillRepository.skills.collectAsState()
            // Keyed on the skill list, so each new emission from the repository rebuilds the map
            // from isEnabledForSession. Any unsaved local change in the map is lost at that point.
            val enabledMap = remember(skills.value) {
                mutableStateMapOf<String, Boolean>().also { map ->
                    for (skill in skills.value) {
                        // The map is keyed by skill id, so if two skills share an id, the later
                        // one's flag wins.
                        map[skill.id] = skillRepository.isEnabledForSession(skill.id, sessionId)
                    }
                }
            }
            val query = remember { mutableStateOf("") }
            // The derived list is rebuilt when the skill list changes. Between changes,
            // derivedStateOf recomputes it only when the state objects it reads change, such as
            // the search query.
            val filtered = remember(skills.value) { derivedStateOf(StateFn(23, query, skills) as () -> List<Skill>) }
            AppSheet(
                title = stringResource(R.string.session_skills_title),
                onDismiss = onDismiss,
            ) {
                // Passes the raw skills, the query, the derived list and the enabled map, so the
                // content can read the session state and update it.
                SessionSkillsContent(skills, query, filtered, enabledMap, skillRepository, sessionId)
            }
        }

        /**
         * Stateless row: the switch shows the enabled value it is given. A toggle only calls
         * onToggle, so the switch stays unchanged until the caller passes a new value.
         */
        @Composable
        fun SkillRow(
            name: String,
            description: String,
            importSource: SkillSource,
            enabled: Boolean,
            onToggle: (Boolean) -> Unit,
            onClick: (() -> Unit)? = null,
            showDivider: Boolean,
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth().then(Modifier).padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f, fill = false) lets a long name shrink and ellipsize,
                            // while a short name keeps its natural width. Either way, the source
                            // icon sits right after the text instead of at the row's far edge.
                            Text(
                                name,
                                modifier = Modifier.weight(1f, fill = false),
                                color = MaterialTheme.colorScheme.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            // The source icon is decorative (no content description) and is drawn
                            // at 14 dp, with the tint that iconForImportSource returns.
                            val (icon, tint) = iconForImportSource(importSource)
                            Spacer(Modifier.width(6.dp))
                            Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = tint)
                        }
                        // With an empty description there is no spacer and no second text, so the
                        // row is shorter; otherwise the description is capped at two ellipsized
                        // lines.
                        if (description.isNotEmpty()) {
                            Spacer(Modifier.height(2.dp))
                            Text(
                                description,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    Spacer(Modifier.width(12.dp))
                    // The 12 dp spacer keeps the switch clear of the weighted text column, which
                    // takes all the remaining width.
                    Switch(checked = enabled, onCheckedChange = onToggle)
                }
                // The divider is inset 14 dp on both sides, matching the row's horizontal padding.
                // Callers pass false for the last row so the list does not end with a line.
                if (showDivider) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp, end = 14.dp)
                            .height(0.5.dp)
                            .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                    )
                }
            }
        }
    }
}
