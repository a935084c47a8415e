/*
 * The view model downloads a JSON catalog over HTTP on the IO dispatcher, turns its "sources" and
 * "skills" arrays into lists, and publishes them with loading, importing and error flags through
 * one StateFlow. install downloads one skill through the repository and then reloads the catalog,
 * so installed flags catch up before the caller is told. refreshCatalog checks the loading flag so
 * a second read does not start while one is running. SkillBrowserContent draws that state, using a
 * grouping and an expanded-group list supplied by its caller. SkillRepositoryScreen gets the view
 * model under a fixed key and hands it to the browser screen.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priviren.app.R
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The skill browser's model (route aether_skills_browser, AppUtilsSkills.SkillBrowserScreen): the catalog of skills
 * that the first-party service at RechargeApi.defaultBaseUrl (a setting) lists at /v1/skills/catalog, each marked
 * installed when the skill repository holds its id, and the install of one (its SKILL.md downloaded into the
 * repository, EventBus.importSkill).
 */
class SkillBrowserViewModel(private val skillRepository: EventBus, private val baseUrl: String = RechargeApi.defaultBaseUrl) : ViewModel() {
    /**
     * A catalog source as parsed in loadCatalog: the name falls back to the id, and enabled falls
     * back to true, when the JSON entry omits them.
     */
    class Source(val id: String, val name: String, val enabled: Boolean)
    /**
     * The id is not read from the JSON. It is EventBus.skillId of the name. The description is an
     * empty string when the entry has none.
     */
    class Manifest(val id: String, val name: String, val description: String)
    /**
     * url is the trimmed base with the entry's path appended. installed is fixed when the catalog
     * is read and stays as it is until the next loadCatalog.
     */
    class CatalogSkill(val sourceId: String, val url: String, val installed: Boolean, private val manifest: Manifest) {
        fun manifest() = manifest
    }
    /**
     * importing holds the manifest id of the skill being installed, or null. error holds the
     * message of the last failed read or install.
     */
    data class UiState(
        val sources: List<Source> = emptyList(),
        val skills: List<CatalogSkill> = emptyList(),
        val loading: Boolean = false,
        val importing: String? = null,
        val error: String? = null,
    )

    /**
     * Every change goes through copy on this private flow, so each update emits a new UiState and
     * uiState exposes it to readers as read-only.
     */
    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state

    /** Reads the catalog again; a failure leaves the last one and shows its message. */
    suspend fun loadCatalog() {
        // Setting loading first lets refreshCatalog see that a read is under way. Clearing error
        // removes a message left from an earlier failure.
        state.value = state.value.copy(loading = true, error = null)
        // Trimming the trailing slashes keeps the request from having a double slash before v1.
        // Skill paths are appended to this trimmed base with no separator added.
        val base = baseUrl.trimEnd('/')
        // A network error, malformed JSON or a missing required key throws inside this block, and
        // the whole read fails. The previous sources and skills then stay in place.
        runCatching {
            // Only the download runs on the IO dispatcher. Parsing runs on the dispatcher of the
            // caller.
            val json = JSONObject(withContext(Dispatchers.IO) { URL("$base/v1/skills/catalog").readText() })
            // This is a snapshot of the repository's ids at read time. A skill installed later
            // shows as not installed until the next read.
            val installedIds = skillRepository.skills.value.map { it.id }.toSet()
            // getJSONArray throws when "sources" is absent, which fails the whole read.
            val sources = json.getJSONArray("sources").let { a ->
                (0 until a.length()).map { a.getJSONObject(it) }.map { Source(it.getString("id"), it.optString("name", it.getString("id")), it.optBoolean("enabled", true)) }
            }
            // Each skill entry needs "name", "sourceId" and "path". If any one of them is missing,
            // getString throws and no skill from this read is kept.
            val skills = json.getJSONArray("skills").let { a ->
                (0 until a.length()).map { a.getJSONObject(it) }.map {
                    // The id derived here is the value compared with the repository's ids on the
                    // next line.
                    val manifest = Manifest(EventBus.skillId(it.getString("name")), it.getString("name"), it.optString("description"))
                    CatalogSkill(it.getString("sourceId"), base + it.getString("path"), manifest.id in installedIds, manifest)
                }
            }
            // Sources and skills are replaced together only after both arrays have parsed. The
            // failure branch keeps them, clears loading, and falls back to toString when the
            // exception has no message.
            state.value = state.value.copy(sources = sources, skills = skills, loading = false)
        }.onFailure { state.value = state.value.copy(loading = false, error = it.message ?: it.toString()) }
    }

