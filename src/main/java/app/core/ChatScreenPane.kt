@file:JvmName("ChatScreenPane")

package app.core

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.LocalContentColor
import androidx.core.content.ContextCompat
import java.util.Locale
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Face
import java.io.File
import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.rememberCoroutineScope
import app.chat.deleteFromMessageCoroutine
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.app.R

/*
 * The chat route's screen (`chat/{sessionId}?projectScoped=`), called through
 * ChatScreenKt.ChatScreen (ScreenContentAction is its restart scope). The screen's view model is
 * the first commit's chat view model (ChatViewModel, as ViewModelFactory3 builds it): the session's
 * messages come from ChatViewModel.messages, and the input sends through ChatViewModel.sendMessage.
 */

/**
 * The chat screen of the session [sessionId] (an existing session's id, or a new-session key from
 * SessionListViewModel.newSessionKey: the session is created by the first message sent).
 * [fileCache], [eventBus], [reflectionDao], [botRepository] and [teamRepository] are the memory,
 * skill, MCP, team and team-project stores the view model is built with.
 *
 * A long press on a message opens its actions, under the labels of ChatActionLambda's long-press
 * menu: copy, read aloud (DeferredTextSink), retry (ChatViewModel.retryFromMessage), edit (the text
 * sent takes the message's place) and delete from here (deleteFromMessageCoroutine).
 *
 * The callbacks and flags after [teamRepository] belong to the parts of the chat screen whose
 * bodies are not in the build yet (header menu, session sidebar, attachment sheet: ChatScreenLambda,
 * ChatActionHandler, ChatComposables); they are taken as the callers pass them and not used here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreenPane(
    sessionId: String,
    chatRepository: ChatRepository,
    settings: SettingsStore,
    fileCache: FileCacheStore?,
    eventBus: EventBus?,
    reflectionDao: ReflectionDao?,
    botRepository: BotRepository?,
    teamRepository: TeamRepository?,
    onOpen: Thunk?,
    sidebarVisible: Boolean,
    onSelect: Thunk?,
    focusEnabled: Boolean,
    onSend: Thunk?,
    onClear: Thunk?,
    onPick: UnaryFunction?,
    onDelete: UnaryFunction?,
    onRename: Thunk?,
    onSwitch: UnaryFunction?,
    onRetry: Thunk?,
) {
    val appContext = LocalContext.current.applicationContext
    val viewModel: ChatViewModel = viewModel(
        key = "chat:$sessionId",
        factory = ViewModelFactory3(sessionId, chatRepository, settings, appContext, fileCache, eventBus, reflectionDao, botRepository, teamRepository),
    )
    val messages by viewModel.messages.collectAsState()
    val notices by viewModel.systemInfo.collectAsState()
    val streaming by viewModel.isStreaming.collectAsState()
    val sessions by remember(chatRepository) { chatRepository.getAllSessions() }.collectAsState(emptyList())
    // The session exists once its first message is stored; until then the title is the placeholder.
    val title = sessions.firstOrNull { it.id == viewModel.activeSessionId }?.title?.takeIf { it.isNotBlank() } ?: "New Chat"
    // The soul (the assistant's name and style) the placeholder names: the soul store's (ChatSender) state.
    val soul by ChatSender.soulState.collectAsState()
    val soulState = remember(soul) { mutableStateOf(soul as Defaults9) }
    val inputState = rememberSaveable(sessionId) { mutableStateOf("") }
    var input by inputState
    // A share handed off to the app (MainActivity -> ShareCoordinator) lands in this session's
    // input through ShareInjector, once per hand-off; the text it sets on the view model is shown.
    val context = LocalContext.current
    val pendingShares by LaunchFlags.pendingShares.state.collectAsState()
    val shareGate = remember { mutableIntStateOf(0) }
    LaunchedEffect(pendingShares) {
        shareGate.intValue = (pendingShares as Number).toInt()
        ShareInjector(context, sessionId, viewModel, shareGate, inputState, null).invokeSuspend(Unit)
    }
    val viewModelInput by viewModel.inputText.collectAsState()
    LaunchedEffect(viewModelInput) {
        if (viewModelInput.isNotEmpty()) input = viewModelInput
    }
    // The message being edited (its Edit action), whose place the next text sent takes.
    var editing by rememberSaveable(sessionId) { mutableStateOf<String?>(null) }
    val readAloud = remember { DeferredTextSink(context) }
    val scope = rememberCoroutineScope()
    // Attachments: files from the system picker, photos and videos from the photo picker, and a photo taken into a private file (CameraCaptureAction), which is
    // attached once the camera has written it (a capture left empty is dropped), as the first commit's camera result does.
    val attachments by viewModel.attachmentsState.collectAsState()
    val attachPicked: (List<Uri>) -> Unit = { uris ->
        for (uri in uris) {
            val name = displayName(context, uri)
            // The provider's type, else the name's extension's (as ShareInjector types a shared file).
            val mime = context.contentResolver.getType(uri)
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
                ?: "application/octet-stream"
            val kind = if (mime.startsWith("image/")) AttachmentKind.IMAGE else AttachmentKind.DOCUMENT
            viewModel.addAttachment(InputAttachment(name, uri, mime, kind))
        }
    }
    val pickFiles = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), attachPicked)
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), attachPicked)
    val photoUri = remember { mutableStateOf<Any?>(null) }
    val photoPath = remember { mutableStateOf<Any?>(null) }
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        AppState.cameraActive.value = false
        val uri = photoUri.value as Uri?
        val file = (photoPath.value as String?)?.let { File(it) }
        photoUri.value = null
        photoPath.value = null
        if (uri != null && file != null) {
            if (file.length() > 0L) viewModel.addAttachment(InputAttachment(file.name, uri, "image/jpeg", AttachmentKind.IMAGE)) else file.delete()
        }
    }
    @Suppress("UNCHECKED_CAST")
    val navigate = NavigationLocals.local.current as ((Any?) -> Any?)?
    // Voice input: the recorder's picked engine (ContextHolder2: Android's recognizer or the local Vosk engine) records
    // while its button is on; a second tap stops it and the text heard joins the input.
    val recording = ContextHolder2.state.collectAsState().value as RecordingState
    val heard = ContextHolder2.partialText.collectAsState().value as String
    val voiceStatus = ContextHolder2.statusText.collectAsState().value as String
    val dictate = {
        ContextHolder2.statusText.value = ""
        ContextHolder2.partialText.value = ""
        ContextHolder2.currentTask()?.applyLocale(Locale.getDefault(), object : SpeechCallback {
            override fun onResult(text: String) {
                // A dictation's end returns the recorder to idle (as the first commit's StateResetTask kind 6 does).
                ContextHolder2.setState(RecordingState.IDLE)
                input = listOf(input, text).filter { it.isNotBlank() }.joinToString(" ")
                viewModel.setInputText(input)
            }

            override fun onError(error: SpeechError, message: String?) {
                ContextHolder2.setState(RecordingState.IDLE)
                ContextHolder2.statusText.value = message ?: error.name
            }
        })
    }
    val askMic = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) dictate() else ContextHolder2.statusText.value = context.getString(R.string.voice_panel_permission_denied)
    }
    val listState = rememberLazyListState()
    val count = messages.size + notices.size
    // The newest entry (or the growing reply) stays in view.
    LaunchedEffect(count, messages.lastOrNull()?.text?.length) {
        if (count > 0) listState.scrollToItem(count - 1)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                actions = {
                    if (navigate == null) return@TopAppBar
                    // The chat's menu: its files (chat_files/<session>, through the route's navigator, NavigationLocals) and skills.
                    var menu by remember { mutableStateOf(false) }
                    var skillsSheet by remember { mutableStateOf(false) }
                    IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.model_group_detail_more_options)) }
                    DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.chat_menu_browse_chat_files)) }, onClick = {
                            menu = false
                            navigate.invoke("chat_files/" + viewModel.activeSessionId)
                        })
                        // The chat's own skills (ScreenContentLambda4 kind 10's label): AppUtilsSkills.SessionSkillsSheet.
                        if (eventBus != null && viewModel.activeSessionId.isNotEmpty()) {
                            DropdownMenuItem(text = { Text(stringResource(R.string.session_skills_title)) }, onClick = {
                                menu = false
                                skillsSheet = true
                            })
                        }
                    }
                    if (skillsSheet && eventBus != null) {
                        AppUtilsSkills.SessionSkillsSheet(viewModel.activeSessionId, eventBus) { skillsSheet = false }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().imePadding()) {
            // The replies' text selection (the first commit's ProviderPanel around its list): a drag over a reply's text
            // or a double tap on it selects, the handles and the menu (Copy, Select All) draw over the list.
            val selector = remember { ListController() }
            // A link in a message to a file of the session's sandbox opens the file's preview (ChatLinkOpener).
            val uriHandler = LocalUriHandler.current
            val linkOpener = remember(viewModel.activeSessionId, navigate) {
                ChatLinkOpener(context, viewModel.activeSessionId, (navigate as? NavigationAction)?.navigator, uriHandler)
            }
            val listCoordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
            LazyColumn(
                Modifier.weight(1f).fillMaxWidth().onGloballyPositioned { listCoordinates[0] = it }.pointerInput(selector) {
                    var lastTap = EmptyTap
                    awaitEachGesture {
                        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                        lastTap = updateSelectionOnScroll(selector, down, down.position, offsetByScroll(down.position) { listCoordinates[0] }, { listCoordinates[0] },
                            viewConfiguration.touchSlop, viewConfiguration.doubleTapTimeoutMillis, lastTap.uptimeMillis, lastTap.position)
                    }
                },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                items(messages.size, key = { "m:" + messages[it].id }) { i ->
                    val part = messages[i]
                    // The long-press actions (ChatActionLambda's labels); a reply still streaming has none.
                    val actions = ArrayList<Pair<String, () -> Unit>>()
                    if (!part.streaming) {
                        actions += stringResource(R.string.chat_longpress_copy) to {
                            context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("message", part.text))
                        }
                        actions += stringResource(R.string.selection_read_aloud) to { readAloud.submitText(part.text) }
                        if (!streaming) {
                            actions += stringResource(R.string.chat_longpress_retry) to { viewModel.retryFromMessage(messages, i) }
                            if (part.role == "user") {
                                actions += stringResource(R.string.chat_longpress_edit) to {
                                    editing = part.id
                                    input = part.text
                                }
                            }
                            actions += stringResource(R.string.chat_longpress_delete_from_here) to {
                                scope.launch { deleteFromMessageCoroutine(messages, i, viewModel, viewModel.activeSessionId, messages.subList(i, messages.size)) }
                            }
                        }
                    }
                    CompositionLocalProvider(LocalMarkdownSelector provides selector, LocalUriHandler provides linkOpener) { MessageBubble(part, actions) }
                }
                items(notices.size) { i -> NoticeLine(notices[i]) }
            }
            drawHandlePair(selector, listState, { listCoordinates[0] }, true)
            drawSelectionMenu(selector, remember { SelectionPlacement() }) { listCoordinates[0]?.takeIf { it.isAttached }?.boundsInRoot() ?: Rect.Zero }
            drawHandles(selector, listState, true)
            if (editing != null) {
                // Editing a sent message: the text sent takes its place and that of the later ones.
                TextButton(onClick = { editing = null; input = "" }, Modifier.padding(horizontal = 8.dp)) {
                    Text(stringResource(R.string.chat_edit_exit_button))
                }
            }
            // The attachments picked for the next message, each removed by a tap.
            if (attachments.isNotEmpty()) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    for (attachment in attachments) {
                        TextButton(onClick = { viewModel.attachmentsState.value = viewModel.attachmentsState.value - attachment }) {
                            Text(attachment.fileName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
            if (voiceStatus.isNotEmpty()) {
                Text(voiceStatus, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
            } else if (recording != RecordingState.IDLE) {
                // The voice bar's status line (the first commit's VoiceInputKt.showStatusText: a spinner and one line).
                Box(Modifier.padding(horizontal = 16.dp)) {
                    VoiceInputKt.showStatusText(heard.ifEmpty { stringResource(R.string.voice_panel_tip_listening) }, currentComposer, 0)
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { pickFiles.launch(arrayOf("*/*")) }) { Icon(Icons.Filled.Add, stringResource(R.string.chat_attach_add_file)) }
                IconButton(onClick = { pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)) }) {
                    Icon(Icons.Filled.AccountBox, stringResource(R.string.chat_attach_choose_photos_videos))
                }
                IconButton(onClick = { CameraCaptureAction(context, photoUri, photoPath, takePhoto).invoke() }) {
                    Icon(Icons.Filled.Face, stringResource(R.string.chat_attach_take_photo))
                }
                IconButton(onClick = {
                    when {
                        recording != RecordingState.IDLE -> ContextHolder2.currentTask()?.start()
                        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED -> dictate()
                        else -> askMic.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }) {
                    Icon(micIcon, stringResource(R.string.voice_panel_toggle_recording), tint = if (recording != RecordingState.IDLE) MaterialTheme.colorScheme.error else LocalContentColor.current)
                }
                OutlinedTextField(
                    value = input,
                    onValueChange = { typed ->
                        // The run a change inserts (a paste) goes through the paste handler (ChatCallback variant 5):
                        // a long one stands in the input as a [Pasted#N] token, a very long one becomes an attached text file.
                        val start = typed.commonPrefixWith(input).length
                        val end = typed.length - typed.substring(start).commonSuffixWith(input.substring(start)).length
                        val it = if (end > start) typed.substring(0, start) + ChatCallback(viewModel, 5).invoke(typed.substring(start, end)) + typed.substring(end) else typed
                        input = it
                        // Kept in step, so that text landed on the view model earlier is not shown again.
                        viewModel.setInputText(it)
                    },
                    modifier = Modifier.weight(1f),
                    // ChatInputPlaceholder: "Message <soul's name>" (hint 0 of its rotation).
                    placeholder = { ChatInputPlaceholder(0f, soulState).invoke(0, currentComposer, 0) },
                    maxLines = 6,
                )
                if (streaming) {
                    TextButton(onClick = { viewModel.cancelStream() }) { Text(stringResource(R.string.gui_panel_stop)) }
                } else {
                    IconButton(
                        onClick = {
                            val text = input
                            input = ""
                            viewModel.setInputText("")
                            viewModel.sendMessage(text, false, editing)
                            editing = null
                        },
                        enabled = input.isNotBlank(),
                    ) { Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.voice_send)) }
                }
            }
        }
    }
}

