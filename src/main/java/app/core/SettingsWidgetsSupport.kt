@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.core

import android.content.Context
import android.media.MediaPlayer
import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ThinkingLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/*
 * Names SettingsWidgets calls that are not in the libraries on this build's class path:
 * the five Material icons of material-icons-extended it shows (built once from the icons'
 * path data, like the hub's own icons), the Spacer measure policy and the layout node's
 * collapsed semantics (Compose 1.9 names it semanticsConfiguration).
 */

private val settingsIconCache = HashMap<String, ImageVector>()

private fun materialIcon(name: String, pathData: String): ImageVector =
    settingsIconCache.getOrPut(name) {
        ImageVector.Builder(
            name = name,
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(pathData = addPathNodes(pathData), fill = SolidColor(Color.Black)).build()
    }

val Icons.Filled.Error: ImageVector
    get() = materialIcon(
        "Filled.Error",
        "M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM13,17h-2v-2h2v2zM13,13h-2L11,7h2v6z",
    )

val Icons.Filled.Pause: ImageVector
    get() = materialIcon("Filled.Pause", "M6,19h4L10,5L6,5v14zM14,5v14h4L18,5h-4z")

val Icons.Outlined.Image: ImageVector
    get() = materialIcon(
        "Outlined.Image",
        "M19,5v14H5V5h14m0,-2H5c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h14c1.1,0 2,-0.9 2,-2V5c0,-1.1 " +
            "-0.9,-2 -2,-2zM14.14,11.86l-3,3.87L9,13.14 6,17h12l-3.86,-5.14z",
    )

val Icons.Outlined.Mic: ImageVector
    get() = materialIcon(
        "Outlined.Mic",
        "M12,14c1.66,0 3,-1.34 3,-3V5c0,-1.66 -1.34,-3 -3,-3S9,3.34 9,5v6c0,1.66 1.34,3 3,3zM11,5c0,-0.55 " +
            "0.45,-1 1,-1s1,0.45 1,1v6c0,0.55 -0.45,1 -1,1s-1,-0.45 -1,-1V5zM17,11c0,2.76 -2.24,5 -5,5s-5,-2.24 " +
            "-5,-5H5c0,3.53 2.61,6.43 6,6.92V21h2v-3.08c3.39,-0.49 6,-3.39 6,-6.92h-2z",
    )

val Icons.Outlined.RecordVoiceOver: ImageVector
    get() = materialIcon(
        "Outlined.RecordVoiceOver",
        "M9,13c2.21,0 4,-1.79 4,-4s-1.79,-4 -4,-4 -4,1.79 -4,4 1.79,4 4,4zM9,7c1.1,0 2,0.9 2,2s-0.9,2 -2,2 " +
            "-2,-0.9 -2,-2 0.9,-2 2,-2zM9,15c-2.67,0 -8,1.34 -8,4v2h16v-2c0,-2.66 -5.33,-4 -8,-4zM3,19c0.22,-0.72 " +
            "3.31,-2 6,-2 2.7,0 5.8,1.29 6,2L3,19zM15.08,7.05c0.84,1.18 0.84,2.71 0,3.89l1.68,1.69c2.02,-2.02 " +
            "2.02,-5.07 0,-7.27l-1.68,1.69zM20.07,2l-1.63,1.63c2.77,3.02 2.77,7.56 0,10.74L20.07,16c3.9,-3.89 " +
            "3.91,-9.95 0,-14z",
    )

/** Spacer's policy: a fixed constraint gives that size, anything else gives 0; nothing is placed. */
val SpacerMeasurePolicy = MeasurePolicy { _, constraints ->
    val width = if (constraints.hasFixedWidth) constraints.maxWidth else 0
    val height = if (constraints.hasFixedHeight) constraints.maxHeight else 0
    layout(width, height) {}
}

val LayoutNode.collapsedSemantics: SemanticsConfiguration?
    get() = semanticsConfiguration

/** The text-fields icon of QuickTestCard, built on first use. */
object OutlinedIconCache {
    var textFields: ImageVector?
        get() = SettingsWidgets.textFieldIconCache
        set(value) {
            SettingsWidgets.textFieldIconCache = value
        }
}

// ---- Quick test: the sheet's items, their states and the test runner ----

/** The quick test reads keys and provider instances from the settings store. */
typealias QuickTestClient = SettingsStore

/** Items are rebuilt when the entry id changes. */
val ModelEntry3.key: String get() = uuid

/** The entry's model with the user's overrides applied: its id, name and modalities (those marked on the model page). */
fun ModelEntry3.info(): ModelConfig = resolvedConfig()

/** One test of the quick-test sheet: its kind, its state and the time it took (0 = not recorded). */
class QuickTestItem(@JvmField val kind: QuickTestKind) {
    @JvmField val status: MutableState<QuickTestStatus> = mutableStateOf(QuickTestStatus.Running)
    @JvmField val elapsedMs: MutableLongState = mutableLongStateOf(0L)
}

/** The state of one quick test: running, or finished with a text, image, audio or failure. */
sealed class QuickTestStatus {
    object Running : QuickTestStatus()
    class TextResult(@JvmField val text: String) : QuickTestStatus()
    class ImageResult(@JvmField val bytes: ByteArray) : QuickTestStatus()
    class AudioResult(@JvmField val bytes: ByteArray) : QuickTestStatus()
    class Failed(@JvmField val message: String) : QuickTestStatus()
}

/**
 * Runs one test and stores its outcome and the time it took in the item. Every failure, a thrown
 * one included, ends as Failed; cancellation (the sheet closing) is passed on.
 */
suspend fun runQuickTest(item: QuickTestItem, model: ModelEntry3, client: QuickTestClient, context: Context) {
    val started = System.currentTimeMillis()
    val status = try {
        quickTestOutcome(item.kind, model, client, context)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        QuickTestStatus.Failed(e.message ?: "Request failed.")
    }
    // The sheet reads the result on the main thread, where a device resumes this coroutine.
    withContext(Dispatchers.Main.immediate) {
        item.elapsedMs.longValue = System.currentTimeMillis() - started
        item.status.value = status
    }
    AppLog.d("QuickTest", "[QuickTest] done kind=" + item.kind + " ok=" + (status !is QuickTestStatus.Failed) + " ms=" + item.elapsedMs.longValue)
}

/**
 * The text test sends a one-sentence greeting request through the entry's chat client
 * (createChatProvider); the voice tests go through the instance's voice service. This build has no
 * image client for a provider instance (createChatProvider's note): that test ends with the sheet's unsupported text.
 */
private suspend fun quickTestOutcome(kind: QuickTestKind, model: ModelEntry3, store: SettingsStore, context: Context): QuickTestStatus {
    val provider = store.getProvider(model.providerInstanceId)
        ?: return QuickTestStatus.Failed("Provider instance not found.")
    val apiKey = store.getApiKey(provider)
        ?: return QuickTestStatus.Failed("No API key configured for this provider.")
    return when (kind) {
        QuickTestKind.IMAGE_GEN -> QuickTestStatus.Failed(context.getString(R.string.quicktest_image_unsupported))
        QuickTestKind.SPEECH_OUT, QuickTestKind.TRANSCRIPTION -> {
            // The voice service createVoiceProvider builds for the instance speaks or transcribes.
            val voice = WorkflowHelpers.createVoiceProvider(provider, apiKey)
                ?: return QuickTestStatus.Failed(context.getString(R.string.quicktest_voice_unsupported))
            if (kind == QuickTestKind.SPEECH_OUT) {
                val audio = voice.synthesize(TtsRequest("Hi! This is PriviRen testing text to speech.", model.info().id, model.info().id))
                if (audio == null || audio.isEmpty()) QuickTestStatus.Failed(context.getString(R.string.quicktest_no_audio))
                else QuickTestStatus.AudioResult(audio)
            } else {
                // A known phrase, spoken by the system engine, so that the transcript shows beside it.
                val phrase = "Hello from PriviRen, testing speech to text."
                val clip = File(context.cacheDir, "quicktest_clip.wav")
                if (!synthesizeSpeechToFile(context, phrase, clip)) return QuickTestStatus.Failed(context.getString(R.string.quicktest_clip_failed))
                val heard = voice.transcribe(VoiceInputRequest(clip.readBytes(), model.info().id, "en", model.info())).text.trim()
                QuickTestStatus.TextResult(context.getString(R.string.quicktest_transcript_result, phrase, heard.ifEmpty { "(empty transcription)" }))
            }
        }
        QuickTestKind.TEXT -> {
            val chat = createChatProvider(provider, apiKey, model.info(), context)
            val prompt = "Hi! I'm setting you up in PriviRen. Say hello back in one short, friendly sentence."
            // 128 tokens keep the reply to a short sentence.
            val reply = chat.render(
                listOf(LLMMessage(MessageRole.USER, prompt, null, null, null, null, null, 124)),
                null, 128, null, emptyList<Any>(), emptyList<Any>(), ThinkingLevel.OFF,
            ) as ChatResult
            QuickTestStatus.TextResult(reply.text.trim().ifEmpty { context.getString(R.string.quicktest_empty_reply) })
        }
    }
}

/**
 * Speaks [text] into [file] with the system text-to-speech engine; true once the engine reports
 * the utterance done, false when it fails to start or reports an error.
 */
suspend fun synthesizeSpeechToFile(context: Context, text: String, file: File): Boolean =
    TtsInitializer(context.applicationContext, text, file).run()

/** Loads [file] into the player off the main thread; the play icon shows until playback starts. */
suspend fun prepareQuickTestAudio(player: MediaPlayer, file: File, isPlaying: MutableState<Boolean>) {
    isPlaying.value = false
    val error = withContext(Dispatchers.IO) {
        runCatching {
            player.reset()
            player.setDataSource(file.absolutePath)
            player.prepare()
        }.exceptionOrNull()
    }
    if (error != null) AppLog.i("QuickTest", "[QuickTest] audio prepare failed: " + error.message)
}

/** The sheet body: title with the start and close actions, the model, then one card per test. */
@Composable
fun QuickTestSheetContent(
    items: SnapshotStateList<QuickTestItem>,
    scope: CoroutineScope,
    context: Context,
    model: ModelEntry3,
    client: QuickTestClient,
    onDismiss: () -> Unit,
    allFinished: State<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.quicktest_title),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            // A new run starts only once every test of the last run has finished.
            TextButton(
                onClick = { SettingsWidgets.startQuickTests(scope, context, model, client, items) },
                enabled = allFinished.value,
            ) { Text(stringResource(R.string.quicktest_button)) }
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(34.dp)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            }
            Spacer(Modifier.width(10.dp))
            Column {
                Text(text = model.info().id, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = model.info().name,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.height(14.dp))
        for (item in items) {
            SettingsWidgets.QuickTestCard(item)
            Spacer(Modifier.height(10.dp))
        }
    }
}

