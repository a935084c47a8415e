// Kinds of FunctionDispatcher2 that no file in the build constructs (0-4, 6-11, 13-20, 22-25, default and the
// (TimeoutHandle, AnimatedScope) constructor), moved here unchanged. They wait for the classes their casts
// name (AnimHolder, MemoryDao, AlignmentKey, TimeoutHandle...) and move back into FunctionDispatcher2.invoke once these compile.
// Kinds 13, 19 and 20 (the Compose runtime's apply observers of Recomposer, snapshotFlow and SnapshotStateObserver) and 15
// (kotlinx.coroutines' SafeCollector.checkContext fold), 0 (ui-text's AndroidParagraph.getRangeForRect RectF lambda) and 18
// (foundation's SelectionRegistrarImpl.sort comparator), 24, 25 and the default (foundation-layout's WrapContentElement
// width/height/size alignment callbacks) are library copies: they moved on, unchanged, to
// FunctionDispatcher2LibraryCopies.java.
package app.core;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import androidx.compose.ui.unit.IntSize;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.LayoutInfo;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlinx.coroutines.sync.Mutex;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.pager.PagerState;
import kotlin.text.Regex;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.text.TextRange;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.content.Context;
import android.graphics.RectF;
import android.util.Log;
import android.widget.Toast;

import com.priviren.app.R;
import com.priviren.app.security.license.LicenseContext;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A two-argument function whose single invoke switches on kind and casts target to whatever that
 * branch needs. Each instance therefore does exactly one job, fixed when it is built. Both fields
 * are final and set only by the constructors.
 */
public final class FunctionDispatcher2Other implements Function2 {

    /**
     * Selects the branch of invoke. Kinds with no case of their own reach the default branch and
     * throw IllegalStateException when invoked.
     */
    public final int kind;

    /**
     * The object the chosen branch works on; its type depends on kind. A target of another type
     * fails with ClassCastException at the branch's cast, not at construction.
     */
    public final Object target;

