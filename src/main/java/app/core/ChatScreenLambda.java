/*
 * Implements several chat screen callbacks in one class, and the constructor used sets kind. Kind
 * 0 fills a lazy list with model sections, and kind 1 handles the send action for typed text. Kind
 * 2 turns a tapped link into an in-app route, a sandbox file viewer, an external app or a web
 * view, and kind 3 fills a lazy list with stats and team tasks. The generic fields hold different
 * objects for each kind, so invoke casts them to match the constructor that set kind. A slot read
 * under the wrong kind fails with a ClassCastException.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared body of several chat screen lambdas; {@link #kind} selects which one runs.
 */
public final class ChatScreenLambda implements UnaryFunction {
    /**
     * Fixed by the constructor (0 to 3) and read by invoke to pick a branch; the value 3 falls
     * into the default branch.
     */
    public final int kind;
    /**
     * The fields below are untyped slots whose meaning depends on kind; each constructor's
     * assignments show what a slot holds, e.g. companion is the clear-input thunk for kind 1 but
     * the Context for kind 2.
     */
    public final Object companion;
    public final Object subject;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object auxiliary;
    public final Object holder;
    public final Object handler;

    /**
     * Send-action kind: lastSendTime receives the send timestamp, inputState is switched off after
     * sending, sendEffect runs in a coroutine on scope, and onSent runs right after the message
     * reaches the view model.
     */
    public ChatScreenLambda(ChatViewModel2 viewModel, Thunk clearInput, Thunk onSent, CoroutineScope scope, MutableState lastSendTime, MutableState inputState, Function4 sendEffect) {
        this.kind = 1;
        this.subject = viewModel;
        this.companion = clearInput;
        this.auxiliary = onSent;
        this.holder = scope;
        this.firstState = lastSendTime;
        this.secondState = inputState;
        this.handler = sendEffect;
    }

    /**
     * Link-click kind: galleryState, videoState and webState receive what to show, openHtml and
     * openFile take HTML and other files, and context is used both to resolve session files and to
     * start intents.
     */
    public ChatScreenLambda(ChatViewModel2 viewModel, Context context, Function2 openHtml, UnaryFunction openFile, MutableState galleryState, MutableState videoState, MutableState webState) {
        this.kind = 2;
        this.subject = viewModel;
        this.companion = context;
        this.auxiliary = openHtml;
        this.handler = openFile;
        this.firstState = galleryState;
        this.secondState = videoState;
        this.holder = webState;
    }

    /**
     * Task-list kind, handled by the default branch: firstState and secondState feed the two
     * header items, listState supplies a summary row and its ActionStat rows, and the last three
     * states go to every task row.
     */
    public ChatScreenLambda(ListState listState, List tasks, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        this.kind = 3;
        this.companion = listState;
        this.subject = tasks;
        this.firstState = firstState;
        this.secondState = secondState;
        this.auxiliary = thirdState;
        this.holder = fourthState;
        this.handler = fifthState;
    }

