/*
 * Loads installed packs, keeps the newest header of each pack id, and checks each kept pack's
 * manifest against its announced SHA-256 digest before classifying it as a skill or a workflow.
 * The outcome is published through a StateFlow, with accepted packs as ResolvedSkill entries and
 * rejected ids as a suppressed list plus a warning notice. A refresh runs on creation and again on
 * every emission of the event bus's changes flow. Manifest decisions are memoized per URL, so
 * repeated refreshes do not refetch manifests already judged.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.security.MessageDigest
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class SkillManifestViewModel(
    private val context: Context,
    private val skills: EventBus,
) : ViewModel() {
    /**
     * State is only ever replaced through copy, so any field an update does not name keeps its
     * previous value.
     */
    private val uiState = MutableStateFlow(UiState())
    val events = uiState.asStateFlow()
    private val manifestFetcher = ManifestFetcher()

    /**
     * The cache is never cleared. A missing URL or a failed fetch returns before the store step,
     * so only those two outcomes are retried on a later refresh.
     */
    private val manifestCache = HashMap<String, DecisionResult>()

    init {
        refresh(false)
        viewModelScope.launch {
            skills.changes.collect { refresh(false) }
        }
    }

    /**
     * Example: headers A with updatedAt 5, A with updatedAt 9 and B with updatedAt 3 reduce to A@9
     * followed by B@3. Older versions are neither checked nor reported.
     */
    private suspend fun resolveSkills(
        discovered: List<PackHeader>,
        enabledIds: List<String>,
    ): Pair<List<ResolvedSkill>, List<String>> {
        // Keep only the newest header of each pack.
        val bestVersion = discovered.groupBy { it.id }.mapNotNull { (_, group) ->
            group.maxByOrNull { it.updatedAt }
        }.sortedByDescending { it.updatedAt }
        val resolved = mutableListOf<ResolvedSkill>()
        val invalid = mutableListOf<String>()
        bestVersion.forEach { entry ->
            when (val manifest = resolveManifest(entry)) {
                is DecisionResult.Accepted -> {
                    // A kind absent from ManifestKinds.assetTypes marks the pack invalid, even
                    // though its manifest passed verification.
                    val type = ManifestKinds.assetTypes[manifest.kind]
                    if (type == null) {
                        invalid += entry.id
                    } else {
                        // isEnabled tests the asset type, not the pack id, against the enabled
                        // list.
                        resolved += ResolvedSkill(
                            packId = entry.id,
                            version = entry.version,
                            manifestKind = manifest.kind,
                            assetType = type,
                            isEnabled = enabledIds.contains(type),
                        )
                    }
                }

                is DecisionResult.Rejected -> invalid += entry.id
            }
        }
        return Pair(resolved, invalid)
    }

    private fun hiddenItemsWarning(invalid: List<String>): String? {
        // Returning null clears any earlier notice once every pack resolves.
        if (invalid.isEmpty()) return null
        return "${invalid.size} 件商品无法确认品类（签名清单缺失或不符），已隐藏：" +
            invalid.joinToString("、")
    }

    fun clearError() {
        uiState.value = uiState.value.copy(errorMessage = null)
    }

    suspend fun resolveManifest(entry: PackHeader): DecisionResult {
        val url = entry.manifestUrl ?: return DecisionResult.Rejected("manifest-url-missing")
        manifestCache[url]?.let { return it }
        val body = manifestFetcher.fetch(url)
            ?: return DecisionResult.Rejected("manifest-fetch-failed")
        val expected = entry.digest
        // The body is hashed, each byte is printed as two lowercase hex digits (64 characters in
        // all), and the result is compared ignoring case, so an uppercase digest also matches.
        val decision = when {
            expected.isBlank() -> DecisionResult.Rejected("manifest-missing-digest")
            // The manifest must match the hex SHA-256 digest announced by the pack.
            !MessageDigest.getInstance("SHA-256").digest(body)
                .joinToString("") { "%02x".format(it) }
                .equals(expected, ignoreCase = true) -> DecisionResult.Rejected(
                "manifest-hash-mismatch"
            )

            else -> runCatching { JSONObject(String(body, Charsets.UTF_8)) }.getOrNull()?.let { manifest ->
                val skillCount = manifest.optJSONArray("skills")?.length() ?: 0
                val workflowCount = manifest.optJSONArray("workflows")?.length() ?: 0
                // Absent arrays count as zero. For example, 3 skills and 0 workflows give skill,
                // while 2 skills and 1 workflow give manifest-mixed. Text that does not parse as a
                // JSON object becomes manifest-malformed.
                when {
                    skillCount > 0 && workflowCount == 0 -> DecisionResult.Accepted("skill")
                    workflowCount > 0 && skillCount == 0 -> DecisionResult.Accepted("workflow")
                    skillCount == 0 && workflowCount == 0 -> DecisionResult.Rejected("manifest-empty")
                    else -> DecisionResult.Rejected("manifest-mixed")
                }
            } ?: DecisionResult.Rejected("manifest-malformed")
        }
        manifestCache[url] = decision
        return decision
    }

    fun refresh(force: Boolean) {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true, errorMessage = null)
            // force is passed through to installedPacks. Any exception there or during resolution
            // lands in onFailure, which keeps the previous lists and only sets errorMessage.
            runCatching { resolveSkills(skills.installedPacks(force), skills.enabledTypes()) }
                .onSuccess { (ready, invalid) ->
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        installedSkills = ready,
                        suppressedSkills = invalid,
                        integrityNotice = hiddenItemsWarning(invalid),
                    )
                }
                .onFailure { error ->
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        errorMessage = error.message,
                    )
                }
        }
    }
}
