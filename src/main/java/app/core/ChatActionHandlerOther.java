// Kinds of ChatActionHandler (app/core/ChatActionHandler.java, an R8-merged lambda class behind a kind switch) that
// wait for classes or members still missing or out of the build, moved here unchanged with its two fixed-kind
// constructors (kind 7, kind 12); they belong to ChatActionHandler and move back there once these compile. The
// callers of kinds 10, 20 and 21 (FloatAnimationJob2.kt, ComposeContent2, SettingsLambda4) are out of the build too;
// no file constructs the others.
// Kinds 0 and 11 (animation-core's Animatable.runAnimation and InfiniteTransition.run frame lambdas) moved unchanged to
// ChatActionHandlerLibraryCopies.java (copy of a library class; the real library serves them); kind 12 (foundation's
// LazyGridState line-prefetch premeasure lambda) and its fixed-kind constructor moved there too.
package app.core;
import com.priviren.app.compose.UiStyles;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.DisposableEffectScope;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.layout.LayoutOrientation;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.priviren.app.MainActivity;
import com.priviren.app.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Holds four captured values and a kind code; invoke switches on kind, casts each slot to what
 * that branch needs and runs it. Slot meaning differs per kind, so whoever builds an instance must
 * place values in the slots the chosen branch casts, or invoke fails with ClassCastException. Most
 * branches return unit.INSTANCE; kinds 5, 9, 13 and the default branch return a newly built object
 * instead, for the caller to keep.
 */
