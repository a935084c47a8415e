/*
 * Backs the chat session list by copying the repository's session and folder streams into state
 * flows, then deriving the shown list, the per-folder grouping and the collapsed-folder set, which
 * is saved to shared preferences. Search runs from init: each new query text is matched against
 * titles and the text of every message, and the matching sessions replace the full list. Title
 * regeneration and folder suggestion both filter the settings store's models to text-capable ones.
 * They try them in a fixed order (the default model, then a session's model, then the rest) until
 * one reply parses. If none does, titles fall back to a trimmed first user message, while folder
 * suggestion throws.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.FolderEntity
import com.priviren.app.data.model.ThinkingLevel
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * appContext serves both the preferences file and provider creation and OAuth refresh in the model
 * calls.
 */
class SessionListViewModel(
    val repository: ChatRepository,
    private val providerRepository: SettingsStore,
    private val appContext: Context,
) : ViewModel() {

    companion object {
        private const val PREFS_NAME = "session_list_ui"
        private const val KEY_COLLAPSED_FOLDERS = "collapsedFolderIds"

        /**
         * Turns a message's stored parts JSON into plain text. Only parts of type "text" are kept,
         * each with any user-attached-files block removed, and the parts are joined with newlines.
         */
        fun extractUserText(content: String): String {
            return try {
                val json = org.json.JSONArray(content)
                val parts = mutableListOf<String>()
                for (i in 0 until json.length()) {
                    val obj = json.getJSONObject(i)
                    if (obj.optString("type") == "text") {
                        val text = obj.optString("value")
                        if (text.contains("<user-attached-files>")) {
                            val startIdx = text.indexOf("<user-attached-files>")
                            val endIdx = text.indexOf("</user-attached-files>", startIdx)
                            val cleaned = if (endIdx >= 0) {
                                // 22 is the length of the closing tag, so the text resumes right
                                // after it. A block with no closing tag drops everything from the
                                // opening tag to the end.
                                text.substring(0, startIdx) + text.substring(endIdx + 22)
                            } else {
                                text.substring(0, startIdx)
                            }.trim()
                            // A part left empty once the block is removed is dropped, but a text
                            // part that never had the block is added even when empty.
                            if (cleaned.isNotEmpty()) parts.add(cleaned)
                        } else {
                            parts.add(text)
                        }
                    }
                }
                // Input that is not a JSON array of objects, such as plain text, throws and is
                // returned unchanged by the catch below.
                parts.joinToString("\n")
            } catch (_: Exception) { content }
        }

        /**
         * Returns the title and an optional category from a model reply, trying three ways in
         * turn: strict JSON, then a regex, then the first line. The category is null when it is
         * missing or blank.
         */
        fun parseTitleResponse(raw: String): Pair<String, String?> {
            // Strips a Markdown code fence around the reply, so "```json\n{...}\n```" parses as
            // the bare object.
            val cleaned = raw.trim()
                .removePrefix("```json").removePrefix("```")
                .removeSuffix("```").trim()
            try {
                val json = JSONObject(cleaned)
                val title = json.optString("title", "").trim()
                val category = json.optString("category", "").trim().ifEmpty { null }
                // A reply that parses but has a blank or missing title falls through to the regex
                // path instead of returning.
                if (title.isNotEmpty()) return title to category
            } catch (_: Exception) {}
            // Fallback: regex extraction
            val titleMatch = Pattern.compile("\"title\"\\s*:\\s*\"([^\"]+)\"").matcher(cleaned)
            val catMatch = Pattern.compile("\"category\"\\s*:\\s*\"([^\"]+)\"").matcher(cleaned)
            if (titleMatch.find()) {
                return titleMatch.group(1).trim() to if (catMatch.find()) catMatch.group(1).trim() else null
            }
            // Last resort: the first line, capped at 50 characters, with no category. An empty
            // reply yields an empty title, which callers treat as no result.
            return (cleaned.lines().firstOrNull()?.trim() ?: "").take(50) to null
        }
    }

    private var ensureContinueRunning = false

    private val _sessions = MutableStateFlow<List<ChatSessionEntity>>(emptyList())
    private val _isBusy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()
    private val _searchText = MutableStateFlow("")
    private val _isSearchFocused = MutableStateFlow(false)
    private val _searchResults = MutableStateFlow<List<ChatSessionEntity>>(emptyList())
    private val _isSearching = MutableStateFlow(false)

    // Session id -> text excerpt around the content match
    private val _filteredSessions = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Shows the search results only while search is active and the query is non-blank. Otherwise
     * it shows every session. Eager sharing keeps the value current even before the UI collects.
     */
    val uiState: StateFlow<List<ChatSessionEntity>> = combine(
        _sessions,
        _searchResults,
        _searchText,
        _isSearchFocused
    ) { sessions, searchResults, query, searchActive ->
        if (searchActive && query.isNotBlank()) searchResults else sessions
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _folders = MutableStateFlow<List<FolderEntity>>(emptyList())
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val collapsedFolders =
        MutableStateFlow<Set<String>>(prefs.getStringSet(KEY_COLLAPSED_FOLDERS, emptySet())?.toSet() ?: emptySet())

    private val _contextMenu = MutableStateFlow<SessionMenuState?>(null)
    private val _grouping = MutableStateFlow(false)
    private val _pendingForSession = MutableStateFlow<String?>(null)
    private val _renaming = MutableStateFlow(false)
    private val _deleteMode = MutableStateFlow(false)
    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    private val _pendingTitleIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * No replay and a one-slot buffer that drops the oldest value, so emitting never suspends. A
     * late collector sees nothing, and a slow one sees only the latest pending event.
     */
    private val _events = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var lastSelection = setOf<String>()

    init {
        // These two collectors keep _sessions and _folders in step with the repository for the
        // life of viewModelScope. Every derived flow reads from them.
        viewModelScope.launch { repository.getAllSessions().collect { _sessions.value = it } }
        viewModelScope.launch { repository.getAllFolders().collect { _folders.value = it } }
        viewModelScope.launch {
            // collectLatest cancels an unfinished snippet scan when the text changes again, so
            // only the newest query writes results. Results are computed from the sessions held at
            // that moment and are not refreshed when sessions change.
            _searchText.collectLatest { query ->
                _filteredSessions.value = findMatchSnippets(_sessions.value, query)
                // The results: the sessions whose title holds the query, and those with a message that does.
                val q = query.lowercase(Locale.ROOT)
                _searchResults.value = _sessions.value.filter { (it.title ?: "").lowercase(Locale.ROOT).contains(q) || it.id in _filteredSessions.value }
            }
        }
    }

    // Sessions keyed by the id of the (still existing) folder they belong to
    val sessionsByFolder: StateFlow<Map<String, List<ChatSessionEntity>>> = combine(
        _sessions,
        _folders
    ) { sessions, folders ->
        sessions.filter { session -> folders.any { it.id == session.folderId } }
            .groupBy { it.folderId.orEmpty() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** The list's search text; while it is not blank, [uiState] holds the sessions that match it. */
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    /** The search field's text changed (the list's query change, ViewModelCallback kind 1): a non-blank text searches. */
    fun onSearchTextChange(query: String) {
        _searchText.value = query
        // Search activity follows the text, so clearing the field also brings back the full list
        // in uiState.
        _isSearchFocused.value = query.isNotBlank()
    }

    /**
     * Builds a key for a session that is not yet saved, or returns null when no model is
     * configured. Example: groupId "g1" and folderId "f2" give "__new__<uuid>__grp__g1__fld__f2",
     * with each suffix added only when its id is given.
     */
    fun newSessionKey(groupId: String? = null, folderId: String? = null): String? {
        val allProviders = providerRepository.listAll()
        return if (allProviders.isNotEmpty()) {
            var id = "__new__${UUID.randomUUID()}"
            if (groupId != null) id += "__grp__$groupId"
            if (folderId != null) id += "__fld__$folderId"
            id
        } else null
    }

    /**
     * Leaving the selection also leaves delete mode.
     */
    fun clearSelection() {
        _selectedIds.value = emptySet()
        _deleteMode.value = false
    }

    /**
     * Closes the context menu, rename, grouping and pending-session state. The selection itself is
     * cleared only when the menu was opened from a selection, so closing a single session's menu
     * keeps any selection.
     */
    fun exitSelectionMode() {
        val wasMenuOpen = _contextMenu.value?.fromSelection == true
        _contextMenu.value = null
        _pendingForSession.value = null
        _renaming.value = false
        _grouping.value = false
        if (wasMenuOpen) clearSelection()
    }

    /** The stored folders. */
    val folders: StateFlow<List<FolderEntity>> = _folders.asStateFlow()

    /** The folders shown collapsed: the list draws only their headers. */
    val collapsedFolderIds: StateFlow<Set<String>> = collapsedFolders.asStateFlow()

    /** The new folder a model proposed for the selected sessions, if any (a folder made under its name counts as the model's). */
    val folderSuggestion = MutableStateFlow<GroupSuggestion?>(null)

    /** The folders a new one joined: they start collapsed but the new one, which holds the sessions just moved. */
    fun updateFolderIds(ids: Set<String>) {
        // Every id except the last is saved as collapsed, so the caller must pass the new folder
        // last. The set must not be empty, as last() throws on an empty collection.
        saveCollapsedFolders(LinkedHashSet(ids - ids.last()))
    }

    fun folderExists(session: ChatSessionEntity?): Boolean {
        val existFolderId = session?.folderId ?: return false
        return _folders.value.any { it.id == existFolderId }
    }

    /**
     * Updates the flow first, then writes the same set to preferences. The edit helper applies the
     * change without waiting for the disk write.
     */
    fun saveCollapsedFolders(ids: LinkedHashSet<String>) {
        collapsedFolders.value = ids
        prefs.edit { putStringSet(KEY_COLLAPSED_FOLDERS, ids) }
    }

    /**
     * Example with folders A, B and C and collapsed {A, B}: toggling A gives {B, C}, while
     * toggling C gives {A, B, C}.
     */
    fun toggleFolderCollapsed(folderId: String) {
        val current = collapsedFolders.value
        // Expanding a collapsed folder collapses all other folders
        val next = if (current.contains(folderId)) {
            _folders.value.map { it.id }.toSet() - folderId
        } else {
            current + folderId
        }
        saveCollapsedFolders(LinkedHashSet(next))
    }

    /**
     * Maps each session whose title does not contain the query to an excerpt from its first
     * message that does. Titles and text are compared in lower case, so matching ignores case.
     * Sessions are scanned one by one with a repository read each, so the cost grows with the
     * number of sessions.
     */
    suspend fun findMatchSnippets(
        sessions: List<ChatSessionEntity>,
        query: String
    ): Map<String, String> {
        if (query.isBlank() || sessions.isEmpty()) return emptyMap()
        val q = query.lowercase(Locale.ROOT)
        val results = HashMap<String, String>()

        for (session in sessions) {
            // Skip if title matches
            val title = session.title ?: ""
            // Sessions whose title already matches are left out here; the search filter includes
            // them by title anyway.
            if (title.lowercase(Locale.ROOT).contains(q)) continue

            var snippet: String? = null
            for (msg in repository.getMessages(session.id)) {
                val text = extractUserText(msg.partsJson)
                val idx = text.lowercase(Locale.ROOT).indexOf(q)
                if (idx < 0) continue
                // Takes up to 50 characters on each side of the hit. Example: a hit at index 120
                // for a 5-letter query in 300 characters of text takes 70 to 175, with an ellipsis
                // at both ends. A hit at index 10 starts at 0, so it has no leading ellipsis.
                val start = maxOf(0, idx - 50)
                val end = minOf(text.length, idx + query.length + 50)
                val excerpt = text.substring(start, end).replace('\n', ' ').replace('\r', ' ')
                val prefix = if (start > 0) "\u2026" else ""
                val suffix = if (end < text.length) "\u2026" else ""
                snippet = "$prefix$excerpt$suffix"
                // Only the first matching message supplies the snippet.
                break
            }
            if (snippet != null) results[session.id] = snippet
        }
        return results
    }

    // Asks the eligible models in turn for a title and category; falls back to a plain title
    suspend fun regenerateTitle(sessionId: String, origin: String): Boolean {
        val startedAt = System.currentTimeMillis()
        // Declared outside the try so the fallback after the catch can still use the first user
        // text when a later step throws.
        var firstUserText: String? = null
        try {
            // These early returns give false without trying the fallback title: the session is
            // missing, there are no messages, or there is no user message.
            val session = repository.dao.getSessionById(sessionId) ?: return false
            val messages = repository.getMessages(sessionId)
            if (messages.isEmpty()) return false
            val userMessages = messages.filter { it.role == "user" }
            firstUserText = userMessages.firstOrNull()?.let { extractUserText(it.partsJson) } ?: return false
            val firstUser = firstUserText.take(200)
            val assistantTexts = messages.filter { it.role == "assistant" }
                .map { extractUserText(it.partsJson) }
                .filter { !it.isBlank() }
            val firstAssistant = assistantTexts.firstOrNull()?.take(200) ?: ""
            // The last user and assistant texts are added only when the user has written more than
            // once; otherwise they would repeat the first pair.
            val hasFollowUp = userMessages.size > 1
            val lastUser = if (hasFollowUp) {
                userMessages.lastOrNull()?.let { extractUserText(it.partsJson).take(200) } ?: ""
            } else ""
            val lastAssistant = if (hasFollowUp) assistantTexts.lastOrNull()?.take(200) ?: "" else ""

            val prompt = buildString {
                append("Based on the following conversation, generate a short title (max 6 words) that captures the topic. ")
                append("Also pick a task category from: code, writing, research, analysis, creative, chat, math, translation, health, finance, travel, education, design, productivity, support, other.\n\n")
                append("You MUST respond with valid JSON only. Example:\n")
                append("{\"title\": \"Debug Login Page Issue\", \"category\": \"code\"}\n\n")
                append("User: $firstUser\n")
                if (firstAssistant.isNotEmpty()) append("Assistant: $firstAssistant\n")
                if (lastUser.isNotEmpty()) append("User: $lastUser\n")
                if (lastAssistant.isNotEmpty()) append("Assistant: $lastAssistant\n")
                append(languageHint())
            }

            // Text models only; speech, embedding and media models cannot write titles
            val eligible = providerRepository.listAll().filter { candidate ->
                val inputs = candidate.model.inputModalities
                // A model with no declared input types counts as text-capable. Example: an id like
                // "my-embed-v2" contains "embed-" and is excluded even if it takes text.
                val acceptsText = inputs == null || inputs.isEmpty() || inputs.contains("text")
                val modelId = candidate.model.id.lowercase(Locale.ROOT)
                val nonChat = listOf(
                    "tts", "voiceclone", "voicedesign", "embedding", "embed-", "whisper", "image", "video"
                ).any { modelId.contains(it) }
                acceptsText && !nonChat
            }
            val defaultModel = providerRepository.getDefaultModel()?.takeIf { eligible.contains(it) }
            val sessionModel = eligible.firstOrNull { it.model.id == session.modelId }
                ?.takeIf { it != defaultModel }
            // Example: eligible [X, Y, Z], default Z and session model X give the order Z, X, Y.
            // When the session model is the default, it appears once.
            val candidates = listOfNotNull(defaultModel, sessionModel) +
                eligible.filter { it != defaultModel && it != sessionModel }

            var lastError: Exception? = null
            for (candidate in candidates) {
                // A candidate whose provider or stored key is missing is skipped without counting
                // as an error.
                val provider = providerRepository.getProvider(candidate.providerId) ?: continue
                var apiKey = providerRepository.getApiKey(provider) ?: continue
                // OAuth providers get their token refreshed before the call, and a changed token
                // is saved. A failed refresh is only logged and the stored key is used.
                if (provider.credentialType == ProviderType.oauth) {
                    try {
                        val refreshed = OAuthRefresher.forProvider(appContext, provider)?.refreshToken()
                        if (refreshed != null && refreshed != apiKey) {
                            providerRepository.updateApiKey(provider.id, refreshed)
                            apiKey = refreshed
                        }
                    } catch (e: Exception) {
                        Log.w("SessionListVM", "OAuth refresh failed: ${e.message}")
                    }
                }
                val chatProvider = try {
                    createChatProvider(provider, apiKey, candidate.model, appContext)
                } catch (e: Exception) {
                    Log.w("SessionListVM", "Provider creation failed for ${candidate.model.name}: ${e.message}")
                    continue
                }
                AppLogger.d(
                    "TitleGen",
                    "dispatch origin=$origin session=${sessionId.take(8)} model=${candidate.model.id}"
                )
                try {
                    // Reasoning models get a much larger token limit, since their thinking can use
                    // up a budget of 100 before any title text appears.
                    val maxTokens = if (candidate.model.supportsReasoning == true) 2048 else 100
                    val response = chatProvider.render(
                        listOf(LLMMessage(MessageRole.USER, prompt, null, null, null, null, null, 124)),
                        "You generate concise titles for conversations. You MUST respond with a single valid JSON object: {\"title\": \"...\", \"category\": \"...\"}. No other text.",
                        maxTokens,
                        null, emptyList<Any>(), emptyList<Any>(), ThinkingLevel.OFF
                    ) as ChatResult
                    val (title, category) = parseTitleResponse(response.text)
                    // An empty title is not fatal: it is logged below and the next candidate is
                    // tried.
                    if (title.isNotEmpty()) {
                        repository.updateTitleAndCategory(sessionId, title, category)
                        AppLogger.d(
                            "TitleGen",
                            "outcome=set origin=$origin session=${sessionId.take(8)} model=${candidate.model.id} elapsedMs=${System.currentTimeMillis() - startedAt}"
                        )
                        return true
                    }
                    Log.w(
                        "SessionListVM",
                        "Title regen empty from ${candidate.model.name}: stopReason=${response.stopReason} textLen=${response.text.length} maxTokens=$maxTokens supportsReasoning=${candidate.model.supportsReasoning}"
                    )
                } catch (e: Exception) {
                    lastError = e
                    Log.w("SessionListVM", "Title regen via ${candidate.model.name} failed: ${e.message}")
                }
            }
            // Reached when every candidate was skipped, failed or returned no title. Control then
            // falls through to the fallback title.
            AppLogger.i(
                "TitleGen",
                "outcome=no-title origin=$origin session=${sessionId.take(8)} reason=all-candidates-exhausted lastError=${lastError?.javaClass?.simpleName} elapsedMs=${System.currentTimeMillis() - startedAt}"
            )
        } catch (e: Exception) {
            val message = e.message?.take(200)
            AppLogger.i(
                "TitleGen",
                "outcome=exception origin=$origin session=${sessionId.take(8)} ${e.javaClass.simpleName}: $message elapsedMs=${System.currentTimeMillis() - startedAt}"
            )
        }
        // Runs after exhaustion or any exception, and returns whatever the fallback reports.
        return fallbackTitle(sessionId, firstUserText, origin)
    }

    // Asks the eligible models in turn whether the sessions fit an existing folder or need a new one
    suspend fun suggestGroup(sessionIds: List<String>): GroupSuggestion {
        // Duplicate ids are removed so each session appears once in the prompt and the model
        // lookup.
        val uniqueIds = sessionIds.distinct()
        val eligible = providerRepository.listAll().filter { candidate ->
            val inputs = candidate.model.inputModalities
            val acceptsText = inputs == null || inputs.isEmpty() || inputs.contains("text")
            val modelId = candidate.model.id.lowercase(Locale.ROOT)
            val nonChat = listOf(
                "tts", "voiceclone", "voicedesign", "embedding", "embed-", "whisper", "image", "video"
            ).any { modelId.contains(it) }
            acceptsText && !nonChat
        }
        val defaultModel = providerRepository.getDefaultModel()?.takeIf { eligible.contains(it) }
        // The first selected session, in selection order, whose model is eligible supplies the
        // second candidate. Sessions that are missing or have no eligible model are passed over.
        val sessionModel = run {
            for (id in uniqueIds) {
                val modelId = repository.dao.getSessionById(id)?.modelId ?: continue
                val match = eligible.firstOrNull { it.model.id == modelId }
                if (match != null) return@run match
            }
            null
        }
        val candidates = listOfNotNull(defaultModel, sessionModel) +
            eligible.filter { it != defaultModel && it != sessionModel }
        // Unlike title generation, folder suggestion has no fallback: it throws to the caller.
        if (candidates.isEmpty()) {
            AppLogger.e(
                "SessionListVM",
                "[GroupSuggest] FAILED reason=no-sub-model-available (no enabled+credentialed+title-eligible entry for ${sessionIds.size} session(s))"
            )
            throw IllegalStateException("No sub model available")
        }

        val folders = repository.dao.getFolders()
        val seenNames = LinkedHashSet<String>()
        val folderLines = ArrayList<String>()
        for (folder in folders) {
            // Only the first folder of each name, compared without case, is listed. This keeps the
            // model from seeing two folders it cannot tell apart.
            if (!seenNames.add(folder.name.lowercase(Locale.ROOT))) continue
            val sampleTitles = ArrayList<String>()
            // Up to three members per folder are shown by title, and untitled or missing ones are
            // left out, so a folder may show fewer.
            for (memberId in repository.dao.getSessionIdsInFolder(folder.id).take(3)) {
                val title = repository.dao.getSessionById(memberId)?.title
                if (title != null) sampleTitles.add(title)
            }
            val description = folder.description?.takeIf { !it.isBlank() }?.let { " ($it)" } ?: ""
            folderLines.add("- \"${folder.name}\"$description: ${sampleTitles.joinToString(" / ")}")
        }

        val sessionLines = ArrayList<String>()
        // At most the first 20 sessions go into the prompt. Untitled ones show as "Untitled" and
        // those without a category as "other".
        for (id in uniqueIds.take(20)) {
            val session = repository.dao.getSessionById(id) ?: continue
            sessionLines.add("- ${session.title ?: "Untitled"} [${session.category ?: "other"}]")
        }
        if (sessionLines.isEmpty()) {
            AppLogger.e(
                "SessionListVM",
                "[GroupSuggest] FAILED reason=no-sessions-found (${sessionIds.size} id(s) selected, none resolved in the store)"
            )
            throw IllegalStateException("No sessions found")
        }
        val folderSection = if (folderLines.isEmpty()) {
            "The user has no folders yet."
        } else {
            "Existing folders with sample member titles:\n" + folderLines.joinToString("\n")
        }
        val prompt = "The user selected these chat sessions to file into a folder:\n" +
            sessionLines.joinToString("\n") + "\n\n" + folderSection +
            "\n\nDecide: merge them into ONE existing group (only if they clearly fit it), or propose ONE new group name (2-8 characters preferred, in the same language as the session titles). For a new group also write \"description\": one sentence (under 100 characters, same language as the name) describing what belongs in it \u2014 it will guide future automatic grouping.\n\nYou MUST respond with valid JSON only. Examples:\n{\"decision\": \"merge\", \"folder\": \"Work\"}\n{\"decision\": \"create\", \"name\": \"Trip Planning\", \"description\": \"Flights, hotels and itineraries for upcoming trips\"}"

        var lastError: Exception? = null
        for (candidate in candidates) {
            val provider = providerRepository.getProvider(candidate.providerId) ?: continue
            var apiKey = providerRepository.getApiKey(provider) ?: continue
            if (provider.credentialType == ProviderType.oauth) {
                try {
                    val refreshed = OAuthRefresher.forProvider(appContext, provider)?.refreshToken()
                    if (refreshed != null && refreshed != apiKey) {
                        providerRepository.updateApiKey(provider.id, refreshed)
                        apiKey = refreshed
                    }
                } catch (e: Exception) {
                    Log.w("SessionListVM", "GroupSuggest OAuth refresh failed: ${e.message}")
                }
            }
            val chatProvider = try {
                createChatProvider(provider, apiKey, candidate.model, appContext)
            } catch (e: Exception) {
                Log.w("SessionListVM", "GroupSuggest provider creation failed for ${candidate.model.name}: ${e.message}")
                continue
            }
            try {
                // The budget is larger than for titles because a new folder reply also carries a
                // description.
                val maxTokens = if (candidate.model.supportsReasoning == true) 2048 else 256
                val response = chatProvider.render(
                    listOf(LLMMessage(MessageRole.USER, prompt, null, null, null, null, null, 124)),
                    "You organize chat sessions into folders. Respond with a single valid JSON object only.",
                    maxTokens,
                    null, emptyList<Any>(), emptyList<Any>(), ThinkingLevel.OFF
                ) as ChatResult
                // parseGroupSuggestion receives the folders as read from the store, including
                // those left out of the prompt as duplicate names. A null result moves on to the
                // next candidate.
                val suggestion = parseGroupSuggestion(response.text, folders)
                if (suggestion != null) {
                    AppLogger.d("SessionListVM", "[GroupSuggest] OK model=${candidate.model.id} result=$suggestion")
                    return suggestion
                }
                Log.w(
                    "SessionListVM",
                    "GroupSuggest empty/unparseable from ${candidate.model.name}: stopReason=${response.stopReason} raw=\"${response.text.take(160)}\""
                )
            } catch (e: Exception) {
                lastError = e
                Log.w("SessionListVM", "GroupSuggest via ${candidate.model.name} failed: ${e.message}")
            }
        }
        AppLogger.e(
            "SessionListVM",
            "[GroupSuggest] FAILED reason=all-candidates-exhausted last=${lastError?.message}"
        )
        // Rethrows the last model error if there was one; otherwise all candidates were skipped or
        // unparseable.
        throw lastError ?: IllegalStateException("Unparseable suggestion")
    }

    // Fallback naive title with first 30 chars
    suspend fun fallbackTitle(sessionId: String, userMessage: String?, origin: String): Boolean {
        val session = repository.dao.getSessionById(sessionId)
        val current = session?.title?.trim()
        // Sessions that already have a title other than "New Chat" are left alone, so a model
        // title is never overwritten here.
        if (!current.isNullOrEmpty() && current != "New Chat") {
            AppLogger.d(
                "TitleGen",
                "outcome=fallback-skipped origin=$origin session=${sessionId.take(8)} reason=already-titled"
            )
            return false
        }
        val title = userMessage?.let { message ->
            var text = message
            // Only the first attached-files block is removed, using the same 22-character
            // closing-tag skip as extractUserText.
            val startIdx = text.indexOf("<user-attached-files>")
            if (startIdx >= 0) {
                val endIdx = text.indexOf("</user-attached-files>", startIdx)
                text = if (endIdx >= 0) {
                    text.substring(0, startIdx) + text.substring(endIdx + 22)
                } else {
                    text.substring(0, startIdx)
                }
            }
            // Runs of whitespace collapse to one space. Example: a 45-character message keeps its
            // first 30 characters, with trailing spaces trimmed, plus an ellipsis. A message that
            // is only an attachment block becomes empty and yields no title.
            text.replace(Regex("\\s+"), " ").trim().let {
                if (it.isEmpty()) null else if (it.length > 30) "${it.take(30).trimEnd()}\u2026" else it
            }
        }
        if (title == null) {
            AppLogger.i(
                "TitleGen",
                "outcome=fallback-unavailable origin=$origin session=${sessionId.take(8)} reason=first-user-message-empty-after-cleanup"
            )
            return false
        }
        // Writes through the DAO with the current time, so the category stays as it was.
        repository.dao.updateTitle(sessionId, title, System.currentTimeMillis())
        AppLogger.d(
            "TitleGen",
            "outcome=fallback origin=$origin session=${sessionId.take(8)} titleLen=${title.length}"
        )
        return true
    }
}