    /**
     * Section-list kind: expandedState holds the set of expanded section ids, emptyState feeds the
     * placeholder shown for an empty list, and a null onManageModels leaves out the manage item.
     */
    public ChatScreenLambda(List sections, Thunk onManageModels, MutableState expandedState, String label, Callback callback, UnaryFunction onSelect, MutableState emptyState) {
        this.kind = 0;
        this.subject = sections;
        this.companion = onManageModels;
        this.firstState = expandedState;
        this.auxiliary = label;
        this.holder = callback;
        this.handler = onSelect;
        this.secondState = emptyState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                List list = (List) this.subject;
                // Each section becomes one item keyed "section_" plus its id, so ids must be
                // unique within the list as lazy-list keys require; the expanded flag is read from
                // the set as it is while the list is built.
                for (Section section : (List<Section>) list) {
                    MutableState expandedState = this.firstState;
                    boolean contains = ((Set) expandedState.getValue()).contains(section.instance.id);
                    String key = "section_" + section.instance.id;
                    ComposeBlock2 composeBlock2 = new ComposeBlock2(section, contains, (String) this.auxiliary, (Callback) this.holder, expandedState, (UnaryFunction) this.handler);
                    LazyListScope.item(lazyListScope, key, new ComposableLambdaImpl(-1381873859, true, composeBlock2), 2);
                }
                // The placeholder is added after the loop, only when there are no sections, and
                // has a null key.
                if (list.isEmpty()) {
                    ComposeContentLambda6 composeContentLambda6 = new ComposeContentLambda6(this.secondState, 9);
                    LazyListScope.item(lazyListScope, null, new ComposableLambdaImpl(1820467600, true, composeContentLambda6), 3);
                }
                // The manage item comes last, after the sections or the placeholder, under the
                // fixed key "manage_models".
                Thunk thunk = (Thunk) this.companion;
                if (thunk != null) {
                    ComposeScreenContent composeScreenContent = new ComposeScreenContent(thunk, 0);
                    LazyListScope.item(lazyListScope, "manage_models", new ComposableLambdaImpl(717499769, true, composeScreenContent), 2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String rawText = (String) obj;
                ChatViewModel2 chatViewModel2 = (ChatViewModel2) this.subject;
                // A slash command is run by the view model instead of being sent: only the input
                // is cleared and the clear thunk runs, with no timestamp, no onSent call and no
                // send effect.
                boolean tryRunSlashCommand = chatViewModel2.tryRunSlashCommand(rawText);
                Thunk thunk = (Thunk) this.companion;
                if (tryRunSlashCommand) {
                    chatViewModel2.setInputText("");
                    thunk.invoke();
                } else {
                    // Normal send: the send time is recorded, then the draft, thinking flag,
                    // attachment count (set to -1) and approval text are reset before sending, so
                    // the new message starts from a clean screen state.
                    this.firstState.setValue(Long.valueOf(System.currentTimeMillis()));
                    chatViewModel2.draftText = null;
                    MutableState mutableState = chatViewModel2.isThinking;
                    mutableState.setValue(Boolean.FALSE);
                    MutableState mutableState4 = chatViewModel2.attachmentCountState;
                    mutableState4.setValue(Integer.valueOf(-1));
                    MutableState mutableState5 = chatViewModel2.approvalState;
                    mutableState5.setValue("");
                    // Clearing the input before sendMessage does not lose the text, because
                    // rawText was already taken from the argument.
                    chatViewModel2.setInputText("");
                    thunk.invoke();
                    chatViewModel2.sendMessage(rawText, false);
                    ((Thunk) this.auxiliary).invoke();
                    // After the view model has the message, the input is disabled and sendEffect
                    // runs in a coroutine launched on scope; the launch is not awaited, so invoke
                    // returns at once.
                    ChatScreenKt.writeEnabled(this.secondState, false);
                    Coroutines.launch$default((CoroutineScope) this.holder, null, null, new SendCoroutine((Function4) this.handler, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String url = (String) obj;
                // The session id may be null; every file lookup below then uses
                // FileLocator.resolveGlobal instead of the session resolver.
                String sessionId = ((ChatViewModel2) this.subject).resolveSessionId();
                String trimmed = StringUtils.trim(url).toString();
                Context context = (Context) this.companion;
                LinkTarget target;
                // The labeled block leaves exactly one LinkTarget in target; break resolve leaves
                // early once a sandbox file is found.
                resolve:
                {
                    // A blank link goes to the web view with its original, untrimmed text.
                    if (trimmed.length() == 0) {
                        target = new WebSource(url);
                    } else {
                        Object parsed;
                        // A Uri.parse failure becomes a Failure value and is treated as no URI, so
                        // a bad link falls through to the scheme-less rules instead of throwing.
                        try {
                            parsed = Uri.parse(trimmed);
                        } catch (Throwable th) {
                            parsed = ComposeSupport.createFailure(th);
                        }
                        Uri uri = (Uri) (parsed instanceof Failure ? null : parsed);
                        String rawScheme;
                        String scheme;
                        if (uri != null && (rawScheme = uri.getScheme()) != null) {
                            scheme = rawScheme.toLowerCase(Locale.ROOT);
                            if (scheme.equals("minis")) {
                                scheme = "aether";
                            }
                        } else {
                            scheme = null;
                        }
                        OffsetMath route;
                        // parseAppRoute is only tried for aether links; a route it accepts becomes
                        // an in-app link, and one it rejects with ErrorUri is retried as a file
                        // path.
                        if (AppUtilsKt.objectsEqual(scheme, "aether") && !((route = AppHelpers.parseAppRoute(uri)) instanceof ErrorUri)) {
                            target = new IntentLink(route);
                        } else {
                            File file;
                            if (AppUtilsKt.objectsEqual(scheme, "aether")) {
                                String removePrefix = StringUtils.removePrefix(StringUtils.removePrefix(trimmed, "aether://"), "minis://");
                                String substringBefore = StringUtils.substringBefore('?', removePrefix, removePrefix);
                                String normalized = ActionParser.normalize(substringBefore);
                                // The candidates are the normalized path and, if normalizing it
                                // once more changes it, that second form; duplicates are removed
                                // and the rest tried in order.
                                List candidates = ArrayUtils.toMutableList(new String[]{normalized});
                                String renormalized = ActionParser.normalize(normalized);
                                if (!renormalized.equals(normalized)) {
                                    candidates.add(renormalized);
                                }
                                file = null;
                                Iterator iterator = CollectionUtils.distinct(candidates).iterator();
                                while (iterator.hasNext()) {
                                    String candidate = (String) iterator.next();
                                    // Relative candidates are placed under /var/aether/, e.g.
                                    // docs/a.txt is looked up as /var/aether/docs/a.txt.
                                    if (!StringUtils2.startsWith(candidate, "/", false)) {
                                        candidate = "/var/aether/".concat(candidate);
                                    }
                                    File resolved;
                                    if (sessionId != null) {
                                        resolved = FileLocator.resolveInSession(context, sessionId, candidate);
                                    } else {
                                        resolved = FileLocator.resolveGlobal(candidate);
                                    }
                                    // The first candidate that resolves to an existing file wins
                                    // and ends the search.
                                    if (resolved != null && resolved.exists()) {
                                        file = resolved;
                                        break;
                                    }
                                }
                                if (file == null) {
                                    // No existing candidate: fall back to the last normalized form.
                                    String fallbackNormalized = ActionParser.normalize(substringBefore);
                                    List fallbackCandidates = ArrayUtils.toMutableList(new String[]{fallbackNormalized});
                                    String fallbackRenormalized = ActionParser.normalize(fallbackNormalized);
                                    if (!fallbackRenormalized.equals(fallbackNormalized)) {
                                        fallbackCandidates.add(fallbackRenormalized);
                                    }
                                    String container = (String) CollectionUtils.last(fallbackCandidates);
                                    if (!StringUtils2.startsWith(container, "/", false)) {
                                        container = "/var/aether/".concat(container);
                                    }
                                    // This fallback file is kept even if it does not exist; the
                                    // exists check after the log line then rejects it.
                                    if (sessionId != null) {
                                        file = FileLocator.resolveInSession(context, sessionId, container);
                                    } else {
                                        file = FileLocator.resolveGlobal(container);
                                    }
                                }
                            } else if (AppUtilsKt.objectsEqual(scheme, "file")) {
                                String removePrefix = StringUtils.removePrefix(trimmed, "file://");
                                String substringBefore = StringUtils.substringBefore('?', removePrefix, removePrefix);
                                if (substringBefore.length() != 0) {
                                    String decoded;
                                    try {
                                        // Before decoding, '+' becomes %2B and any '%' not
                                        // followed by two hex digits becomes %25, so URLDecoder
                                        // neither turns a plus into a space nor throws on a stray
                                        // percent: a+b%zz becomes a%2Bb%25zz and decodes back to
                                        // a+b%zz, while %20 still decodes to a space.
                                        String escaped = substringBefore.replace("+", "%2B").replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                                        decoded = URLDecoder.decode(escaped, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        // Every Java platform must support UTF-8, so this branch
                                        // is not expected to run; if it did, the exception would
                                        // be rethrown unchecked.
                                        throw sneakyThrow(e);
                                    }
                                    if (sessionId != null) {
                                        file = FileLocator.resolveInSession(context, sessionId, decoded);
                                    } else {
                                        file = FileLocator.resolveGlobal(decoded);
                                    }
                                } else {
                                    file = null;
                                }
                            } else if (scheme == null && StringUtils2.startsWith(trimmed, "/", false)) {
                                if (sessionId != null) {
                                    file = FileLocator.resolveInSession(context, sessionId, trimmed);
                                } else {
                                    file = FileLocator.resolveGlobal(trimmed);
                                }
                            } else {
                                file = null;
                            }
                            String truncate = StringUtils.truncate(200, trimmed);
                            String absolutePath = file != null ? file.getAbsolutePath() : null;
                            Boolean valueOf = file != null ? Boolean.valueOf(file.exists()) : null;
                            // Logs each resolution with the link cut to 200 characters, the
                            // session id, the resolved path and whether it exists; the last two
                            // are null when no file was resolved.
                            Log.w("ChatLinkDiag",
                                    StringBuilderUtils.concat("resolve url=", truncate, " sid=", sessionId, " hostFile=").append(absolutePath)
                                    .append(" exists=").append(valueOf).toString());
                            // Only an existing regular file that MountUi.toFileInfo can describe
                            // opens in the app; a directory, a missing file or a null FileItem
                            // falls through to the link rules below.
                            if (file != null && file.exists() && !file.isDirectory()) {
                                SimpleDateFormat dateFormat = FileItem.dateFormat;
                                FileItem fileInfo = MountUi.toFileInfo(file);
                                if (fileInfo != null) {
                                    target = new SandboxFile(fileInfo);
                                    break resolve;
                                }
                            }
                            Set webSchemes = ExternalLinkHandler.webSchemes;
                            boolean external;
                            // A parsed scheme outside ExternalLinkHandler.webSchemes sends the
                            // link to another app, e.g. if that set holds http and https, a
                            // mailto: link is external and an https: link is not; a blank,
                            // unparsable or scheme-less link opens in the web view.
                            if (!StringUtils.isBlank(trimmed)) {
                                Object reparsed;
                                try {
                                    reparsed = Uri.parse(trimmed);
                                } catch (Throwable th2) {
                                    reparsed = ComposeSupport.createFailure(th2);
                                }
                                Uri linkUri = (Uri) (reparsed instanceof Failure ? null : reparsed);
                                if (linkUri != null) {
                                    String linkScheme = linkUri.getScheme();
                                    if (linkScheme != null) {
                                        String lowerCase = linkScheme.toLowerCase(Locale.ROOT);
                                        external = !webSchemes.contains(lowerCase);
                                    } else {
                                        external = false;
                                    }
                                } else {
                                    external = false;
                                }
                            } else {
                                external = false;
                            }
                            if (external) {
                                target = new ExternalApp(trimmed);
                            } else {
                                target = new WebSource(trimmed);
                            }
                        }
                    }
                }
                // The in-app route is started as a VIEW intent limited to this app's own package
                // and built from the untrimmed url; a failure to start it is wrapped and
                // discarded.
                if (target instanceof IntentLink) {
                    Uri parse = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setPackage(context.getPackageName());
                    intent.addFlags(268435456);
                    try {
                        context.startActivity(intent);
                    } catch (Throwable th3) {
                        ComposeSupport.createFailure(th3);
                    }
                } else if (target instanceof SandboxFile) {
                    FileItem fileItem = ((SandboxFile) target).item;
                    // A sandbox file is routed by type in this order: an image opens as a one-item
                    // gallery at index 0 in firstState, a video through secondState, HTML through
                    // openHtml with file and name, and anything else through openFile.
                    boolean isImage = fileItem.isImage();
                    File itemFile = fileItem.file;
                    String name = fileItem.name;
                    if (isImage) {
                        List gallery = ListUtils.listOf(new ImageGalleryItem(itemFile, name));
                        this.firstState.setValue(new Pair(gallery, Integer.valueOf(0)));
                    } else if (fileItem.isVideo()) {
                        this.secondState.setValue(itemFile);
                    } else if (fileItem.isHtml()) {
                        ((Function2) this.auxiliary).invoke(itemFile, name);
                    } else {
                        ((UnaryFunction) this.handler).invoke(fileItem);
                    }
                } else if (target instanceof ExternalApp) {
                    Set schemes = ExternalLinkHandler.webSchemes;
                    LinkOrigin origin = LinkOrigin.USER_INITIATED;
                    // External links are handed on as the trimmed string.
                    ExternalLinkHandler.handleUriString(context, ((ExternalApp) target).url);
                } else {
                    // WebSource is the last LinkTarget handled here; any other subtype throws
                    // NoWhenBranchMatchedException.
                    if (!(target instanceof WebSource)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((MutableState) this.holder).setValue(((WebSource) target).url);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Builds the task list in this order: two header items from firstState and
                // secondState, a summary item for listState, one item per ActionStat in
                // listState.items, then one row per task.
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                ComposeContentLambda6 composeContentLambda64 = new ComposeContentLambda6(this.firstState, 18);
                LazyListScope.item(lazyListScope3, null, new ComposableLambdaImpl(-1060379963, true, composeContentLambda64), 3);
                ComposeContentLambda6 composeContentLambda65 = new ComposeContentLambda6(this.secondState, 19);
                LazyListScope.item(lazyListScope3, null, new ComposableLambdaImpl(-1744082500, true, composeContentLambda65), 3);
                ListState listState2 = (ListState) this.companion;
                ComposeLambda3 composeLambda32 = new ComposeLambda3(10, listState2);
                LazyListScope.item(lazyListScope3, null, new ComposableLambdaImpl(-2104542211, true, composeLambda32), 3);
                for (ActionStat actionStat2 : (List<ActionStat>) listState2.items) {
                    LazyListScope.item(lazyListScope3, null, new ComposableLambdaImpl(-1182799129, true, new ComposeLambda3(11, actionStat2)), 3);
                }
                List list3 = (List) this.subject;
                int size2 = list3.size();
                LazyItemType lazyItemType = new LazyItemType(15, list3);
                TeamTaskListLambda teamTaskListLambda = new TeamTaskListLambda(list3, (MutableState) this.auxiliary, (MutableState) this.holder, (MutableState) this.handler);
                // Task rows have null keys, so they are tracked by position; LazyItemType supplies
                // each row's content type from the task list, and TeamTaskListLambda draws a row
                // with the three shared states.
                lazyListScope3.items(size2, null, lazyItemType, new ComposableLambdaImpl(802480018, true, teamTaskListLambda));
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets a caller write throw sneakyThrow(e) so the branch
        // visibly ends.
        throw (T) thrown;
    }
}