// ---- Settings scaffold and sections ----

/** Section headers are shown in capitals, like the grouped lists they imitate. */
fun sectionHeaderText(header: String): String = header.uppercase(Locale.getDefault())

/** Top bar of SettingsScaffold: back arrow, title with an optional subtitle and accessory, actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(
    centered: Boolean,
    subtitle: String?,
    title: String,
    titleAccessory: (@Composable () -> Unit)?,
    onBack: () -> Unit,
    actions: (@Composable () -> Unit)?,
) {
    val titleContent: @Composable () -> Unit = {
        Column(horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
                if (titleAccessory != null) {
                    Spacer(Modifier.width(6.dp))
                    titleAccessory()
                }
            }
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
    val navigationIcon: @Composable () -> Unit = {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
    }
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
    if (centered) {
        CenterAlignedTopAppBar(title = titleContent, navigationIcon = navigationIcon, actions = { actions?.invoke() }, colors = colors)
    } else {
        TopAppBar(title = titleContent, navigationIcon = navigationIcon, actions = { actions?.invoke() }, colors = colors)
    }
}

/** Body of SettingsScaffold: the content column, at most [contentMaxWidth] wide and centred. */
@Composable
fun SettingsScaffoldBody(
    padding: PaddingValues,
    contentMaxWidth: Dp,
    scrollable: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier
                .widthIn(max = contentMaxWidth)
                .fillMaxWidth()
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(bottom = 24.dp),
            content = content,
        )
    }
}

