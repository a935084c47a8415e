/*
 * The session id from ensureSessionId is used for attachment building, the paste override, the
 * database insert and the streaming job. The inserted row's id ties the visible bubble to the
 * in-memory history entry. clientRef is a shared holder: the OAuth step may replace its client,
 * and the job launched afterwards is given that same holder. The launched flag decides whether a
 * failure resets streaming here or leaves it to the job.
 */
package app.core

import com.priviren.app.data.model.ContentPart
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Entry to the send flow. Stores the user's message, adds it to the chat list
 * and the in-memory history, refreshes the OAuth token when needed and then
 * launches the streaming job in [scope].
 *
 * If setup fails before the job is launched, streaming is switched off again
 * and the error is rethrown.
 */
internal suspend fun ChatViewModel.sendMessage(
    scope: CoroutineScope,
    editFromSessionId: String?,
    pendingAttachmentIds: List<String>,
    inputSnapshot: String,
    clientRef: Ref.ObjectRef<Any?>,
) {
    // Failures before this becomes true reset isStreaming in the catch; after that, the flag is
    // left to the launched job.
    var launched = false
    try {
        val sid = ensureSessionId()
        if (editFromSessionId != null) {
            // Runs before the new user row is inserted.
            truncateBeforeEdit(editFromSessionId)
        }
        val em = buildAttachments(sid, pendingAttachmentIds)
        val paste = buildOverride(inputSnapshot, sid)
        if (paste != null) {
            // Only pending attachments whose ids the override consumed are removed; the others
            // stay pending.
            attachmentsState.value = attachmentsState.value.filter { it.id !in paste.consumedIds }
        }

        val userRow = chatRepository.insertMessage(
            sessionId = sid, role = "user",
            partsJson = buildUserContentJson(inputSnapshot, em.fileParts, em.fileContextText, paste?.partsJson)
        )
        // This database id is reused as the id of the UI bubble and of the history entry.
        val userId = userRow.id

        // Clean typed text shown in the bubble (drop the inline [Pasted#N] tokens if consumed).
        val cleanText = if (paste != null) {
            // With input "see [Pasted#2] now" and consumedIds [2], this gives "see  now"; trim
            // removes only outer whitespace, so the inner double space stays.
            val withoutTokens = paste.consumedIds.fold(inputSnapshot) { acc, n ->
                (acc as String).replace("[Pasted#$n]", "")
            }
            (withoutTokens as String).trim()
        } else {
            inputSnapshot as String
        }

        uiMessages.value = uiMessages.value + ChatPart(
            id = userId,
            role = "user",
            text = cleanText,
            attachmentUris = em.attachmentUris + paste?.uiUris.orEmpty(),
            attachmentLabels = em.attachmentLabels + paste?.uiNames.orEmpty(),
            attachmentMime = em.attachmentMimes + paste?.uiUris.orEmpty().map { "text/plain" }
        )
        // The model receives the override's modelText when there is one, while the bubble shows
        // cleanText.
        val userMessagePrompt = paste?.modelText ?: inputSnapshot

        // Record the user turn in the in-memory history.
        run {
            val parts = mutableListOf<ContentPart2>()
            // An empty prompt adds no text part.
            if ((userMessagePrompt as String).isNotEmpty()) parts.add(TextItem(userMessagePrompt))
            // Each image gets a name label part before its image part, but only when a name exists
            // at that index; otherwise the name passed is null.
            em.images.forEachIndexed { i, img ->
                em.imageNames.getOrNull(i)?.let { parts.add(TextItem("[attached image: $it]")) }
                parts.add(imageAttachmentNote(em.imageNames.getOrNull(i)).let { ImageData(img.mimeType,
                    em.imageNames.getOrNull(i), it, img.data) })
            }
            val fc = em.fileContextText
            if (fc != null) parts.add(TextItem(fc))
            history.add(LLMMessage(MessageRole.USER, userMessagePrompt, em.images, emptyList<Any>(), parts, userId, null))
        }

        // For OAuth clients, fetch the current token and rebuild the client
        // when it differs from the stored one.
        run {
            val ds = clientRef.element as? AnthropicProvider
            // Only OAuth Anthropic clients are checked.
            if (ds != null && ds.oauth) {
                try {
                    val entryId = lastEntryIdState.value
                    val cfgRaw = providerStore.configState as MutableStateFlow<*>
                    val pcfg = cfgRaw.value as ProviderConfig
                    // A missing entry id, entry or matching instance skips the refresh without
                    // error.
                    val entry = entryId?.let { i -> pcfg.modelEntries.find { (it as ModelEntry3).uuid == i } }
                    val inst = entry?.let { inst -> pcfg.instances.find { (it as ProviderInstance).id == (inst as ModelEntry3).providerId } } as ProviderInstance?
                    if (inst != null) {
                        val resolved = ClaudeOAuthProvider(appContext, inst.id)
                        val tok = resolved?.refreshAccessToken()
                        // The client is rebuilt only when the refreshed token differs from the
                        // stored key.
                        if (tok != null && tok != providerStore.getApiKey(inst)) {
                            providerStore.updateApiKey(inst.id, tok)
                            // Prefers activeEntry and falls back to the current client's source.
                            val entryNow = activeEntry ?: (clientRef.element as DataSource2).source
                            val fresh = createChatProvider(inst, tok, entryNow, appContext)
                            clientRef.element = fresh
                            // Both clientRef and provider are updated, so the job sees the new
                            // client.
                            provider = clientRef.element as DataSource2
                            android.util.Log.i("ChatViewModel", "OAuth token refreshed before send")
                        }
                    }
                } catch (e: Exception) { android.util.Log.w("ChatViewModel", "OAuth token refresh failed: ${e.message}") }
            }
        }

        syncTeamBot()
        fetchBotStatus()
        val systemPrompt = buildSystemPrompt()
        // Re-reads clientRef because the OAuth step may have replaced it.
        val ds0 = clientRef.element as? AnthropicProvider
        if (ds0 != null && ds0.oauth) {
            AppServices3.requireOauthPrompt()
        }

        launched = true
        activeJob = scope.launch(
            Dispatchers.IO,
            block = SendStreamJob(sid, this@sendMessage, clientRef, systemPrompt)
        )
    } catch (e: Throwable) {
        // A setup failure clears streaming, and the exception is rethrown in every case.
        if (!launched) {
            AppLogger.d("ChatVMStream", "send _isStreaming=false (setup aborted)")
            isStreaming.value = false
        }
        throw e
    }
}