/**
 * One message of the session: the user's on the right, the others on the left; a long press opens
 * its [actions] as a menu, which closes once one is picked.
 */
@Composable
private fun MessageBubble(part: ChatPart, actions: List<Pair<String, () -> Unit>>) {
    val mine = part.role == "user"
    var menu by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
            for ((label, action) in actions) {
                DropdownMenuItem(text = { Text(label) }, onClick = {
                    menu = false
                    action()
                })
            }
        }
        val bubble = Modifier.widthIn(max = 320.dp)
            .combinedClickable(onLongClick = { menu = true }, onClick = {})
            .background(
                if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
        // The model's replies are markdown, drawn block by block; the user's text and errors stay as typed.
        if (mine || part.error) {
            Text(part.text, bubble, color = if (part.error) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
        } else {
            MarkdownRenderer.renderMarkdownText(part.text, false, bubble, TextShardId(part.id, "mdblock:0:0"))
        }
    }
}

/** A notice of the view model (information, compaction or error), shown below the messages. */
@Composable
private fun NoticeLine(notice: ChatViewModel.SystemInfo) {
    Text(
        notice.text,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        style = MaterialTheme.typography.bodySmall,
        color = if (notice.kind == "error") MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** The name a picked file shows under: the provider's display name, else the uri's last segment. */
private fun displayName(context: Context, uri: Uri): String {
    val name = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
    }.getOrNull()
    return name ?: uri.lastPathSegment ?: "file"
}