/** The dismiss button of the hub's confirmation dialogs: it only closes the dialog. */
@Composable
fun DialogDismissButton(showDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.cancel)) }
}

// ---- Storage: the storage screen and a session's storage ----

/** One chat's share of the storage: its session files and its media. */
class SessionStorageInfo(
    @JvmField val sessionId: String,
    @JvmField val title: String?,
    @JvmField val sessionBytes: Long,
    @JvmField val mediaBytes: Long,
)

private fun sizeOf(dir: File): Long = with(SettingsWidgets) { dir.getDirectorySizeForSettings() }

/**
 * Reads the session row and the sizes of its files (files/aether-sessions/<id>) and its media
 * (files/media/<date>/<id>) off the main thread.
 */
suspend fun loadSessionStorage(
    scope: CoroutineScope,
    chatDao: ChatDao,
    sessionId: String,
    sessionsDir: File,
    mediaDir: File,
    session: MutableState<ChatSessionEntity?>,
    sessionBytes: MutableLongState,
    mediaBytes: MutableLongState,
) {
    scope.launch {
        val entity = runCatching { chatDao.getSessionById(sessionId) }.getOrNull()
        val sizes = withContext(Dispatchers.IO) {
            sizeOf(File(sessionsDir, sessionId)) to (SettingsWidgets.sizesByPackDirName(mediaDir, setOf(sessionId))[sessionId] ?: 0L)
        }
        session.value = entity
        sessionBytes.longValue = sizes.first
        mediaBytes.longValue = sizes.second
    }
}