public final class ChatActionHandlerOther implements UnaryFunction {
    /**
     * Selects the branch in invoke. Any value without its own case, including 0, 11, 12 and 14,
     * runs the default branch, which registers a preferences listener.
     */
    public final int kind;
    /**
     * The slots are declared as first, third, second, fourth, while the general constructor takes
     * them as first, second, third, fourth; match by name, never by declaration position.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * Fixes kind 7 and places the view model in first, the transfer callback in third, the input
     * text state in second and the sheet visibility state in fourth, exactly as case 7 casts them
     * back.
     */
    public ChatActionHandlerOther(ChatViewModel chatViewModel, UnaryFunction onTransfer, MutableState inputText, MutableState sheetVisible) {
        kind = 7;
        this.first = chatViewModel;
        this.third = onTransfer;
        this.second = inputText;
        this.fourth = sheetVisible;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every Throwable a branch raises, checked ones included, is rethrown as is through
        // sneakyThrow. Callers of this UnaryFunction can therefore receive an undeclared
        // IOException or UnsupportedEncodingException.
        try {
            switch (this.kind) {
                // case 0: moved to ChatActionHandlerLibraryCopies.java (animation-core's Animatable.runAnimation frame lambda)
                case 1:
                    {
                        // Kind 1 resolves a raw path string against the two directories in first
                        // and second, using a WorkspaceResolver built from the session id in third
                        // and the services in fourth, and returns the result unchanged.
                        String raw = (String) arg;
                        AppUtilsKt2.checkParameterNotNull(raw, "raw");
                        String sessionId = (String) this.third;
                        AppServices services = (AppServices) this.fourth;
                        WorkspaceResolver resolver = new WorkspaceResolver(sessionId, services, 1);
                        return AppHelpers4.resolveWorkspacePath(raw, (File) this.first, (File) this.second, resolver);
                    }
                case 2:
                    {
                        String url = (String) arg;
                        AppUtilsKt2.checkParameterNotNull(url, "url");
                        MutableState state = (MutableState) this.fourth;
                        Tab tab = (Tab) this.second;
                        AlertBuilder alertBuilder = (AlertBuilder) this.third;
                        // Kind 2 opens a URL asynchronously: the coroutine captures the tab, alert
                        // builder, URL and state, and is launched in the scope from first, so
                        // invoke returns before the page is handled.
                        OpenUrlCoroutine coroutine = new OpenUrlCoroutine(tab, alertBuilder, url, state, null);
                        CoroutineLauncher.launch$default((CoroutineScope) this.first, null, null, coroutine, 3);
                        return unit.INSTANCE;
                    }
                case 3:
                    {
                        AppUtilsKt2.checkParameterNotNull((KeyboardActionHandler) arg, "$this$KeyboardActions");
                        // Kind 3 runs on the keyboard's action: the text state in fourth is
                        // trimmed and, if anything is left, turned into a URL, loaded into the tab
                        // and written back, so the field ends up showing the final URL.
                        MutableState urlState = (MutableState) this.fourth;
                        String input = StringUtils.trim((String) urlState.getValue()).toString();
                        // Blank input skips loading, yet the keyboard is still cancelled and third
                        // is still disposed below.
                        if (input.length() > 0) {
                            String target = StringUtils.trim(input).toString();
                            // Without a scheme: a dotted word without spaces is a host, anything else a search
                            if (!StringUtils.contains(target, "://", false)) {
                                if (!StringUtils.contains(target, ' ') && StringUtils.contains(target, '.')) {
                                    target = "https://".concat(target);
                                } else {
                                    // URLEncoder.encode with a charset name declares the checked
                                    // UnsupportedEncodingException; the outer catch passes it on
                                    // through sneakyThrow.
                                    target = Strings.concatStrings("https://www.google.com/search?q=", URLEncoder.encode(target, "UTF-8"));
                                }
                            }
                            Tab tab = (Tab) this.first;
                            // The tab or its WebViewHolder may be null; then nothing loads, but
                            // the field is still updated with the normalized URL.
                            if (tab != null) {
                                WebViewHolder manager = tab.manager;
                                if (manager != null) {
                                    manager.loadUrl(target);
                                }
                            }
                            urlState.setValue(target);
                        }
                        // A null keyboard handle is skipped; third, by contrast, is passed to
                        // Disposable.dispose on every path of this branch.
                        Cancellable keyboard = (Cancellable) this.second;
                        if (keyboard != null) {
                            ((CancellableImpl) keyboard).cancel();
                        }
                        Disposable.dispose((Disposable) this.third);
                        return unit.INSTANCE;
                    }
                case 4:
                    {
                        // Kind 4 records where a text block landed on screen: its bounds in window
                        // coordinates, paired with its markdown, are put into the lifecycle's
                        // entries under the key (messageId, slotKey).
                        LayoutCoordinates coords = (LayoutCoordinates) arg;
                        AppUtilsKt2.checkParameterNotNull(coords, "coords");
                        BlockLifecycle blockLifecycle = (BlockLifecycle) this.first;
                        // With no lifecycle in first the layout result is ignored, and the string
                        // slots are not even checked.
                        if (blockLifecycle != null) {
                            Rect bounds = LayoutCoordinatesKt.boundsInWindow(coords);
                            String messageId = (String) this.second;
                            AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
                            String slotKey = (String) this.third;
                            AppUtilsKt2.checkParameterNotNull(slotKey, "slotKey");
                            String markdown = (String) this.fourth;
                            AppUtilsKt2.checkParameterNotNull(markdown, "markdown");
                            blockLifecycle.entries.put(new Pair(messageId, slotKey), new TextBlockEntry(bounds, markdown));
                        }
                        return unit.INSTANCE;
                    }
                case 5:
                    {
                        // Kind 5 is a DisposableEffect body for the chat screen: it makes the
                        // session current, prints and records a mount event, and returns a
                        // ChatScreenEffect that the effect holds until disposal.
                        AppUtilsKt2.checkParameterNotNull((DisposableEffectScope) arg, "$this$DisposableEffect");
                        ChatViewModelStore store = ChatViewModelStore.instance;
                        String sessionId = (String) this.first;
                        // The static currentSessionId is written while holding the store
                        // instance's monitor.
                        synchronized (store) {
                            ChatViewModelStore.currentSessionId = sessionId;
                        }
                        SimpleDateFormat dateFormat = HangDiagnostics.dateFormat;
                        Context context = (Context) this.second;
                        AppUtilsKt2.checkNotNullValue(context);
                        // The printed line carries the session id and the hang count read through
                        // the context.
                        String line = "[T-HANG-DIAG] ChatScreen MOUNT session=" + sessionId + " hangCount=" + HangDiagnostics.hangCount(context);
                        System.out.println(line);
                        PerfTracker.recordEvent(sessionId, "chatScreen.mount", "");
                        Context appContext = (Context) this.third;
                        ChatViewModel viewModel = (ChatViewModel) this.fourth;
                        return new ChatScreenEffect(sessionId, appContext, viewModel, 3);
                    }
                case 6:
                    {
                        // Kind 6 handles a camera capture result. It clears the launched flag,
                        // reads the pending URI from third and the file path from fourth, and
                        // clears both before checking them, so a repeated result finds nothing
                        // pending.
                        IntentParcel result = (IntentParcel) arg;
                        AppUtilsKt2.checkParameterNotNull(result, "result");
                        MutableState sharedState = AppState.sharedState;
                        Boolean no = Boolean.FALSE;
                        MutableState cameraLaunched = AppState.cameraLaunched;
                        cameraLaunched.setValue(no);
                        MutableState pendingUri = (MutableState) this.third;
                        Uri uri = (Uri) pendingUri.getValue();
                        MutableState pendingPath = (MutableState) this.fourth;
                        String path = (String) pendingPath.getValue();
                        File file;
                        if (path != null) {
                            file = new File(path);
                        } else {
                            file = null;
                        }
                        pendingUri.setValue(null);
                        pendingPath.setValue(null);
                        // If either pending value was already null, nothing is attached, logged or
                        // deleted.
                        if (uri != null && file != null) {
                            // Only an existing, non-empty file counts as a capture. It becomes a
                            // JPEG image attachment named by the content resolver, or by the file
                            // name when the resolver gives none; otherwise the result code and
                            // file length are logged and the file is deleted.
                            if (file.exists() && file.length() > 0L) {
                                String displayName = AppUtilsKt2.queryDisplayName$default((Context) this.first, uri);
                                if (displayName == null) {
                                    displayName = file.getName();
                                }
                                AppUtilsKt2.checkNotNullValue(displayName);
                                AttachmentKind attachmentKind = AttachmentKind.IMAGE;
                                InputAttachment attachment = new InputAttachment(displayName, uri, "image/jpeg", attachmentKind);
                                CoroutineLauncher.addAttachment((ChatViewModel) this.second, attachment);
                            } else {
                                Logger3 logger = Logger3.instance;
                                String name = file.getName();
                                long length = file.length();
                                logger.info("Camera", "capture failed: rc=" + result.resultCode + ", file=" + name + " len=" + length);
                                file.delete();
                            }
                        }
                        return unit.INSTANCE;
                    }
                case 7:
                    {
                        // Kind 7 hands the current draft to another chat: text, target id and
                        // attachments are stashed in the store's static pendingTransfer, the draft
                        // here is cleared, the model marked inactive and the sheet closed, and
                        // onTransfer is called last with the target id.
                        ChatViewModel viewModel = (ChatViewModel) this.first;
                        UnaryFunction onTransfer = (UnaryFunction) this.third;
                        State inputText = (MutableState) this.second;
                        MutableState sheetVisible = (MutableState) this.fourth;
                        String targetId = (String) arg;
                        AppUtilsKt2.checkParameterNotNull(targetId, "targetId");
                        ChatViewModelStore store = ChatViewModelStore.instance;
                        float sheetMinWidth = ChatScreenKt.sheetMinWidth;
                        String text = (String) inputText.getValue();
                        List attachments = (List) ((MutableState) viewModel.attachmentsFlow2.state).getValue();
                        PendingTransfer transfer = new PendingTransfer(text, targetId, attachments);
                        // The store keeps a single pending transfer; a second transfer made before
                        // the first is picked up replaces it.
                        ChatViewModelStore.pendingTransfer = transfer;
                        String target = transfer.targetId;
                        int length = transfer.text.length();
                        int size = transfer.attachments.size();
                        Log.d("ChatVMStore",
                                Strings.buildWithCount(length, "stashPendingTransfer: target=", target, " text=", "ch attachments=")
                                .append(size).toString());
                        // The draft is cleared only after its text and attachment list were
                        // captured in the transfer.
                        viewModel.setInputText("");
                        CoroutineLauncher.resetDraft(viewModel);
                        MutableState activeModel = viewModel.activeModel;
                        Boolean no = Boolean.FALSE;
                        activeModel.setValue(no);
                        sheetVisible.setValue(no);
                        onTransfer.invoke(targetId);
                        return unit.INSTANCE;
                    }
                case 8:
                    {
                        // Kind 8 stores every new layout's coordinates in fourth, but reports the
                        // list's first layout only once: compareAndSet flips the flag in first
                        // from false to true a single time, so later layouts skip the report.
                        LayoutCoordinates coords = (LayoutCoordinates) arg;
                        AppUtilsKt2.checkParameterNotNull(coords, "it");
                        ((MutableState) this.fourth).setValue(coords);
                        if (((AtomicBoolean) this.first).compareAndSet(false, true)) {
                            LazyListLayoutInfo layoutInfo = ((LazyListState) this.second).getLayoutInfo();
                            ConcurrentHashMap clickTimes = PerfTracker.clickTimes;
                            int totalItems = layoutInfo.getTotalItemsCount();
                            int visibleItems = ((List) layoutInfo.getVisibleItemsInfo()).size();
                            // Viewport size is packed: width in the high 32 bits, height in the low 32 bits
                            int width = (int) (UiStyles.viewportSize(layoutInfo) >> 32);
                            // Example: a 1080x2200 viewport packs as (1080L << 32) | 2200;
                            // shifting right by 32 gives 1080 and masking the low 32 bits gives
                            // 2200.
                            int height = (int) (0xffffffffL & UiStyles.viewportSize(layoutInfo));
                            String details = TextBuilders.build("totalItems=", totalItems, " visibleItems=", visibleItems, " viewport=").append(width)
                                    .append("x").append(height).toString();
                            PerfTracker.recordEvent((String) this.third, "lazyColumn.firstLayout", details);
                        }
                        return unit.INSTANCE;
                    }
                case 9:
                    {
                        // Kind 9 starts an input session only while the screen state reports
                        // loading: the text value and selection are dispatched to the latest
                        // holder's source, then one ActiveSessionUpdater is stored in the holder's
                        // latest reference, in the ObjectRef and as the screen state's session.
                        ScreenState screenState = (ScreenState) this.first;
                        if (screenState.isLoading()) {
                            // The ObjectRef goes into the action empty, before the updater exists,
                            // and is filled only after dispatch returns.
                            Ref.ObjectRef holder = new Ref.ObjectRef();
                            DataHolder dataHolder = screenState.dataHolder;
                            TransitionSpec onEnter = screenState.onEnter;
                            ActionLambda action = new ActionLambda(dataHolder, onEnter, holder, 11);
                            LatestValueHolder latestHolder = (LatestValueHolder) this.second;
                            Dispatcher source = latestHolder.source;
                            source.dispatch((TextInputValue) this.third, (SelectionRange) this.fourth, action, screenState.onExit);
                            ActiveSessionUpdater updater = new ActiveSessionUpdater(latestHolder, source);
                            latestHolder.latest.set(updater);
                            holder.element = updater;
                            screenState.session = updater;
                        }
                        // A new StateResetTask is returned whether or not a session was started.
                        return new StateResetTask(3);
                    }
                case 10:
                    {
                        // Kind 10 runs once per animation frame: it takes the change of the
                        // animated float since the last frame (kept in first), lets the easing in
                        // second consume it, records the current value and writes the converted
                        // target into third.
                        FrameScope frame = (FrameScope) arg;
                        float current = ((Number) frame.state.getValue()).floatValue();
                        Ref.FloatRef previous = (Ref.FloatRef) this.first;
                        float delta = current - previous.element;
                        float consumed = ((FloatEasing) this.second).interpolate(delta);
                        previous.element = ((Number) frame.state.getValue()).floatValue();
                        float target = ((Number) frame.spec.getConverter().invoke(frame.target)).floatValue();
                        ((Ref.FloatRef) this.third).element = target;
                        // The frame finishes the animation when consumption differs from the
                        // offered change by more than half a unit. Example: delta 3.0 with
                        // consumed 2.0 gives 1.0 > 0.5, so it stops; previous was already updated
                        // above either way.
                        if (Math.abs(delta - consumed) > 0.5F) {
                            frame.finish();
                        }
                        return unit.INSTANCE;
                    }
                // case 11: moved to ChatActionHandlerLibraryCopies.java (animation-core's InfiniteTransition.run frame lambda)
                // case 12: moved to ChatActionHandlerLibraryCopies.java (foundation's LazyGridState line-prefetch premeasure lambda)
                case 13:
                    {
                        // Kind 13 installs a CustomTabBuilder built from the callbacks, prefetch
                        // state and strategy as the scheduler's pending work and returns a
                        // DisposableResult holding that scheduler.
                        PrefetchState prefetchState = (PrefetchState) this.third;
                        PrefetchStrategy strategy = (PrefetchStrategy) this.fourth;
                        PrefetchCallbacks callbacks = (PrefetchCallbacks) this.second;
                        CustomTabBuilder builder = new CustomTabBuilder(callbacks, prefetchState, strategy);
                        LazyPrefetchScheduler scheduler = (LazyPrefetchScheduler) this.first;
                        scheduler.pending = builder;
                        return new DisposableResult(14, scheduler);
                    }
                case 15:
                    {
                        // Kind 15 fills a LazyColumn with up to two sections, one for the list in
                        // first and one for the list in second; each gets a header and one row per
                        // entry, and an empty list skips its section entirely.
                        ListBuilderScope scope = (ListBuilderScope) arg;
                        AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");
                        ArrayList singleProviders = (ArrayList) this.first;
                        boolean empty = singleProviders.isEmpty();
                        UnaryFunction onSelect = (UnaryFunction) this.third;
                        MutableState selection = (MutableState) this.fourth;
                        if (!empty) {
                            // The two sections share onSelect and the selection state; they differ
                            // only in the list, header style, key lambda and the 0 or 1 given to
                            // ListIndexAccessor and ProviderRowContent.
                            ListBuilderScope.header$default(scope, null, SpringPresets.FAST, 3);
                            LambdaDispatch keyLambda = new LambdaDispatch(23);
                            int size = singleProviders.size();
                            LambdaAdapter keyAdapter = new LambdaAdapter(keyLambda, 22, singleProviders);
                            ListIndexAccessor indexAccessor = new ListIndexAccessor(singleProviders, 0);
                            ProviderRowContent rowContent = new ProviderRowContent(singleProviders, onSelect, selection, 0);
                            scope.items(size, keyAdapter, indexAccessor, new ComposableBlock(802480018, rowContent, true));
                        }
                        ArrayList selectableProviders = (ArrayList) this.second;
                        if (!selectableProviders.isEmpty()) {
                            ListBuilderScope.header$default(scope, null, SpringPresets.MOTION, 3);
                            LambdaDispatch keyLambda = new LambdaDispatch(24);
                            int size = selectableProviders.size();
                            LambdaAdapter keyAdapter = new LambdaAdapter(keyLambda, 23, selectableProviders);
                            ListIndexAccessor indexAccessor = new ListIndexAccessor(selectableProviders, 1);
                            ProviderRowContent rowContent = new ProviderRowContent(selectableProviders, onSelect, selection, 1);
                            scope.items(size, keyAdapter, indexAccessor, new ComposableBlock(802480018, rowContent, true));
                        }
                        return unit.INSTANCE;
                    }
                case 16:
                    {
                        // Kind 16 handles a permission request result, a map from permission to a
                        // Boolean grant.
                        Map grants = (Map) arg;
                        AppUtilsKt2.checkParameterNotNull(grants, "grants");
                        Iterable values = grants.values();
                        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                            // Only refresh once at least one permission was granted
                            Iterator iterator = values.iterator();
                            // This loop returns with nothing done when no value is true; the first
                            // true value ends it and falls through to the refresh. An empty map
                            // skips the whole block.
                            do {
                                if (!iterator.hasNext()) {
                                    return unit.INSTANCE;
                                }
                            } while (!(Boolean) iterator.next());
                            // The storage permission is checked again through the context rather
                            // than read from the map, stored in third, and a refresh is launched
                            // in the scope from second.
                            Boolean hasPermission = ComposableSpacer.hasStoragePermission((Context) this.first);
                            ((MutableState) this.third).setValue(hasPermission);
                            ChatService chatService = (ChatService) this.fourth;
                            RefreshCoroutine refresh = new RefreshCoroutine(chatService, null);
                            CoroutineLauncher.launch$default((CoroutineScope) this.second, null, null, refresh, 3);
                        }
                        return unit.INSTANCE;
                    }
                case 17:
                    {
                        // Kind 17 runs per frame with first holding the total consumed so far. The
                        // new change is offered to computeDelta; if part of it is left over, the
                        // animation finishes without adding it, else it is added to the total.
                        FrameScope frame = (FrameScope) arg;
                        float current = ((Number) frame.state.getValue()).floatValue();
                        Ref.FloatRef consumed = (Ref.FloatRef) this.first;
                        float delta = current - consumed.element;
                        // A change close to zero skips consumption, but the predicate in fourth
                        // still judges the unchanged total.
                        if (!FloatTolerance.isApproxZero(delta)) {
                            WrapperHolder wrapperHolder = (WrapperHolder) this.third;
                            if (!FloatTolerance.isApproxZero(delta - ((FloatSpring) this.second).computeDelta(wrapperHolder, delta))) {
                                frame.finish();
                                return unit.INSTANCE;
                            }
                            consumed.element += delta;
                        }
                        Float total = consumed.element;
                        if ((Boolean) ((BranchingLambda) this.fourth).invoke(total)) {
                            frame.finish();
                        }
                        return unit.INSTANCE;
                    }
                case 18:
                    {
                        // Kind 18 toggles RIS for the provider in second, saving through the store
                        // in first and reporting key errors in third.
                        boolean enabled = (Boolean) arg;
                        ProviderInstance provider = (ProviderInstance) this.second;
                        ProviderStore store = (ProviderStore) this.first;
                        MutableState keyError = (MutableState) this.third;
                        // Turning it off clears the key error and saves a copy of the provider
                        // with the values and mask given here.
                        if (!enabled) {
                            ProviderDetailUi.setKeyError(keyError, false);
                            store.saveProvider(ProviderInstance.copy$default(provider, null, false, null, false, null, false, null, null, false, false, null, 24575));
                        } else {
                            Set modalityTypes = ProviderDetailUi.allModalityTypes;
                            String keysText = (String) ((MutableState) this.fourth).getValue();
                            // Turning it on uses the text in fourth, or the provider's saved keys
                            // when that text is blank, or empty text when none are saved.
                            if (StringUtils.isBlank(keysText)) {
                                keysText = provider.risPublicKeys;
                                if (keysText == null) {
                                    keysText = "";
                                }
                            }
                            TaggedMarker parsed = PemKeyParser.parsePublicKeys(keysText);
                            // Only text that parses to ParsedKeys enables it: the copy keeps the
                            // trimmed text, or null when blank, and the log lists the key count
                            // and fingerprints.
                            if (parsed instanceof ParsedKeys) {
                                ProviderDetailUi.setKeyError(keyError, false);
                                String trimmed = StringUtils.trim(keysText).toString();
                                store.saveProvider(ProviderInstance.copy$default(provider, null, false, null, false, null, false, null, null, false, true,
                                        StringUtils.isBlank(trimmed) ? null : trimmed, 8191));
                                Logger3 logger = Logger3.instance;
                                List keys = ((ParsedKeys) parsed).keys;
                                int size = keys.size();
                                int capacity = CollectionUtils.collectionSizeOrDefault(keys, 10);
                                ArrayList fingerprints = new ArrayList<>(capacity);
                                Iterator iterator = keys.iterator();
                                while (iterator.hasNext()) {
                                    fingerprints.add(((ParsedKey) iterator.next()).fingerprint);
                                }
                                StringBuilder builder = new StringBuilder("RIS enabled for ");
                                Messages.appendFields(builder, provider.id, " (keys=", size, ", fp=");
                                logger.debug("ProviderDetail", builder.append(fingerprints).append(")").toString());
                            } else {
                                // A parse failure only raises the key error; the provider is not
                                // saved, so it stays as it was.
                                ProviderDetailUi.setKeyError(keyError, true);
                            }
                        }
                        return unit.INSTANCE;
                    }
                case 19:
                    {
                        // Kind 19 starts a backup of the remote in fourth. Depth 0 keeps the base
                        // path in first; otherwise the split base path is followed by the first
                        // depth entries of the list in second.
                        int depth = (Integer) arg;
                        String path = (String) this.first;
                        if (depth != 0) {
                            ArrayList parts = Collections2.plus(SplitProviderImpl.splitPath(path), Collections2.takeFirst((List) this.second, depth));
                            // Empty parts are dropped before joining, so the joined path never
                            // contains "//". Example: if splitPath yields [a, b] and the list
                            // starts [c, d, e], depth 2 gives "a/b/c/d".
                            ArrayList nonEmptyParts = new ArrayList<>();
                            for (Object part : parts) {
                                if (((String) part).length() > 0) {
                                    nonEmptyParts.add(part);
                                }
                            }
                            path = Collections2.joinToString$default(nonEmptyParts, "/", null, null, null, 62);
                        }
                        RcloneRemote remote = (RcloneRemote) this.fourth;
                        ((BackupViewModel) this.third).startBackup(remote, path);
                        return unit.INSTANCE;
                    }
                case 20:
                    {
                        // Kind 20 sets a per-session enable override for an MCP server: the UI map
                        // in first is updated at once, then the database row in the session from
                        // fourth is written or removed.
                        Boolean enabled = (Boolean) arg;
                        int enabledFlag = enabled.booleanValue() ? 1 : 0;
                        McpServer server = (McpServer) this.second;
                        SnapshotStateMap overrides = (SnapshotStateMap) this.first;
                        String mcpId = server.id;
                        overrides.put(mcpId, enabled);
                        ReflectionDao dao = (ReflectionDao) this.third;
                        String sessionId = (String) this.fourth;
                        AppUtilsKt2.checkParameterNotNull(mcpId, "mcpId");
                        Iterator iterator = ((Iterable) ((MutableState) dao.servers).getValue()).iterator();
                        Object match;
                        // A linear search for the server with the same id in the dao's current
                        // list; without a match the default stays null.
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (!AppUtilsKt2.objectsEqual(((McpServer) match).id, mcpId));
                        McpServer found = (McpServer) match;
                        Object defaultEnabled = null;
                        if (found != null) {
                            defaultEnabled = found.defaultEnabled;
                        }
                        // An override equal to the server default is removed instead of stored
                        if (defaultEnabled != null && enabled.equals(defaultEnabled)) {
                            // When no server matched, the default is null, so the else branch
                            // always stores the override.
                            dao.database().execSQL("DELETE FROM mcp_session_overrides WHERE session_id=? AND mcp_id=?",
                                    new String[]{sessionId, mcpId});
                        } else {
                            // is_enabled is stored as 1 for true and 0 for false; INSERT OR
                            // REPLACE lets SQLite replace a row that conflicts on a unique key.
                            dao.database().execSQL("INSERT OR REPLACE INTO mcp_session_overrides (session_id, mcp_id, is_enabled) VALUES (?, ?, ?)",
                                    new Object[]{sessionId, mcpId, Integer.valueOf(enabledFlag)});
                        }
                        return unit.INSTANCE;
                    }
                case 21:
                    {
                        // Kind 21 mirrors a skill toggle into the UI map under the skill id, then
                        // persists it for the session in fourth through the repository in third.
                        Boolean enabled = (Boolean) arg;
                        boolean enabledValue = enabled;
                        Skill skill = (Skill) this.second;
                        String skillId = skill.id;
                        ((SnapshotStateMap) this.first).put(skillId, enabled);
                        String id = skill.id;
                        ((SkillRepository) this.third).setSessionSkillEnabled((String) this.fourth, id, enabledValue);
                        return unit.INSTANCE;
                    }
                case 22:
                    {
                        // Kind 22 imports a skill from a picked file and shows failures in the
                        // error state in fourth; a null URI does nothing.
                        Context context = (Context) this.first;
                        MutableState error = (MutableState) this.fourth;
                        Uri uri = (Uri) arg;
                        if (uri != null) {
                            try {
                                byte[] bytes = null;
                                // openInputStream may return null; bytes then stays null and
                                // "Failed to read file" is shown.
                                InputStream stream = context.getContentResolver().openInputStream(uri);
                                if (stream != null) {
                                    try {
                                        // The stream is closed on both paths: closeFinally
                                        // receives the thrown error before it is rethrown, or null
                                        // after a successful read.
                                        bytes = Streams.readBytes(stream);
                                    } catch (Throwable thrown) {
                                        Closeables.closeFinally(stream, thrown);
                                        throw thrown;
                                    }
                                    Closeables.closeFinally(stream, null);
                                }
                                if (bytes == null) {
                                    error.setValue("Failed to read file");
                                } else {
                                    SkillRepository repository = (SkillRepository) this.second;
                                    Function0 onImported = (Function0) this.third;
                                    // "PK" followed by 3, 5 or 7: a ZIP archive signature
                                    if (bytes.length >= 4 && bytes[0] == 80 && bytes[1] == 75
                                            && (bytes[2] == 3 || bytes[2] == 5 || bytes[2] == 7)) {
                                        // Bytes with the ZIP signature go to importArchive; any
                                        // other bytes are decoded as UTF-8 text and parsed as
                                        // SKILL.md. A null result from either import sets an
                                        // error, and onImported runs only on success.
                                        if (repository.importArchive(new ByteArrayInputStream(bytes)) != null) {
                                            onImported.invoke();
                                        } else {
                                            error.setValue("Invalid skill archive \u2014 no SKILL.md found at the root or one directory deep");
                                        }
                                    } else {
                                        Charset charset = TextCharsets.UTF_8;
                                        if (SkillRepository.importSkill$default(repository, new String(bytes, charset), SkillSource.FILE, 4) != null) {
                                            onImported.invoke();
                                        } else {
                                            error.setValue("Invalid SKILL.md content");
                                        }
                                    }
                                }
                            } catch (Exception failure) {
                                // Failures from opening, reading or importing show their message;
                                // concatenation prints a null message as the word "null".
                                error.setValue("Failed to read file: " + failure.getMessage());
                            }
                        }
                        return unit.INSTANCE;
                    }
                case 23:
                    {
                        // Kind 23 replaces an existing skill's name, description and content from
                        // a picked file, reporting through the status state in fourth: first
                        // "reading", then success or one error message.
                        SkillRepository repository = (SkillRepository) this.second;
                        Skill skill = (Skill) this.third;
                        Uri uri = (Uri) arg;
                        if (uri != null) {
                            Context context = (Context) this.first;
                            String readingText = context.getString(R.string.skill_detail_status_reading);
                            AppUtilsKt2.checkNotNullExpression(readingText, "getString(...)");
                            StatusReading reading = new StatusReading(readingText);
                            MutableState status = (MutableState) this.fourth;
                            status.setValue(reading);
                            try {
                                String text = null;
                                InputStream stream = context.getContentResolver().openInputStream(uri);
                                if (stream != null) {
                                    Charset charset = TextCharsets.UTF_8;
                                    InputStreamReader streamReader = new InputStreamReader(stream, charset);
                                    // The text is read whole as UTF-8 through a reader buffered to
                                    // 8192 chars and closed on both paths like kind 22's stream.
                                    BufferedReader reader = new BufferedReader(streamReader, 8192);
                                    try {
                                        text = Readers.readText(reader);
                                    } catch (Throwable thrown) {
                                        Closeables.closeFinally(reader, thrown);
                                        throw thrown;
                                    }
                                    Closeables.closeFinally(reader, null);
                                }
                                // A null stream and blank text both end in the "empty" error; text
                                // that does not parse gives the "invalid" error.
                                if (text != null && !StringUtils.isBlank(text)) {
                                    ParsedSkill parsed = SkillRepository.parseSkill(text);
                                    if (parsed == null) {
                                        String message = context.getString(R.string.skill_detail_error_invalid);
                                        AppUtilsKt2.checkNotNullExpression(message, "getString(...)");
                                        status.setValue(new StatusError(message));
                                    } else {
                                        SkillStatus outcome;
                                        // updateSkill returning false gives the update-failed
                                        // message instead of success.
                                        if (repository.updateSkill(skill.id, parsed.name, parsed.description, parsed.content)) {
                                            outcome = StatusSuccess.INSTANCE;
                                        } else {
                                            String message = context.getString(R.string.skill_detail_error_update_failed);
                                            AppUtilsKt2.checkNotNullExpression(message, "getString(...)");
                                            outcome = new StatusError(message);
                                        }
                                        status.setValue(outcome);
                                    }
                                } else {
                                    String message = context.getString(R.string.skill_detail_error_empty);
                                    AppUtilsKt2.checkNotNullExpression(message, "getString(...)");
                                    status.setValue(new StatusError(message));
                                }
                            } catch (Exception failure) {
                                String message = failure.getMessage();
                                // Unlike kind 22, a missing exception message is shown as
                                // "unknown".
                                String text = "Failed to read file: ".concat(message == null ? "unknown" : message);
                                status.setValue(new StatusError(text));
                            }
                        }
                        return unit.INSTANCE;
                    }
                default:
                    {
                        // Any other kind registers a SharedPreferences listener built from the
                        // three states and returns a DisposeAction holding the preferences and
                        // that listener, so disposal of the effect can reach the same listener
                        // instance.
                        AppUtilsKt2.checkParameterNotNull((DisposableEffectScope) arg, "$this$DisposableEffect");
                        MutableState thirdState = (MutableState) this.third;
                        MutableState fourthState = (MutableState) this.fourth;
                        SharedPreferences preferences = (SharedPreferences) this.first;
                        MutableState secondState = (MutableState) this.second;
                        SettingsPreferenceListener listener = new SettingsPreferenceListener(preferences, secondState, thirdState, fourthState);
                        preferences.registerOnSharedPreferenceChangeListener(listener);
                        return new DisposeAction(preferences, 19, listener);
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // block end in a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the captured values in slot order first to fourth, then the kind; used for all kinds
     * built without a dedicated constructor.
     */
    public ChatActionHandlerOther(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // The constructor fixing kind 12: moved to ChatActionHandlerLibraryCopies.java with kind 12

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable, checked or not, is
        // thrown as is; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