    /** Installs [skill] from its URL; on success the catalog is read again and [onInstalled] runs. */
    fun install(skill: CatalogSkill, onInstalled: () -> Unit) {
        // The launch runs in viewModelScope, so the install continues across recompositions and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            // While importing is non-null, the list disables every Import button, so the screen
            // starts one install at a time.
            state.value = state.value.copy(importing = skill.manifest().id, error = null)
            // runCatching inside the IO block turns any exception from the download into a Result
            // instead of letting it escape the coroutine.
            val installed = withContext(Dispatchers.IO) { runCatching { skillRepository.importSkill(skill.url) } }
            // importing is cleared on success and on failure. error becomes the exception's
            // message, which is null on success.
            state.value = state.value.copy(importing = null, error = installed.exceptionOrNull()?.message)
            // Only a non-null return counts as installed. A null return ends the install with no
            // error, no reload and no call to onInstalled.
            if (installed.getOrNull() != null) {
                // loadCatalog suspends until the read finishes, so the installed flags are current
                // before onInstalled runs.
                loadCatalog()
                onInstalled()
            }
        }
    }
}

/** The browser's refresh as its screen enters the composition: the catalog is read unless a read is under way. */
suspend fun refreshCatalog(uiState: State<SkillBrowserViewModel.UiState>, viewModel: SkillBrowserViewModel) {
    // This works because loadCatalog sets loading before it starts its request.
    if (!uiState.value.loading) viewModel.loadCatalog()
}

/**
 * Opting in is required because material3's TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkillBrowserTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.skill_aether_skills_modal)) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
    )
}

/**
 * The browser's list: the search field, then the matching skills grouped by source (a tap on a source opens or closes
 * its group), each with Import; while one installs the importing notice shows; an installed skill leaves the browser
 * for the skill list.
 */
@Composable
fun SkillBrowserContent(
    padding: PaddingValues,
    skills: List<SkillBrowserViewModel.CatalogSkill>,
    grouped: Map<String, List<SkillBrowserViewModel.CatalogSkill>>,
    uiState: State<SkillBrowserViewModel.UiState>,
    expandedGroups: SnapshotStateList<String>,
    viewModel: SkillBrowserViewModel,
    onBack: () -> Unit,
    query: MutableState<String>,
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        // The field only writes query. The skills and grouped arguments are already computed by
        // the caller and are not filtered here.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text(stringResource(R.string.skills_search_placeholder)) },
            singleLine = true,
        )
        // The state is read once so that every branch below sees the same UiState during this
        // composition.
        val state = uiState.value
        // The error shows above everything else, whether or not the list below is empty.
        state.error?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        if (state.importing != null) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.padding(end = 8.dp))
                Text(stringResource(R.string.skills_browser_hud_importing))
            }
        }
        // With no groups there are three cases. A read in progress shows a spinner. Skills present
        // but none grouped, such as a query that matches nothing, shows the no-match text with the
        // query. Otherwise the catalog is empty.
        if (grouped.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                when {
                    state.loading -> CircularProgressIndicator()
                    skills.isNotEmpty() -> Text(stringResource(R.string.skills_search_no_match, query.value))
                    else -> Text(stringResource(R.string.skill_empty_title))
                }
            }
            // The early return skips the list entirely.
            return@Column
        }
        // The id-to-name map is rebuilt only when the sources list changes, which happens on each
        // successful read.
        val sourceNames = remember(state.sources) { state.sources.associate { it.id to it.name } }
        LazyColumn(Modifier.fillMaxSize()) {
            // Each group gets a header item keyed "source:" plus the id, a form that cannot
            // collide with the "sourceId/skillId" keys of the skill rows.
            grouped.forEach { (sourceId, group) ->
                item(key = "source:$sourceId") {
                    Text(
                        "${sourceNames[sourceId] ?: sourceId} (${group.size})",
                        Modifier.fillMaxWidth().clickable { if (!expandedGroups.remove(sourceId)) expandedGroups.add(sourceId) }.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // A header tap calls remove, which returns true when the group is open and so
                // closes it; otherwise add opens it. A header shows its name or raw id and its
                // count, such as "name (3)".
                if (sourceId in expandedGroups) {
                    // LazyColumn keys must be unique, so the ids derived from skill names must
                    // differ within one source.
                    items(group, key = { "$sourceId/${it.manifest().id}" }) { skill ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) gives the text all the width the button leaves, so a long
                            // description wraps instead of pushing the button off screen.
                            Column(Modifier.weight(1f)) {
                                Text(skill.manifest().name, style = MaterialTheme.typography.bodyLarge)
                                if (skill.manifest().description.isNotEmpty()) Text(skill.manifest().description, style = MaterialTheme.typography.bodySmall)
                            }
                            // onBack is passed as onInstalled, so a successful install reloads the
                            // catalog and then leaves the browser. Every row is disabled while any
                            // import runs.
                            TextButton(onClick = { viewModel.install(skill, onBack) }, enabled = state.importing == null) {
                                Text(stringResource(R.string.skills_browser_import_button), style = MaterialTheme.typography.titleMedium)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The route's screen (SkillUiUtils.skillRepositoryScreen): the browser over the skill repository; onBack leaves it. */
@Composable
fun SkillRepositoryScreen(skillRepository: EventBus, onBack: Thunk) {
    // The fixed key returns the same view model for this owner on every recomposition. The
    // factory, and so the captured repository, is used only when no instance exists yet.
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel(key = "skill_browser") { SkillBrowserViewModel(skillRepository) }
    AppUtilsSkills.SkillBrowserScreen(viewModel) { onBack.invoke() }
}