/** The sections of a session's storage page: its files, its media and the clear action. */
@Composable
fun SessionStorageContent(
    context: Context,
    onOpenFile: (String) -> Unit,
    sessionsDir: File,
    sessionId: String,
    sessionBytes: MutableLongState,
    mediaBytes: MutableLongState,
    hasData: Boolean,
    clearing: MutableState<Boolean>,
    showClearDialog: MutableState<Boolean>,
    total: Long,
) {
    SettingsWidgets.SettingsSection(header = stringResource(R.string.storage_section_aether_files)) {
        if (sessionBytes.longValue > 0L) {
            SettingsWidgets.SettingsValueItem(
                title = stringResource(R.string.storage_browse_files),
                value = Formatter.formatFileSize(context, sessionBytes.longValue),
                onClick = { onOpenFile(File(sessionsDir, sessionId).absolutePath) },
                showDivider = false,
            )
        } else {
            StorageEmptyText(stringResource(R.string.storage_no_aether_files))
        }
    }
    SettingsWidgets.SettingsSection(header = stringResource(R.string.storage_section_media)) {
        if (mediaBytes.longValue > 0L) {
            SettingsWidgets.SettingsValueItem(
                title = stringResource(R.string.storage_section_media),
                value = Formatter.formatFileSize(context, mediaBytes.longValue),
                showDivider = false,
            )
        } else {
            StorageEmptyText(stringResource(R.string.storage_no_media_files))
        }
    }
    SettingsWidgets.SettingsSection(footer = stringResource(R.string.storage_clear_session_footer)) {
        // The row is clickable only while there is something to clear and no clear is running.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = hasData && !clearing.value) { showClearDialog.value = true }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (clearing.value) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.storage_clearing_status),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                Text(
                    text = stringResource(R.string.storage_clear_session_button),
                    modifier = Modifier.weight(1f),
                    color = if (hasData) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (hasData) {
                    Text(
                        text = Formatter.formatFileSize(context, total),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
    Spacer(Modifier.height(24.dp))
}

@Composable
private fun StorageEmptyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** Texts of the clear-session dialog. */
object SessionStorageTexts {
    @JvmField val clearTitle: @Composable () -> Unit = { Text(stringResource(R.string.storage_clear_confirm_title)) }
}

/** The clear-session dialog's text: what is removed and how much space it frees. */
@Composable
fun SessionClearText(context: Context, total: Long) {
    Text(stringResource(R.string.storage_clear_session_footer) + " (" + Formatter.formatFileSize(context, total) + ")")
}

/**
 * Confirms the clear: closes the dialog, deletes the session's files and media off the main
 * thread, then reloads both sizes. Messages stay in the database.
 */
@Composable
fun SessionClearConfirmButton(
    scope: CoroutineScope,
    sessionsDir: File,
    sessionId: String,
    mediaDir: File,
    showClearDialog: MutableState<Boolean>,
    clearing: MutableState<Boolean>,
    sessionBytes: MutableLongState,
    mediaBytes: MutableLongState,
    context: Context,
    total: Long,
) {
    TextButton(
        onClick = {
            showClearDialog.value = false
            clearing.value = true
            scope.launch {
                withContext(Dispatchers.IO) {
                    runCatching { File(sessionsDir, sessionId).deleteRecursively() }
                    // Media lies under files/media/<date>/<sessionId>: every such folder goes.
                    runCatching {
                        mediaDir.walkTopDown().filter { it.isDirectory && it.name == sessionId }.toList()
                            .forEach { it.deleteRecursively() }
                    }
                }
                sessionBytes.longValue = withContext(Dispatchers.IO) { sizeOf(File(sessionsDir, sessionId)) }
                mediaBytes.longValue = withContext(Dispatchers.IO) {
                    SettingsWidgets.sizesByPackDirName(mediaDir, setOf(sessionId))[sessionId] ?: 0L
                }
                clearing.value = false
                AppLog.i("Storage", "cleared session files of " + sessionId + ": " + Formatter.formatFileSize(context, total))
            }
        },
    ) {
        Text(text = stringResource(R.string.storage_clear_session_button), color = MaterialTheme.colorScheme.error)
    }
}

/**
 * Reads the storage figures off the main thread: the shell (files/alpine-rootfs, RootfsManager's
 * rootfsDir), the databases and every visible chat's files and media, largest first.
 */
suspend fun loadStorageUsage(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    context: Context,
    chatDao: ChatDao,
    appBytes: MutableLongState,
    cacheBytes: MutableLongState,
    sessions: MutableState<List<SessionStorageInfo>>,
) {
    scope.launch {
        loading.value = true
        val chats = runCatching { chatDao.getAllSessions() }.getOrElse { emptyList() }
        val filesDir = context.filesDir
        val shell = withContext(Dispatchers.IO) { sizeOf(File(filesDir, "alpine-rootfs")) }
        val databases = withContext(Dispatchers.IO) {
            context.getDatabasePath("aether.db").parentFile?.let { sizeOf(it) } ?: 0L
        }
        val infos = withContext(Dispatchers.IO) {
            val sessionsDir = File(filesDir, "aether-sessions")
            val media = SettingsWidgets.sizesByPackDirName(File(filesDir, "media"), chats.map { it.id }.toSet())
            chats.map { SessionStorageInfo(it.id, it.title, sizeOf(File(sessionsDir, it.id)), media[it.id] ?: 0L) }
                .filter { it.sessionBytes + it.mediaBytes > 0L }
                .sortedByDescending { it.sessionBytes + it.mediaBytes }
        }
        appBytes.longValue = shell
        cacheBytes.longValue = databases
        sessions.value = infos
        loading.value = false
    }
}

/** The storage page: the overview (shell, database, chats) and the chats by size. */
@Composable
fun StorageContent(
    context: Context,
    onRootfsClick: () -> Unit,
    sessionTotal: Long,
    appBytes: MutableLongState,
    cacheBytes: MutableLongState,
    loading: MutableState<Boolean>,
    sessions: MutableState<List<SessionStorageInfo>>,
    onOpenSession: (String) -> Unit,
) {
    // The overview rows are the first commit's StorageSection (mode 1), as RootfsScreen builds it.
    SettingsWidgets.SettingsSection(header = stringResource(R.string.storage_section_overview)) {
        StorageSection(context, Thunk { onRootfsClick() }, sessionTotal, appBytes, cacheBytes).invoke(this, currentComposer, 0)
    }
    SettingsWidgets.SettingsSection(header = stringResource(R.string.storage_section_sessions)) {
        val list = sessions.value
        when {
            loading.value -> Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            }
            list.isEmpty() -> StorageEmptyText(stringResource(R.string.storage_no_sessions))
            else -> list.forEachIndexed { index, info ->
                SettingsWidgets.SettingsValueItem(
                    title = info.title ?: "Session",
                    value = Formatter.formatFileSize(context, info.sessionBytes + info.mediaBytes),
                    onClick = { onOpenSession(info.sessionId) },
                    showDivider = index < list.size - 1,
                )
            }
        }
    }
}

// ---- Provider rules, pack provenance ----

/** Removes every thinking rule of one provider instance. */
suspend fun ProviderDao.deleteThinkingRules(providerId: String): Int =
    database.execute("DELETE FROM provider_thinking_rules WHERE provider_instance_id = ?", providerId)

/** What an installed pack's .aetherpack.json records about the pack: its version and publish time. */
typealias PackProvenance = InstalledPack2

/** A pack's signed catalog entry as the installers read it. */
typealias PackManifest = PackHeader

// ---- Team brief: the rows of SettingsWidgets.saveTeamBrief (the save itself is TeamRoomLoader) ----

/** The brief's history rows are the room's memory entries, which MemoryWriter can revert. */
typealias TeamBriefRevision = com.priviren.app.data.db.MemoryEntryEntity