    /**
     * Stores kind and target as given, with no check; a wrong pairing only shows up when invoke
     * runs.
     */
    public FunctionDispatcher2Other(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj and obj2 to the types it expects, so the caller must pass
        // arguments that match the kind.
        switch (this.kind) {
            // case 0: moved to FunctionDispatcher2LibraryCopies.java (ui-text's AndroidParagraph.getRangeForRect RectF lambda)
            case 1:
                // Places a zero-size item in a space of obj pixels using the target alignment.
                // Start in Ltr gives 0; a centred alignment with space 100 gives 50.
                return Integer.valueOf(((Alignment.Horizontal) this.target).align(0, ((Integer) obj).intValue(), (LayoutDirection) obj2));
            case 2: {
                Long l10 = (Long) obj2;
                long longValue = l10.longValue();
                // Returns the same boxed Long when the target filter accepts it and null
                // otherwise, so a caller can use the result as a filter-and-keep step.
                return DefaultFilters2.accepts((DefaultFilters) this.target, longValue) ? l10 : null;
            }
            // Replaces the body of one stored memory entry with new text, then refreshes the
            // in-memory record list. obj is the record and obj2 the new content.
            case 3: {
                MemoryToolRecord memoryToolRecord = (MemoryToolRecord) obj;
                String str = (String) obj2;
                AppUtilsKt.checkParameterNotNull(memoryToolRecord, "record");
                AppUtilsKt.checkParameterNotNull(str, "newContent");
                ChatViewModel2 chatViewModel2 = (ChatViewModel2) this.target;
                FileCacheStore fileCacheStore = chatViewModel2.memoryStore;
                Marker8 t0Var;
                // Without a memory store, no file is read and the result is an IoError.
                if (fileCacheStore == null) {
                    t0Var = new IoError("Memory not available");
                } else {
                    NotFoundResult notFound = NotFoundResult.INSTANCE;
                    String regionEnd = memoryToolRecord.regionEnd;
                    // The record's regionEnd is the body text to find. When it is null, no file is
                    // read and the result is NotFoundResult.
                    if (regionEnd != null) {
                        // Both sides are trimmed so that surrounding whitespace in the file does
                        // not prevent a match.
                        String oldBody = StringUtils.trim(regionEnd).toString();
                        String newBody = StringUtils.trim(str).toString();
                        List entryNames = FileCacheStore.entryNames();
                        // Matches an HTML comment holding a date and time, followed by a newline.
                        // Each match marks where one entry begins inside a file.
                        Regex regex = new Regex("<!-- \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} -->\\n");
                        Iterator it = entryNames.iterator();
                        entries:
                        while (true) {
                            if (!it.hasNext()) {
                                // Every entry was searched and no body matched the old text, so
                                // the result is NotFoundResult.
                                t0Var = notFound;
                                break;
                            }
                            String next = (String) it.next();
                            String stringValue = ComposerUtils.appendSuffix(next, ".md");
                            File file = new File(fileCacheStore.rootDir, stringValue);
                            // Missing files, unreadable files and files without any header are
                            // skipped, and the search moves on to the next entry name.
                            if (!file.exists()) {
                                continue;
                            }
                            String content;
                            try {
                                content = FileUtils.readText(file, Charsets.UTF_8);
                            } catch (Exception unused) {
                                continue;
                            }
                            List list = SequenceUtils.toList(Regex.findAll(regex, content));
                            if (list.isEmpty()) {
                                continue;
                            }
                            Iterator matches = list.iterator();
                            int i10 = 0;
                            int last;
                            int last2;
                            String substring;
                            // Each entry body runs from the end of its timestamp header to the next header
                            do {
                                if (!matches.hasNext()) {
                                    // All headers in this file are used up without a match, so the
                                    // labelled continue moves to the next file rather than leaving
                                    // the do-while.
                                    continue entries;
                                }
                                i10++;
                                // IntRange.last is inclusive, so adding 1 gives the first index
                                // after the header's newline. A header at 0..24 makes the body
                                // start at 25.
                                last = ((RegexMatchResult) matches.next()).getRange().last + 1;
                                // i10 has already been incremented, so this reads the header after
                                // the current one. A null result means this is the last entry, and
                                // the body runs to the end of the file.
                                RegexMatchResult nextMatch = (RegexMatchResult) CollectionUtils.getOrNull(i10, list);
                                IntRange nextRange;
                                if (nextMatch != null && (nextRange = nextMatch.getRange()) != null) {
                                    last2 = nextRange.first;
                                } else {
                                    last2 = content.length();
                                }
                                substring = content.substring(last, last2);
                                AppUtilsKt.requireNonNullNamed(substring, "substring(...)");
                            } while (!AppUtilsKt.objectsEqual(StringUtils.trim(substring).toString(), oldBody));
                            // The body range [last, last2) is replaced and the next header is
                            // kept, because last2 is its first index. The added blank line
                            // separates the new body from that header. In "H1\nold\nH2", only
                            // "old\n" changes.
                            String stringValue2 = StringUtils.replaceRange(content, last, last2, newBody + "\n\n").toString();
                            try {
                                FileUtils.writeText(file, stringValue2);
                                Log.i("MemoryRepository", "Replaced memory entry body in " + next + ".md");
                                // Success carries the entry name without the .md suffix.
                                t0Var = new DateParseSuccess(next);
                            } catch (Exception e10) {
                                Log.e("MemoryRepository", "Failed to write " + next + ".md after edit", e10);
                                String message = e10.getMessage();
                                if (message == null) {
                                    message = "Unknown I/O error";
                                }
                                // A failed write becomes an IoError, using "Unknown I/O error"
                                // when the exception has no message.
                                t0Var = new IoError(message);
                            }
                            // Stops after the first matching body, whether the write worked or
                            // not. At most one entry changes, even if several files hold the same
                            // body.
                            break;
                        }
                        // The visible record list is rebuilt only after a successful write, so it
                        // never shows text that is not on disk.
                        if (t0Var instanceof DateParseSuccess) {
                            MutableState mutableState = chatViewModel2.memoryRecords;
                            Iterable value = (Iterable) mutableState.getValue();
                            int m1 = CollectionSizes.collectionSizeOrDefault(value, 10);
                            ArrayList arrayList = new ArrayList(m1);
                            for (MemoryToolRecord next2 : (Iterable<MemoryToolRecord>) value) {
                                // Records are matched by reference, so only the exact record
                                // passed in is replaced. An equal copy of it stays unchanged.
                                if (next2 == memoryToolRecord) {
                                    Iterator it3 = StringUtils.lines(str).iterator();
                                    Object firstLine;
                                    do {
                                        if (!it3.hasNext()) {
                                            firstLine = null;
                                            break;
                                        }
                                        firstLine = it3.next();
                                    } while (StringUtils.isBlank((String) firstLine));
                                    String str3 = (String) firstLine;
                                    // The summary is the first non-blank line, cut to 100
                                    // characters. For "\n  \nHello", it is "Hello". When every
                                    // line is blank, it is "".
                                    next2 = MemoryToolRecord.copy(next2, str3 != null ? StringUtils.take(100, str3) : "", str, 43);
                                }
                                arrayList.add(next2);
                            }
                            // A new list is assigned, not changed in place, so readers of the
                            // state see a new value.
                            mutableState.setValue(arrayList);
                        }
                        return t0Var;
                    }
                    t0Var = notFound;
                }
                return t0Var;
            }
            // obj must be an Integer; the getClass call throws on null. The three type checks on
            // obj2 are separate ifs, so an object of several of these types is handled by each
            // one.
            case 4: {
                ((Integer) obj).getClass();
                boolean z11 = obj2 instanceof Observation;
                Composition composition = (Composition) this.target;
                if (z11) {
                    Observation observation = (Observation) obj2;
                    HashSetStorage hashSetStorage = composition.observers;
                    // The observer storage is created on first use and kept in the composition for
                    // later calls.
                    if (hashSetStorage == null) {
                        HashSetStorage emptyStorage = EmptyStorage.EMPTY;
                        hashSetStorage = new HashSetStorage();
                        composition.observers = hashSetStorage;
                    }
                    hashSetStorage.add(observation);
                    composition.observer.record(observation);
                }
                if (obj2 instanceof ScopeEvent) {
                    composition.recordEvent((ScopeEvent) obj2);
                }
                if (obj2 instanceof ScopeState) {
                    ((ScopeState) obj2).release();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // A composable body. It runs when shouldExecute agrees, given bit 0 of the changed
                // flags and whether their low two bits differ from 2. Otherwise the whole group is
                // skipped, so a call with changed = 2 can reuse the earlier output.
                if (composer.shouldExecute(intValue & 1, (3 & intValue) != 2)) {
                    ((ComposableLambdaImpl) ((TimeoutHandle) this.target).content).invoke(new EmptyContent(), composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue & 1, (3 & intValue) != 2)) {
                    AetherUiKt aetherUiKt = (AetherUiKt) this.target;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) aetherUiKt.content;
                    // Both paths open a replaceable group, each with its own key, and close it
                    // with the one endReplaceGroup below. This keeps the group start and end
                    // balanced whether content is null or not.
                    if (content == null) {
                        composer2.startReplaceableGroup(1117801240);
                    } else {
                        composer2.startReplaceableGroup(590247433);
                        content.invoke((PagerState) aetherUiKt.pagerState, composer2, Integer.valueOf(0));
                    }
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When executing, this branch only opens and closes a single replaceable group.
                if (composer3.shouldExecute(intValue & 1, (3 & intValue) != 2)) {
                    ThreePaneScaffoldRole mode = ThreePaneScaffoldRole.Primary;
                    PaneValue paneValue = ((SemanticsNode) this.target).paneValue;
                    composer3.startReplaceableGroup(-1569812260);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ToggleAction toggleAction = (ToggleAction) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                AppUtilsKt.checkParameterNotNull(toggleAction, "action");
                // The shared key set and the state set move in opposite directions for the same
                // id. Enabling removes the id from the shared set and adds it to the state set;
                // disabling does the reverse.
                ConcurrentHashMap.KeySetView keySetView = ConcurrentKeys.keys;
                String str15 = toggleAction.id;
                if (booleanValue2) {
                    keySetView.remove(str15);
                } else {
                    keySetView.add(str15);
                }
                MutableState mutableState22 = (MutableState) this.target;
                LinkedHashSet updated;
                if (booleanValue2) {
                    SimpleDateFormat dateFormat = DateFormats.format;
                    updated = SetUtils.plusElement((Set) mutableState22.getValue(), str15);
                } else {
                    SimpleDateFormat dateFormat = DateFormats.format;
                    updated = SetUtils.minusElement((Set) mutableState22.getValue(), str15);
                }
                // Assigning a new set, rather than changing the old one in place, lets observers
                // of the state see the change.
                mutableState22.setValue(updated);
                return Unit.INSTANCE;
            }
            case 10: {
                long longValue2 = ((Long) obj).longValue();
                long longValue3 = ((Long) obj2).longValue();
                MutableState mutableState3 = ModelDownloader.events;
                String str18 = ((LocalSpeechModel) this.target).modelId;
                // Progress is downloaded divided by total, clamped to 0..1. 50 of 200 gives 0.25,
                // 300 of 200 gives 1.0, and a total of 0 or less gives null.
                Float progress = longValue3 > 0L ? Float.valueOf(RangeUtils.coerceIn((float) longValue2 / longValue3, 0.0f, 1.0f)) : null;
                InstallingState installingState = new InstallingState(str18, progress);
                mutableState3.setValue(installingState);
                return Unit.INSTANCE;
            }
            case 11: {
                // Only the second argument is used: its packed Offset goes straight to the seek
                // callback.
                long packedValue = ((Offset) obj2).getPackedValue();
                ((TransferListener) this.target).onSeek(packedValue);
                return Unit.INSTANCE;
            }
            // case 13: moved to FunctionDispatcher2LibraryCopies.java (runtime's Recomposer apply observer)
            case 14: {
                // Drag handler for reordering. It consumes the pointer change, adds the drag delta
                // to the stored offset, then decides between auto-scrolling and swapping the
                // dragged item with one it overlaps.
                PointerEventChange pointerEventChange = (PointerEventChange) obj;
                Offset packedOffset = (Offset) obj2;
                AppUtilsKt.checkParameterNotNull(pointerEventChange, "change");
                pointerEventChange.markConsumed();
                ReorderState reorderState = ((ReorderScope) this.target).state;
                long packedValue2 = packedOffset.getPackedValue();
                long newOffset = PackedOffset.plus(((Offset) reorderState.offsetState.getValue()).getPackedValue(), packedValue2);
                reorderState.offsetState.setValue(new PackedOffset(newOffset));
                ViewportSize draggingItem = reorderState.draggingItem();
                if (draggingItem != null) {
                    long contentPosition = reorderState.toContentOffset(reorderState.toItemOffset(reorderState.currentPosition()));
                    long itemOffset = draggingItem.offset();
                    // The item offset packs x in the high 32 bits and y in the low 32 bits. Adding
                    // the content position gives the item's start corner, and adding its size
                    // gives the end corner.
                    long itemStart = PackedOffset.plus(Offsets.fromInts((int) (itemOffset >> 32), (int) (itemOffset & 0xffffffffL)), contentPosition);
                    long itemSize = SizeUtils.toSize(draggingItem.size());
                    float startX = PackedOffset.getX(itemStart);
                    float endX = Size.width(itemSize) + startX;
                    float startY = PackedOffset.getY(itemStart);
                    long itemEnd = Offsets.fromFloats(endX, Size.height(itemSize) + startY);
                    LayoutHolder holder = reorderState.holder;
                    LayoutInfo layout = holder.getLayout();
                    EdgeInsets padding = reorderState.padding;
                    Orientation orientation = layout.getOrientation();
                    boolean reverseLayout = ((ListLayoutState) layout.backingList).reverseLayout;
                    AppUtilsKt.checkParameterNotNull(orientation, "orientation");
                    int ordinal = orientation.ordinal();
                    FloatPair edges;
                    // Orientation ordinal 0 (Vertical) takes the top and bottom padding as edges;
                    // ordinal 1 (Horizontal) takes start and end.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoBranchException(0);
                        }
                        edges = new FloatPair(padding.start, padding.end);
                    } else {
                        edges = new FloatPair(padding.top, padding.bottom);
                    }
                    // In a reversed layout the two edges are swapped, so the first edge is always
                    // the one scrolling moves toward.
                    if (reverseLayout) {
                        edges = new FloatPair(edges.second, edges.first);
                    } else if (reverseLayout) {
                        throw new NoBranchException(0);
                    }
                    Span span = layout.computeSpan(edges);
                    int anchorMode;
                    // The anchor is the item's end corner when the layout is reversed, or
                    // horizontal in Rtl. Otherwise it is the start corner.
                    if (!((ListLayoutState) holder.getLayout().backingList).reverseLayout) {
                        LayoutDirection rtl = LayoutDirection.Rtl;
                        if (reorderState.layoutDirection != rtl || reorderState.orientation() != Orientation.Horizontal) {
                            anchorMode = 0;
                        } else {
                            anchorMode = 1;
                        }
                    } else {
                        anchorMode = 1;
                    }
                    long anchor;
                    if (anchorMode == 1) {
                        anchor = PackedOffset.minus(itemEnd, reorderState.contentOffset);
                    } else {
                        if (anchorMode != 0) {
                            throw new NoBranchException(0);
                        }
                        anchor = PackedOffset.plus(itemStart, reorderState.contentOffset);
                    }
                    // Shifts the anchor back by the list's before-content padding along the scroll
                    // axis, so distances are measured in the same frame as the span.
                    long paddingOffset = ViewUtilsKt.orientedConstraints(reorderState.orientation(), -((ListLayoutState) holder.getLayout().backingList).beforeContentPadding);
                    long position = PackedOffset.plus(anchor, Offsets.fromInts((int) (paddingOffset >> 32), (int) (paddingOffset & 0xffffffffL)));
                    // Both distances are clamped at 0, so an item dragged past an edge counts as
                    // sitting on it.
                    float distanceToStart = RangeUtils.coerceAtLeast(ViewUtilsKt.selectAxisSize(position, reorderState.orientation()) - span.start, 0.0F);
                    float axisPosition = ViewUtilsKt.selectAxisSize(position, reorderState.orientation());
                    float distanceToEnd = RangeUtils.coerceAtLeast(span.end - axisPosition, 0.0F);
                    float threshold = reorderState.threshold;
                    ScrollFlingController flingController = reorderState.flingController;
                    boolean scrolling;
                    // Auto-scroll faster the closer the dragged item gets to an edge
                    if (distanceToStart < threshold) {
                        // Speed is (1 - clamp((d + t) / 2t, 0, 1)) * 10. With t = 100: d = 0 gives
                        // 5, d = 50 gives 2.5, and d near 100 gives about 0. Nearer the edge means
                        // faster, with 5 as the most.
                        scrolling = flingController.tryEnqueue(ScrollDirection.BACKWARD, (1 - RangeUtils.coerceIn((distanceToStart + threshold) / (threshold * 2), 0.0F, 1.0F)) * 10,
                                new ReorderLambda(reorderState, 2), new NavigateHistory(reorderState, null));
                    } else if (distanceToEnd < threshold) {
                        scrolling = flingController.tryEnqueue(ScrollDirection.FORWARD, (1 - RangeUtils.coerceIn((distanceToEnd + threshold) / (threshold * 2), 0.0F, 1.0F)) * 10,
                                new ReorderLambda(reorderState, 3), new ReorderAction(reorderState, null));
                    } else {
                        // Away from both edges, any running auto-scroll is stopped and this drag
                        // step counts as not scrolling.
                        StopScrollTask stopTask = new StopScrollTask(flingController, null);
                        CoroutineLauncher.launch(flingController.scope, null, null, stopTask, 3);
                        scrolling = false;
                    }
                    Mutex mutex = reorderState.mutex;
                    // tryLock does not wait. A drag event that arrives while the lock is held
                    // skips the swap check instead of queueing behind it.
                    if (mutex.tryLock(null)) {
                        Job job = flingController.currentJob;
                        // A swap is looked for only when no fling job is active and this step
                        // started no scroll, so items do not swap while the list is moving.
                        if ((job == null || !job.isActive()) && !scrolling) {
                            ViewportSize findItem = ReorderState.findItem(reorderState, RectUtils.fromCorners(itemStart, itemEnd), holder.getLayout().getVisibleItemsInfo(), null, new LambdaDispatcher3(19, draggingItem), 4);
                            if (findItem != null) {
                                PairUpdater pairUpdater = new PairUpdater(null, draggingItem, findItem, reorderState);
                                CoroutineLauncher.launch(reorderState.scope, null, null, pairUpdater, 3);
                            }
                        }
                        // The unlock runs only on the path where tryLock succeeded, matching each
                        // lock with exactly one unlock.
                        mutex.unlock(null);
                    }
                }
                return Unit.INSTANCE;
            }
            // case 15: moved to FunctionDispatcher2LibraryCopies.java (kotlinx.coroutines' SafeCollector.checkContext fold)
            case 16: {
                float floatValue2 = ((Float) obj).floatValue();
                float floatValue3 = ((Float) obj2).floatValue();
                ScrollController scrollController = (ScrollController) this.target;
                // The scroll runs in its own coroutine. TRUE is returned right away, before any
                // scrolling has happened.
                CoroutineLauncher.launch(scrollController.getScope(), null, null, new ScrollAction(scrollController, floatValue2, floatValue3, null), 3);
                return Boolean.TRUE;
            }
            case 17: {
                CallbackHolder callbackHolder = (CallbackHolder) obj;
                Context context2 = (Context) obj2;
                StateHolder stateHolder = (StateHolder) this.target;
                AuthCallbackResult authCallbackResult = stateHolder.result();
                // Without a result, both the annotated text and the text range are passed as null.
                AnnotatedString modifierSet = authCallbackResult != null ? (AnnotatedString) authCallbackResult.modifier : null;
                TextRange textRange = null;
                if (authCallbackResult != null) {
                    textRange = (TextRange) authCallbackResult.value;
                }
                ClassifierConfig.configure(callbackHolder, context2, false, modifierSet, textRange, stateHolder.options, new BranchLambda(stateHolder, 7, context2));
                return Unit.INSTANCE;
            }
            // case 18: moved to FunctionDispatcher2LibraryCopies.java (foundation's SelectionRegistrarImpl.sort comparator)
            // case 19: moved to FunctionDispatcher2LibraryCopies.java (runtime's snapshotFlow apply observer)
            // case 20: moved to FunctionDispatcher2LibraryCopies.java (runtime's SnapshotStateObserver apply observer)
            case 22: {
                String str19 = (String) obj;
                String str20 = (String) obj2;
                AppUtilsKt.checkParameterNotNull(str19, "providerId");
                AppUtilsKt.checkParameterNotNull(str20, "modelId");
                // Both ids are null-checked before the lookup; a null id throws instead of
                // reaching the target.
                return ((AnimHolder) this.target).lookup(str19, str20);
            }
            // Builds an agent run request from a workflow node. Template values are resolved
            // against the node context, then a model provider and prompts are chosen.
            case 23: {
                ActionParams actionParams = (ActionParams) obj;
                NodeContext nodeContext = (NodeContext) obj2;
                AppUtilsKt.checkParameterNotNull(actionParams, "node");
                AppUtilsKt.checkParameterNotNull(nodeContext, "ctx");
                MemoryDao memoryDao = (MemoryDao) this.target;
                Regex templatePattern = TemplateResolver.PATTERN;
                LinkedHashMap resolveAll = TemplateResolver.resolveAll(actionParams.values, nodeContext);
                String str21 = (String) resolveAll.get("providerId");
                // A missing or blank providerId or modelId stops the build with an
                // IllegalStateException, before any provider lookup.
                if (str21 == null || StringUtils.isBlank(str21)) {
                    throw new IllegalStateException("v1: providerId not specified");
                }
                String str22 = (String) resolveAll.get("modelId");
                if (str22 == null || StringUtils.isBlank(str22)) {
                    throw new IllegalStateException("v1: modelId not specified");
                }
                // The provider comes from the resolver function given the two ids. A null result
                // names both ids in the exception message.
                AgentRequest contextValue = (AgentRequest) ((FunctionDispatcher2) memoryDao.resolver).invoke(str21, str22);
                if (contextValue == null) {
                    throw new IllegalStateException("v1: provider not found (providerId=" + str21 + ", modelId=" + str22 + ")");
                }
                MessageRole role = MessageRole.USER;
                String prompt = (String) resolveAll.get("prompt");
                LLMMessage llmMessage = new LLMMessage(role, prompt == null ? "" : prompt, null, null, null, null, null, 124);
                List list2 = ListFactory2.listOf(llmMessage);
                // The builder's message list is cleared and then holds only the single user
                // message. A missing prompt is sent as "".
                ArrayList messages = ((HeadersBuilder) memoryDao.builder).messages;
                messages.clear();
                messages.addAll(list2);
                Object expanded;
                try {
                    BranchLambda enricher = (BranchLambda) memoryDao.enricher;
                    String promptArg = (String) resolveAll.get("prompt");
                    expanded = (String) enricher.invoke(promptArg == null ? "" : promptArg);
                } catch (Throwable th) {
                    // Any Throwable from the enricher becomes a failure value, which is then
                    // treated as no enrichment rather than ending the build.
                    expanded = ResultUtils.createFailure(th);
                }
                String str23 = (String) (expanded instanceof Failure ? null : expanded);
                String str24 = (String) resolveAll.get("systemPrompt");
                if (str24 == null) {
                    str24 = "";
                }
                if (StringUtils.isBlank(str24)) {
                    str24 = null;
                }
                String extraPrompt = null;
                if (str23 != null && !StringUtils.isBlank(str23)) {
                    extraPrompt = str23;
                }
                // Blank parts are dropped before joining with a blank line. "Be brief" with an
                // empty enrichment gives "Be brief"; both blank gives "".
                String joinToString = CollectionUtils.joinToString(ArrayHelpers.listOfNotNull(new String[]{str24, extraPrompt}), "\n\n", null, null, null, 62);
                List list3 = CollectionUtils.toList(messages);
                EmptyList emptyList = EmptyList.INSTANCE;
                ArrayList availableTools = ((AgentToolRunner) ((ToolDispatcher) memoryDao.registry).value).availableTools;
                // Reasoning is off and the tool list is the registry's available tools.
                ThinkingLevel thinking = ThinkingLevel.OFF;
                String str25 = (String) resolveAll.get("prompt");
                RunState runState = TeamUtils.newRunState(str25 != null ? str25 : "");
                ToolDispatcher router = (ToolDispatcher) memoryDao.router;
                TelemetryEvent telemetry = (TelemetryEvent) memoryDao.telemetry;
                String callId = (String) memoryDao.callId;
                LicenseContext license = (LicenseContext) router.value;
                return new AgentRunRequest(callId, list3, joinToString, contextValue, emptyList, null, availableTools, thinking, 0, null, runState, null, null, null, null, license, null,
                        telemetry, null, 3536416);
            }
            // case 24: moved to FunctionDispatcher2LibraryCopies.java (foundation-layout's WrapContentElement.width lambda)
            // case 25: moved to FunctionDispatcher2LibraryCopies.java (foundation-layout's WrapContentElement.height lambda)
            // default: moved to FunctionDispatcher2LibraryCopies.java (foundation-layout's WrapContentElement.size lambda)
            default:
                // Kinds 0, 5, 12, 13, 15, 18 to 21, 24 and 25, and any value outside 0 to 25, end
                // here and throw.
                throw new IllegalStateException("FunctionDispatcher2 kind " + this.kind + " is in FunctionDispatcher2LibraryCopies");
        }
    }

    /**
     * Fixes kind 6 and stores timeoutHandle as the target. Case 6 reads the content to run from
     * that target.
     */
    public FunctionDispatcher2Other(TimeoutHandle timeoutHandle, AnimatedScope animatedScope) {
        this.kind = 6;
        this.target = timeoutHandle;
    }
}
