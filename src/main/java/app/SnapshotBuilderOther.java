// Members of SnapshotBuilder (app/SnapshotBuilder.java) that wait for classes still missing or out of the build. They
// belong to SnapshotBuilder and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// missing or out-of-build classes / members per member (TextLayoutKey = ImageVector, AuthCallbackResult = kotlin.Pair,
// NullaryFunction = Function0, UiComposer = Composer, Modifier2 = Modifier per MAP.tsv; the rest need project classes):
//   cachedAltIcon: TextLayoutKey
//   cachedFallbackIcon: TextLayoutKey
//   cachedPlaceholderIcon: TextLayoutKey
//   cachedSearchIcon: TextLayoutKey
//   cachedSettingsIcon: TextLayoutKey
//   cachedShieldIcon: TextLayoutKey
//   packFloats: GraphicsMath
//   applyAlpha: Modifier2, a_2
//   scaleLength: Color2
//   setLocaleSpan: LocaleSettings
//   findFirstPlacedItem: AccessibilityAction, ConfigHolder, ConfigKeys, LayoutResult, SemanticsKey2
//   moveGapRange: EmptyList, GroupBuffer, GroupSourceInfo, Preconditions3
//   buildPhotoPickerRequest: AssetPack3, ImageAndVideoType, InsetsBoundsFactory, LayoutTokens, PhotoPickerType
//   parseSearchHits: EmptyList, IntProgressionIterator, IntRangeIterator, IntSpan
//   directorySize: FilterIterator, FilteringSequence, SelectorMapper
//   toProviderConfigSnapshot: Failure, FallbackStrategy, ImageEndpointMode, ResultWrapper, RoutingStrategy, SortComparator, ThinkingLevel, constructor ProviderConfigSnapshot in class app.core.ProviderConfigSnapshot cannot be applied to given types;, entries, groups, loopIds, meta, no suitable method found for serializer
//   logStreamPerf: Logger3, appendLong, builderWithLong
//   runSuspendWithReceiver: BinaryFunction, CancellableResult, ColorConverter2, CoroutineSingletons, ResumableFrame, SkillUiUtils
//   getSearchIcon: Color2, ImageVectorBuilder, SolidColorBrush, StrokeDefaults, TextLayoutKey
//   getSettingsIcon: Color2, ImageVectorBuilder, SolidColorBrush, StrokeDefaults, TextLayoutKey, lineAndClose
//   getShieldIcon: Color2, ImageVectorBuilder, SolidColorBrush, StrokeDefaults, TextLayoutKey
//   evaluatePlanCompletion: COMPLETED, CriterionKeys, CriterionResult, CriterionStatus, INCONCLUSIVE, MET, NOT_MET, PlanProgress, PlanStep, SKIPPED, StepLabel, SuccessCriterion, UnmatchedBranchException, VerificationState, pendingDecisions, stale, wrapInt
//   startThread: BlockThread, NullaryFunction
//   roleClassName: RoleCodes
//   dispatchOffsetMotionEvent: PointerEventWrapper
//   BreadcrumbBar: AppIcons, BinaryFunction, CollectionOverflow, ColorScheme2, ColorSchemes, ColumnPolicy, EmptySlot, IndexCallback, LayoutTokens, LocalValues, ModeCallback, Modifier2, ModifierRoot, Modifiers, NodeConstructor, NodeUpdater, NullaryFunction, QuadRestart, RestartScope, RowPolicy, ScrollPosition, ScrollToEndTask, TextLayoutKey, UiComposer, VerticalAlign, a_2, c, rectShape
//   BreadcrumbItem: ColorScheme2, ColorSchemes, FlagRestart, Modifier2, ModifierRoot, NullaryFunction, RestartScope, TextStyle2, Typography2, UiComposer, a_2
//   SettingsRow: ColumnPolicy, LayoutTokens, LocalValues, Modifier2, ModifierRoot, Modifiers, NodeConstructor, NodeUpdater, NullaryFunction, RestartScope, RowPolicy, ToggleRestart, UiComposer, VerticalAlign, a_2, c
//   VerticalPager: Cancellable3, ComposableBlock, CompositionLocals2, DecaySpec, Decays, EmptySlot, FixedInsets, FlingBehavior2, FlingDefaults, Insets2, LayoutDirection2, LayoutTokens, Modifier2, NestedScrollConnection2, Orientation2, OverscrollEffect2, PageSize2, PagerConnections, PagerProvider, PagerRestart, PagerState2, Pagers, RestartScope, SnapDefaults, SnapPosition, SnapProvider, SnapState, SpringSpec2, StatePagerProvider, UiComposer, VerticalAlign, e, spring
//   LoadingRow: ColorScheme2, ColorSchemes, LayoutTokens, LocalValues, Modifier2, ModifierRoot, Modifiers, NodeConstructor, NodeUpdater, RestartScope, RowPolicy, TextRestart, TextStyle2, Typography2, UiComposer, VerticalAlign, a_2, c
//   PendingRequestDialog: DialogContent, Dialogs2, IntRestart, NoOpAction, NullaryFunction, PendingRequests, RequestContent, RestartScope, UiComposer
//   RestoreProgressDialog: NullaryFunction, Resources2, RestartScope, RestoreProgress, RestoreRestart, RestoreStageContent, UiComposer
//   ProgressSheet: AcceptAll, ComposableBlock, EmptySlot, IgnoreDismiss, NullaryFunction, QuadRestart, RestartScope, SheetContent, SheetState2, Sheets, UiComposer
//   RestorePickerScreen: BinaryFunction, ComposableBlock, DownloadState, EmptyList, EmptySlot, FunctionRef, LoadSourceTask, MethodReference2, MutableValue, NullaryFunction, PickedBackup, PickedTask, PickerContent, PickerRestart, ReadValue, RestartScope, RestoreProgress, RestoreSource, RestoreViewModel, UiComposer, UnitValue, ViewModelDisposer
//   DownloadProgressDialog: DownloadContent, DownloadRestart, DownloadState, NullaryFunction, Resources2, RestartScope, UiComposer
// findHolderByNodeId, resolveSpanSize, setForegroundColorSpan, setTextSizeSpan and caretOffset, copies of Compose library
// code, stand in SnapshotBuilderLibraryCopies.java.
package app;
import com.priviren.app.data.model.FallbackStrategy;
import com.priviren.app.data.model.RoutingStrategy;
import com.priviren.app.data.model.ImageEndpointMode;
import com.priviren.app.data.model.ThinkingLevel;
import app.core.Color2;
import app.core.LayoutTokens;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.node.LayoutNode;
import kotlinx.coroutines.CompletedExceptionally;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import app.core.HeadersBuilder;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.core.ArrayUtils;
import app.core.BackupUtils;
import app.core.CapabilityHit;
import app.core.Checks;
import app.core.Closeables;
import app.core.CollectionSizes;
import app.core.CollectionUtils;
import app.core.Columns;
import app.core.ComposeSupport;
import app.core.Dividers;
import app.core.Effects;
import app.core.FileUtils;
import app.core.FormatUtils;
import app.core.IconView;
import app.core.LineSequences;
import app.core.Lists;
import app.core.LocaleKey;
import app.core.Location;
import app.core.MapUtils;
import app.core.ModelOverrides;
import app.core.PendingRequest;
import app.core.ProcessResult;
import app.core.ProviderConfigSnapshot;
import app.core.RangeUtils;
import app.core.Rows;
import app.core.ScheduledTask;
import app.core.Sentinel2;
import app.core.SizeUnit;
import app.core.SpanArrays;
import app.core.StepState;
import app.core.StringBuilders;
import app.core.StringUtils;
import app.core.StringUtils2;
import app.core.TaskState;
import app.core.TeamAuditLogger;
import app.core.TeamRoomStore;
import app.core.UnaryFunction;
import app.core.SettingsWidgets;
import app.core.ModelConfig;
import app.core.Strings;
import app.core.ModelEntry3;
import app.core.ModelGroup;
import app.core.ProviderConfig;
import app.core.ProviderInstance;
import app.core.ProviderKind;
import app.core.ProviderType;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;

import com.priviren.app.R;
import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderConfigMetaEntity;
import com.priviren.app.data.db.ProviderInstanceEntity;
import com.priviren.app.data.db.ProviderModelEntryEntity;
import com.priviren.app.data.db.ProviderModelGroupEntity;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import static app.SnapshotBuilder.*;
import androidx.compose.ui.semantics.AccessibilityAction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgressionIterator;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Holds only static members; the icon getters below read and write SnapshotBuilder's cache fields
 * of the same names, and the remaining methods take all their state from arguments or shared
 * statics.
 */
public abstract class SnapshotBuilderOther {
    public static ImageVector cachedAltIcon;
    public static ImageVector cachedFallbackIcon;
    public static ImageVector cachedPlaceholderIcon;
    public static ImageVector cachedSearchIcon;
    public static ImageVector cachedSettingsIcon;
    /**
     * Packs v1's raw IEEE bits into the high 32 bits and v2's into the low 32; v2 is masked so a
     * negative float's sign extension cannot overwrite v1. Example: packFloats(1f, 2f) gives
     * 0x3F80000040000000.
     */
    public static final long packFloats(float v1, float v2) {
        int defaultValue = GraphicsMath.defaultValue;
        return (((long) Float.floatToRawIntBits(v1)) << 32)
                | (Float.floatToRawIntBits(v2) & 0xFFFFFFFFL);
    }
    /**
     * Returns the modifier with a rotate of alpha degrees chained on, or the very same modifier
     * when alpha is exactly 0, so no extra element is added for zero.
     */
    public static final androidx.compose.ui.Modifier applyAlpha(androidx.compose.ui.Modifier $this, float alpha) {
        return (alpha != 0.0f)
                ? androidx.compose.ui.draw.RotateKt.rotate($this, alpha)
                : $this;
    }
    /**
     * A NaN factor or one of 1 or more returns the value unchanged; otherwise its alpha is
     * multiplied by factor, so alpha 0.8 with factor 0.5 becomes 0.4. This path can only lower
     * alpha, never raise it.
     */
    public static final long scaleLength(long $this, float factor) {
        return (Float.isNaN(factor) || factor >= 1.0f)
                ? $this : Color2.withAlpha($this, Color2.alpha($this) * factor);
    }
    /**
     * Null settings add no span. Otherwise each LocaleKey's locale is collected in list order into
     * one LocaleList, and a single LocaleSpan covers [start, end), so the first locale has the
     * highest priority.
     */
    public static final void setLocaleSpan(Spannable s, LocaleSettings locales, int start, int end) {
        if (locales == null) {
            return;
        }
        // The capacity is only a starting size taken from sizeOrDefault with 10 as the fallback;
        // the list grows past it as needed.
        ArrayList dest = new ArrayList(CollectionSizes.sizeOrDefault(locales, 10));

        for (LocaleKey key : (List<LocaleKey>) locales.items) {
            dest.add(key.locale);
        }

        Locale[] result = (Locale[]) dest.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(result, result.length);
        LocaleList localeList = new LocaleList(copy);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the range stays
        // outside the locale span.
        s.setSpan(new LocaleSpan(localeList), start, end, 33);
    }
    /**
     * Looks up the action stored under BOUND_KEY in the shared semantics values and, when it
     * carries a function, calls it with an empty list for it to fill. A true result returns the
     * list's first element as a TextLayoutResult; a missing key, a null function or a false result
     * all give null.
     */
    public static final TextLayoutResult findFirstPlacedItem(ConfigHolder sharedVars) {
        List result = new ArrayList();

        SemanticsKey2 boundKey = ConfigKeys.BOUND_KEY;
        AccessibilityAction boundAction = (AccessibilityAction) sharedVars.values.getOrNull(boundKey);

        TextLayoutResult item = null;
        if (boundAction != null) {
            UnaryFunction function = (UnaryFunction) boundAction.action;
            if (function != null && (Boolean) function.invoke(result)) {
                // Relies on the function having added at least one element whenever it returns
                // true; with an empty list get(0) would throw IndexOutOfBoundsException.
                item = (TextLayoutResult) result.get(0);
            }
        }

        return item;
    }
    /**
     * Moves the group at start, with its descendants, slots and anchors, from this buffer into
     * newBuffer at newBuffer.currentGroup. Group records are five ints each: offset 1 is the info
     * word, 2 the parent and 4 the data anchor. After copying, parents and anchors are rebased to
     * the new positions, the source copy is removed when trimIfEmpty is set, and the moved anchors
     * are returned.
     */
    public static List moveGapRange(GroupBuffer $this, int start, GroupBuffer newBuffer,
                                    boolean forcePlaceholder, boolean movePlaceholders,
                                    boolean trimIfEmpty) {
        // rangeEnd is the number of groups moved. Example: start 4 with a size of 3 moves groups
        // 4, 5 and 6, and afterRange is 7.
        int rangeEnd = $this.groupSize(start);
        int afterRange = start + rangeEnd;
        int sourceIndex = $this.dataIndex(start);
        int nodeEnd = $this.dataIndex(afterRange);

        // sourceIndex and nodeEnd bracket the range's slots, so groupSize here is a slot count,
        // not a group count.
        int groupSize = nodeEnd - sourceIndex;
        // Captured before anything moves: whether the start group's info word has any bit of
        // 0xc000000 set. The new parent is marked at the end only in that case.
        boolean hadPlaceholdersBefore = start >= 0
                && ($this.groups[$this.groupIndexToAddress(start) * 5 + 1] & 0xc000000) != 0;

        // Room for rangeEnd group records and groupSize slots is opened in newBuffer at its
        // current position before anything is copied into it.
        newBuffer.insertGroups(rangeEnd);
        newBuffer.insertSlots(groupSize, newBuffer.currentGroup);

        // Both source gaps are pushed past the range first so its records and slots lie contiguous
        // and each can be copied in one block.
        if ($this.groupGapStart < afterRange) {
            $this.moveGroupGapTo(afterRange);
        }
        if ($this.slotsGapStart < nodeEnd) {
            $this.moveSlotGapTo(nodeEnd, afterRange);
        }

        int[] destData = newBuffer.groups;
        int firstGroup = newBuffer.currentGroup;
        int firstAddress = firstGroup * 5;
        // Records are five ints each, so the copy spans ints start*5 up to afterRange*5 into the
        // destination at firstGroup*5. Example: start 4 and afterRange 7 copy ints 20 to 34.
        ArrayUtils.copyInto($this.groups, destData, firstAddress, start * 5, afterRange * 5);

        Object[] slots = newBuffer.slots;
        int destSlots = newBuffer.currentSlot;
        System.arraycopy($this.slots, sourceIndex, slots, destSlots, groupSize);

        int parent = newBuffer.parent;
        // Only the first moved group is pointed at newBuffer.parent; the groups nested under it
        // keep their relative parents and are shifted by parentDelta in the loop.
        destData[firstAddress + 2] = parent;

        // parentDelta is the shift from old to new positions, for example a move from index 4 to
        // index 10 adds 6 to each inner parent and to every moved anchor.
        int parentDelta = firstGroup - start;
        int rangeLimit = firstGroup + rangeEnd;
        // slotBaseOffset maps the copied groups' old data indexes onto the slots' new place in
        // newBuffer.
        int slotBaseOffset = destSlots - newBuffer.dataIndexOf(destData, firstGroup);
        int gapOwner = newBuffer.slotsGapOwner;
        int gapLength = newBuffer.slotsGapLen;
        int dataCapacity = slots.length;

        // Rewrites each moved group's data anchor for its new slot index. If gapOwner is below the
        // range every group gets gapStart 0; otherwise each gets newBuffer's slot gap start, and
        // when gapOwner sits inside the range it is pushed along one group at a time so it ends at
        // rangeLimit.
        for (int group = firstGroup; group < rangeLimit; group++) {
            if (group != firstGroup) {
                destData[group * 5 + 2] += parentDelta;
            }

            int neededSlots = newBuffer.dataIndexOf(destData, group) + slotBaseOffset;
            int gapStart;
            if (gapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = newBuffer.slotsGapStart;
            }

            destData[group * 5 + 4] = GroupBuffer.dataAnchorFor(neededSlots, gapStart, gapLength, dataCapacity);
            if (group == gapOwner) {
                gapOwner++;
            }
        }

        // The advanced gap owner is written back so later anchor calculations in newBuffer see
        // where the gap now belongs.
        newBuffer.slotsGapOwner = gapOwner;

        // moveSrcStart and moveSrcEnd bound the anchors that fall inside the moved range in the
        // source's anchor list; equal bounds mean no anchor moves.
        int moveSrcStart = SpanArrays.findInsertionIndex($this.anchors, start, $this.capacity());
        int moveSrcEnd = SpanArrays.findInsertionIndex($this.anchors, afterRange, $this.capacity());

        List keysToMove;
        if (moveSrcStart < moveSrcEnd) {
            ArrayList spansToMove = $this.anchors;
            ArrayList moved = new ArrayList(moveSrcEnd - moveSrcStart);
            keysToMove = moved;

            // Each anchor object is reused rather than recreated: its index is shifted by
            // parentDelta, then it is inserted into newBuffer's list at the current group's
            // position, so anything holding the anchor follows the move.
            for (int i = moveSrcStart; i < moveSrcEnd; i++) {
                Location location = (Location) spansToMove.get(i);
                location.index += parentDelta;
                moved.add(location);
            }

            int insertAt = SpanArrays.findInsertionIndex(newBuffer.anchors,
                    newBuffer.currentGroup, newBuffer.capacity());
            newBuffer.anchors.addAll(insertAt, keysToMove);

            // Clearing the subList view removes those anchors from the source list in place.
            spansToMove.subList(moveSrcStart, moveSrcEnd).clear();
        } else {
            keysToMove = EmptyList.INSTANCE;
        }

        if (!keysToMove.isEmpty()) {
            HashMap keys = $this.sourceInfos;
            HashMap newKeys = newBuffer.sourceInfos;
            if (keys != null && newKeys != null) {
                int size = keysToMove.size();
                for (int i = 0; i < size; i++) {
                    GroupSourceInfo info = (GroupSourceInfo) keys.get((Location) keysToMove.get(i));
                }
            }
        }

        int previousParent = newBuffer.parent;
        // newBuffer's parent is set back to the value captured before the copy.
        newBuffer.restoreParent(parent);

        int parentAddress = $this.parentIndexOf($this.groups, start);
        boolean removedAnchors;

        // With trimIfEmpty false the source is left as it was, so the range then exists in both
        // buffers. With forcePlaceholder the source walks to start, entering the parent group when
        // there is one, and removes that one group; otherwise the groups and their slots are
        // removed by index.
        if (!trimIfEmpty) {
            removedAnchors = false;
        } else if (forcePlaceholder) {
            boolean hasParent = parentAddress >= 0;
            if (hasParent) {
                // Opening the parent and then advancing to start lets removeGroup run inside the
                // right group; the skip and end calls below close both groups again in reverse
                // order.
                $this.startGroup();
                $this.advanceBy(parentAddress - $this.currentGroup);
                $this.startGroup();
            }
            $this.advanceBy(start - $this.currentGroup);
            removedAnchors = $this.removeGroup();
            if (hasParent) {
                $this.skipToGroupEnd();
                $this.endGroup();
                $this.skipToGroupEnd();
                $this.endGroup();
            }
        } else {
            removedAnchors = $this.removeGroups(start, rangeEnd);
            $this.removeSlots(sourceIndex, groupSize, start - 1);
        }

        // The in-range anchors were already moved out above, so any removal that still reports
        // dropped anchors fails through Preconditions3.fail.
        if (removedAnchors) {
            Preconditions3.fail("Unexpectedly removed anchors");
        }

        int parentCount = newBuffer.nodeCount;
        int groupInfo = destData[firstAddress + 1];
        // The moved root adds to newBuffer's node count: 1 when bit 0x40000000 of its info word is
        // set, otherwise the low 26 bits (mask 0x3ffffff). Example: an info word of 3 adds 3
        // nodes.
        newBuffer.nodeCount = parentCount + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 0x3ffffff);
        // movePlaceholders leaves newBuffer's cursor just past the inserted groups and slots;
        // without it the cursor stays on the first moved group.
        if (movePlaceholders) {
            newBuffer.currentGroup = rangeLimit;
            newBuffer.currentSlot = destSlots + groupSize;
        }
        if (hadPlaceholdersBefore) {
            newBuffer.markGroup(parent);
        }

        // Returns the moved anchors, already re-indexed, or the shared empty list when none lay in
        // the range.
        return keysToMove;
    }
    /**
     * Builds a photo picker request for the given media type. maxCount is MediaStore's pick-images
     * limit on API 33 and above, or on API 30 to 32 when extensionVersion() is 2 or more, and
     * Integer.MAX_VALUE on anything older; it is stored in the retries field.
     */
    public static AssetPack3 buildPhotoPickerRequest(PhotoPickerType type) {
        ImageAndVideoType mimeTypes = ImageAndVideoType.INSTANCE;
        int sdk = Build.VERSION.SDK_INT;
        int maxCount = (sdk >= 33
                || sdk >= 30 && InsetsBoundsFactory.extensionVersion() >= 2)
                ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
        LayoutTokens callback = LayoutTokens.shared;
        if (sdk >= 33 || (sdk >= 30 && InsetsBoundsFactory.extensionVersion() >= 2)) {
            MediaStore.getPickImagesMaxLimit();
        }
        AssetPack3 result = new AssetPack3();
        result.request = mimeTypes;
        if (sdk >= 33 || (sdk >= 30 && InsetsBoundsFactory.extensionVersion() >= 2)) {
            MediaStore.getPickImagesMaxLimit();
        }
        // From here the request field holds type, cancelled starts false and the callback is the
        // shared LayoutTokens instance.
        result.request = type;
        result.retries = maxCount;
        result.cancelled = false;
        result.callback = callback;
        return result;
    }
    /**
     * Reads the array stored under key; a missing key or a value that is not an array gives the
     * shared empty list. Each object element becomes a CapabilityHit whose tag, word and snippet
     * default to empty strings, and non-object elements are dropped. Hits with both tag and word
     * empty are then removed, so an element carrying only a snippet is dropped while one with just
     * a word is kept.
     */
    public static final List parseSearchHits(String key, JSONObject json) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return EmptyList.INSTANCE;
        }

        IntSpan indices = RangeUtils.until(0, array.length());
        Collection hits = new ArrayList();
        Iterator it = indices.iterator();

        // Walks indices 0 until length, so an empty array gives an empty list rather than the
        // shared empty instance.
        while (((IntRangeIterator) it).hasMore) {
            int idx = ((IntProgressionIterator) it).nextInt();
            JSONObject obj = array.optJSONObject(idx);
            Object hit = null;
            if (obj != null) {
                String tag = obj.optString("tag", "");
                String word = obj.optString("word", "");
                String snippet = obj.optString("snippet", "");
                hit = new CapabilityHit(tag, word, snippet);
            }
            if (hit != null) {
                hits.add(hit);
            }
        }

        Iterable result = (Iterable) hits;
        Collection filtered = new ArrayList();
        for (Object obj_ : result) {
            CapabilityHit capabilityHit = (CapabilityHit) obj_;
            if (capabilityHit.tag.length() > 0 || capabilityHit.word.length() > 0) {
                filtered.add(obj_);
            }
        }

        return (List) filtered;
    }
    /**
     * Returns 0 for anything that is not a directory, including a path that does not exist.
     * Otherwise it walks the tree and sums length() over every entry the SelectorMapper(18)
     * predicate accepts.
     */
    public static long directorySize(File directory) {
        if (!directory.isDirectory()) {
            return 0L;
        }
        FilteringSequence filtered = LineSequences.filter(FileUtils.walk(directory), new SelectorMapper(18));
        long total = 0L;
        FilterIterator it = new FilterIterator(filtered);
        while (it.hasNext()) {
            // File.length() gives 0 for a file removed between the walk and this read, so such an
            // entry adds nothing instead of failing.
            total += ((File) it.next()).length();
        }
        return total;
    }
    /**
     * Turns stored provider rows into one snapshot: instances, model entries and groups keep their
     * source order, the loop ids of kind entry and group are sorted by their comparators and
     * reduced to target ids, and five default group ids come from the meta key-value rows.
     * Required enum columns go through valueOf and abort on an unknown name; the optional image
     * endpoint and thinking level columns fall back instead.
     */
    public static final ProviderConfigSnapshot toProviderConfigSnapshot(
            ProviderConfig config, Json json) {
        Iterable instances = config.instances;
        Collection instanceConfigs = new ArrayList(CollectionSizes.sizeOrDefault(instances, 10));
        Iterator iterator = instances.iterator();

        while (iterator.hasNext()) {
            ProviderInstanceEntity entity = (ProviderInstanceEntity) iterator.next();
            String id = entity.getId();
            String label = entity.getLabel();
            // valueOf throws on a name that matches no constant, or on null, so one bad
            // providerType or credentialType row stops the whole conversion.
            ProviderKind providerType = ProviderKind.valueOf(entity.getProviderType());
            ProviderType credentialType = ProviderType.valueOf(entity.getCredentialType());

            String imageEndpointMode = entity.getImageEndpointMode();
            // A null mode column gives auto, and a name that fails to parse also ends as auto
            // because the captured failure is replaced by null.
            ImageEndpointMode modeMode = ImageEndpointMode.auto;
            if (imageEndpointMode != null) {
                Object parsed;
                try {
                    parsed = ImageEndpointMode.valueOf(imageEndpointMode);
                } catch (Throwable e) {
                    parsed = ComposeSupport.toFailure(e);
                }
                if (parsed instanceof Failure) {
                    parsed = null;
                }
                modeMode = (ImageEndpointMode) parsed;
                if (modeMode == null) {
                    modeMode = ImageEndpointMode.auto;
                }
            }

            // Unlike the mode above, the resolved mode has no default: it stays null both when the
            // column is null and when its name cannot be parsed.
            ImageEndpointMode resolvedMode = null;
            String resolvedRaw = entity.getImageEndpointResolved();
            if (resolvedRaw != null) {
                Object parsed;
                try {
                    parsed = ImageEndpointMode.valueOf(resolvedRaw);
                } catch (Throwable e) {
                    parsed = ComposeSupport.toFailure(e);
                }
                if (parsed instanceof Failure) {
                    parsed = null;
                }
                resolvedMode = (ImageEndpointMode) parsed;
            }

            // Stored integers become booleans by != 0, so any nonzero value, not just 1, counts as
            // true.
            instanceConfigs.add(new ProviderInstance(
                    id,
                    label,
                    providerType,
                    credentialType,
                    entity.isEnabled() != 0,
                    entity.getCreatedAt(),
                    entity.getCustomBaseURL(),
                    entity.getAppendV1Suffix() != 0,
                    entity.getCustomUserAgent(),
                    entity.getUseResponsesAPI() != 0,
                    modeMode,
                    resolvedMode,
                    entity.getAzureMode() != 0,
                    entity.getRisEnabled() != 0,
                    entity.getRisPublicKeys()));
        }

        List instanceList = CollectionUtils.toMutableList((Collection) instanceConfigs);

        Iterable modelEntries = config.entries;
        Collection modelConfigs = new ArrayList(CollectionSizes.sizeOrDefault(modelEntries, 10));
        // Each entry's base model JSON is decoded with the passed Json instance; a malformed
        // document throws from decodeFromString and stops the conversion.
        for (ProviderModelEntryEntity entity : (Iterable<ProviderModelEntryEntity>) modelEntries) {
            ModelConfig modelConfig = (ModelConfig) json.decodeFromString(
                    (DeserializationStrategy) ModelConfig.Companion.serializer(),
                    entity.getBaseModelJson());

            String overridesJson = entity.getOverridesJson();
            ModelOverrides overrides;
            // A null overrides column, or a document that decodes to null, gives an overrides
            // object built with every value null.
            if (overridesJson == null) {
                overrides = new ModelOverrides(null, null, null, null, null, null, 127);
            } else {
                KSerializer overridesSerializer = (KSerializer) ModelOverrides.Companion.serializer();
                Object decoded = json.decodeFromString(
                        (DeserializationStrategy) overridesSerializer, overridesJson);
                overrides = (ModelOverrides) decoded;
                if (decoded == null) {
                    overrides = new ModelOverrides(null, null, null, null, null, null, 127);
                }
            }

            modelConfigs.add(new ModelEntry3(
                    entity.getProviderInstanceId(),
                    modelConfig,
                    overrides,
                    entity.isCustom() != 0,
                    entity.isHidden() != 0,
                    entity.getId(),
                    entity.getUserModifiedAt()));
        }

        List modelConfigList = CollectionUtils.toMutableList((Collection) modelConfigs);

        // The list serializer for member ids is built once and reused for every group row.
        KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(
                (KSerializer) BuiltinSerializersKt.serializer(Sentinel2.INSTANCE));

        Iterable groups = config.groups;
        Collection groupConfigs = new ArrayList(CollectionSizes.sizeOrDefault(groups, 10));
        for (ProviderModelGroupEntity entity : (Iterable<ProviderModelGroupEntity>) groups) {
            String id = entity.getId();
            String name = entity.getName();
            List memberEntryIds = CollectionUtils.toMutableList((Collection)
                    json.decodeFromString((DeserializationStrategy) listSerializer,
                            entity.getMemberEntryIdsJson()));
            // Routing and fallback strategies are required; an unknown name throws from valueOf
            // and aborts the conversion.
            RoutingStrategy strategy = RoutingStrategy.valueOf(entity.getStrategy());
            FallbackStrategy fallbackStrategy = FallbackStrategy.valueOf(entity.getFallbackStrategy());

            // A null thinking level column stays null, but a name that valueOf rejects, for
            // example a misspelt one, becomes XHIGH rather than null.
            ThinkingLevel thinkingLevel = null;
            String thinkingRaw = entity.getDefaultThinkingLevel();
            if (thinkingRaw != null) {
                ThinkingLevel.Companion.getClass();
                Object parsed;
                try {
                    parsed = ThinkingLevel.valueOf(thinkingRaw);
                } catch (Throwable e) {
                    parsed = ComposeSupport.toFailure(e);
                }
                if (ResultWrapper.exceptionOrNull(parsed) != null) {
                    parsed = ThinkingLevel.XHIGH;
                }
                thinkingLevel = (ThinkingLevel) parsed;
            }

            groupConfigs.add(new ModelGroup(
                    id,
                    name,
                    memberEntryIds,
                    strategy,
                    fallbackStrategy,
                    thinkingLevel,
                    entity.getContextLimitTokens(),
                    entity.getLastContextLimitTokens()));
        }

        List groupList = CollectionUtils.toMutableList((Collection) groupConfigs);

        Iterable loopIds = config.loopIds;
        Collection loopEntries = new ArrayList();
        // Loop-id rows are split by kind: rows of kind entry here and rows of kind group below;
        // rows of any other kind are ignored. The same rows are scanned twice, once per kind.
        for (Object loopId : loopIds) {
            ProviderAgentLoopIdEntity entity = (ProviderAgentLoopIdEntity) loopId;
            if (Objects.equals(entity.getKind(), "entry")) {
                loopEntries.add(loopId);
            }
        }

        // Sorted before mapping, so the order of the entry id list comes from the comparator, not
        // from the stored row order.
        Iterable entryIds = CollectionUtils.sortedWith((Iterable) loopEntries,
                new SortComparator(22));
        Collection entryIdList = new ArrayList(CollectionSizes.sizeOrDefault(entryIds, 10));
        for (ProviderAgentLoopIdEntity entity : (Iterable<ProviderAgentLoopIdEntity>) entryIds) {
            entryIdList.add(entity.getTargetId());
        }
        List entryIdsList = CollectionUtils.toMutableList((Collection) entryIdList);

        Iterable groupLoopIds = config.loopIds;
        Collection groupLoopEntries = new ArrayList();
        for (Object loopId : groupLoopIds) {
            ProviderAgentLoopIdEntity entity = (ProviderAgentLoopIdEntity) loopId;
            if (Objects.equals(entity.getKind(), "group")) {
                groupLoopEntries.add(loopId);
            }
        }

        Iterable groupLoopIdsList = CollectionUtils.sortedWith((Iterable) groupLoopEntries,
                new SortComparator(23));
        Collection groupIdList = new ArrayList(CollectionSizes.sizeOrDefault(groupLoopIdsList, 10));
        for (ProviderAgentLoopIdEntity entity : (Iterable<ProviderAgentLoopIdEntity>) groupLoopIdsList) {
            groupIdList.add(entity.getTargetId());
        }
        List groupIds = CollectionUtils.toMutableList((Collection) groupIdList);

        Iterable metaEntries = config.meta;
        // The meta map is presized from the row count with a floor of 16; when two rows share a
        // key the later one wins.
        int capacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(metaEntries, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap metaMap = new LinkedHashMap(capacity);
        for (ProviderConfigMetaEntity entity : (Iterable<ProviderConfigMetaEntity>) metaEntries) {
            metaMap.put(entity.getKey(), entity.getValue());
        }

        // Each default group id is null when its meta key is absent from the rows.
        return new ProviderConfigSnapshot(
                instanceList,
                modelConfigList,
                groupList,
                (String) metaMap.get("default_primary_group_id"),
                (String) metaMap.get("default_sub_group_id"),
                (String) metaMap.get("voice_input_group_id"),
                (String) metaMap.get("voice_output_group_id"),
                (String) metaMap.get("vision_group_id"),
                entryIdsList,
                groupIds,
                1024);
    }
    /**
     * Logs one summary line for the turn that just ended and clears perfTrackingActive first, so a
     * second call before tracking starts again does nothing. Elapsed time comes from a
     * System.nanoTime delta, and the GC figures are deltas of runtime stats against baselines
     * taken elsewhere.
     */
    public static void logStreamPerf() {
        if (!perfTrackingActive) {
            return;
        }
        perfTrackingActive = false;
        long elapsedNanos = System.nanoTime() - turnStartNanos;
        // Integer division truncates, so 2,499,999 ns logs as 2 ms, and turnS below truncates
        // again from milliseconds.
        long elapsedMs = elapsedNanos / 1000000;
        long gcCount = readRuntimeStat("art.gc.gc-count") - gcCountBaseline;
        // Freed bytes are divided by 1,000,000, so the logged figure is decimal megabytes:
        // 2,500,000 bytes prints as 2.5.
        double gcFreedMb = (readRuntimeStat("art.gc.bytes-freed") - gcFreedBaseline) / 1000000.0;
        long totalTicks = turnTickCount;
        // Zero ticks give 0 instead of a division by zero. Example: a total of 9,000,000 over 3
        // ticks gives 3,000,000 / 1000 = 3000.
        long avgFlattenUs = totalTicks > 0 ? flattenTotalUs / totalTicks / 1000 : 0L;
        Logger3 logger = Logger3.instance;
        String sessionId = turnSessionId;
        long ticks = turnTickCount;
        long maxFlattenMs = flattenMaxNanos / 1000000;
        long frozenHits = frozenHitCount;
        int frozenRows = frozenRowCount;
        int liveRows = liveRowCount;
        // Locale.US fixes the decimal point, so the line reads the same whatever the device
        // locale.
        String gcFreedStr = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{gcFreedMb}, 1));
        long elapsedSeconds = elapsedMs / 1000;
        StringBuilder result = BackupUtils.builderWithLong("turn sid=", sessionId, ticks, " ticks=");
        BackupUtils.appendLong(result, " flattenAvgUs=", avgFlattenUs, " flattenMaxMs=");
        result.append(maxFlattenMs);
        BackupUtils.appendLong(result, " frozenHits=", frozenHits, "/");
        // rowsLast is frozen plus live rows, so 12 frozen and 3 live appear as
        // rowsLast=15(frozen=12,live=3), the closing parenthesis coming from the next label.
        result.append(ticks)
                .append(" rowsLast=")
                .append(frozenRows + liveRows)
                .append("(frozen=")
                .append(frozenRows)
                .append(",live=")
                .append(liveRows);
        BackupUtils.appendLong(result, ") gcCount=+", gcCount, " gcFreedMB=+");
        result.append(gcFreedStr)
                .append(" turnS=")
                .append(elapsedSeconds);
        logger.d("StreamPerf", result.toString());
    }
    /**
     * Starts function2 with frame2 as receiver and frame as continuation and turns its outcome
     * into a direct result. A value that completes at once is unwrapped and returned, an exception
     * thrown by the block or recorded on completion is rethrown, and COROUTINE_SUSPENDED comes
     * back when the block suspended or completion still waits for children.
     */
    public static final Object runSuspendWithReceiver(ResumableFrame resumableFrame,
                                                      ResumableFrame resumableFrame2, Function2 function2) {
        try {
            Object result;
            try {
                // checkArity runs inside the inner try, so anything it throws is handled like a
                // failure of the block itself.
                ColorConverter2.checkArity(2, function2);
                result = function2.invoke(resumableFrame2, resumableFrame);
            } catch (Throwable e) {
                // A throwing block becomes a CompletedExceptionally and goes through the same
                // completion path as a normal value.
                result = new CompletedExceptionally(e, false);
            }

            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object unwrapped = resumableFrame.completeWith(result);
                // When completeWith returns the waiting-children marker the result is not final
                // yet, and suspended is returned instead.
                if (unwrapped != SkillUiUtils.completingWaitingChildrenMarker) {
                    if (!(unwrapped instanceof CompletedExceptionally)) {
                        return SkillUiUtils.unwrapJsonWrapper(unwrapped);
                    }
                    throw ((CompletedExceptionally) unwrapped).cause;
                }
            }
            return suspended;
        } catch (Throwable e) {
            // Everything thrown on the completion path, including the rethrown cause above, passes
            // through rethrowUnchecked.
            throw rethrowUnchecked(e);
        }
    }
    /**
     * The first call builds the vector and stores it in SnapshotBuilder.cachedSearchIcon; every
     * later call returns that same instance without rebuilding.
     */
    public static final ImageVector getSearchIcon() {
        ImageVector cached = SnapshotBuilder.cachedSearchIcon;
        if (cached != null) {
            return cached;
        }
        // The four 24s are width, height and the viewport's two sides, so path coordinates below
        // are in a 24 by 24 space.
        ImageVector.Builder builder = UiCalls.imageVectorBuilder(
                "Filled.Search",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0,
                0,
                false,
                96);
        int fillType = StrokeDefaults.fillType;
        SolidColor brush = UiCalls.solidColor(Color2.black);
        // Path entries follow the builder calls in order, and each addTerminator ends a subpath;
        // inserting or swapping one call shifts every shape after it.
        HeadersBuilder path = new HeadersBuilder(2);
        path.addLineTo(15.5f, 14.0f);
        path.addHorizontalTo(-0.79f);
        path.addRelativeMoveTo(-0.28f, -0.27f);
        path.addAbsoluteCurveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        path.addAbsoluteCurveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        path.addReflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        path.addReflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        path.addCurveTo(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        path.addRelativeMoveTo(0.27f, 0.28f);
        path.addVerticalTo(0.79f);
        path.addRelativeMoveTo(5.0f, 4.99f);
        path.addMoveTo(20.49f, 19.0f);
        path.addRelativeMoveTo(-4.99f, -5.0f);
        path.addTerminator();
        path.addLineTo(9.5f, 14.0f);
        path.addAbsoluteCurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        path.addReflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        path.addReflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        path.addReflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        path.addTerminator();
        // The whole path list is added in one call with the black SolidColor brush; build() then
        // fixes the vector before it is cached.
        UiCalls.addPath(builder, path.entries, 0, "", brush, 1.0f, 1.0f, 1.0f,
                2, 1.0f, 14336);
        ImageVector icon = builder.build();
        SnapshotBuilder.cachedSearchIcon = icon;
        return icon;
    }
    /**
     * Same lazy pattern as getSearchIcon, caching in SnapshotBuilder.cachedSettingsIcon; the path
     * starts at (19.43, 12.98) through Strings.pathFrom.
     */
    public static final ImageVector getSettingsIcon() {
        ImageVector cached = SnapshotBuilder.cachedSettingsIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder(
                "Outlined.Settings",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0,
                0,
                false,
                96);
        int fillType = StrokeDefaults.fillType;
        SolidColor brush = UiCalls.solidColor(Color2.black);
        HeadersBuilder path = Strings.pathFrom(19.43f, 12.98f);
        path.addCurveTo(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f);
        path.addCurveTo(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f);
        path.addRelativeMoveTo(2.11f, -1.65f);
        path.addCurveTo(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f);
        path.addRelativeMoveTo(-2.0f, -3.46f);
        path.addCurveTo(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f);
        path.addCurveTo(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f);
        path.addRelativeMoveTo(-2.49f, 1.0f);
        path.addCurveTo(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f);
        path.addRelativeMoveTo(-0.38f, -2.65f);
        path.addAbsoluteCurveTo(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f);
        path.addHorizontalTo(-4.0f);
        path.addCurveTo(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f);
        path.addRelativeMoveTo(-0.38f, 2.65f);
        path.addCurveTo(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f);
        path.addRelativeMoveTo(-2.49f, -1.0f);
        path.addCurveTo(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f);
        path.addCurveTo(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f);
        path.addRelativeMoveTo(-2.0f, 3.46f);
        path.addCurveTo(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f);
        path.addRelativeMoveTo(2.11f, 1.65f);
        path.addCurveTo(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f);
        path.addCurveTo(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f);
        path.addRelativeMoveTo(-2.11f, 1.65f);
        path.addCurveTo(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f);
        path.addRelativeMoveTo(2.0f, 3.46f);
        path.addCurveTo(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f);
        path.addCurveTo(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f);
        path.addRelativeMoveTo(2.49f, -1.0f);
        path.addCurveTo(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f);
        path.addRelativeMoveTo(0.38f, 2.65f);
        path.addCurveTo(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f);
        path.addHorizontalTo(4.0f);
        path.addCurveTo(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f);
        path.addRelativeMoveTo(0.38f, -2.65f);
        path.addCurveTo(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f);
        path.addRelativeMoveTo(2.49f, 1.0f);
        path.addCurveTo(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f);
        path.addCurveTo(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f);
        path.addRelativeMoveTo(2.0f, -3.46f);
        path.addCurveTo(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f);
        path.addRelativeMoveTo(-2.11f, -1.65f);
        // Closes the outer shape; the next lineAddTo call starts the second subpath at (17.45,
        // 11.27).
        path.addTerminator();
        path.addLineTo(17.45f, 11.27f);
        path.addCurveTo(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f);
        path.addCurveTo(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f);
        path.addRelativeMoveTo(-0.14f, 1.13f);
        path.addRelativeMoveTo(0.89f, 0.7f);
        path.addRelativeMoveTo(1.08f, 0.84f);
        path.addRelativeMoveTo(-0.7f, 1.21f);
        path.addRelativeMoveTo(-1.27f, -0.51f);
        path.addRelativeMoveTo(-1.04f, -0.42f);
        path.addRelativeMoveTo(-0.9f, 0.68f);
        path.addCurveTo(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f);
        path.addRelativeMoveTo(-1.06f, 0.43f);
        path.addRelativeMoveTo(-0.16f, 1.13f);
        path.addRelativeMoveTo(-0.2f, 1.35f);
        path.addHorizontalTo(-1.4f);
        path.addRelativeMoveTo(-0.19f, -1.35f);
        path.addRelativeMoveTo(-0.16f, -1.13f);
        path.addRelativeMoveTo(-1.06f, -0.43f);
        path.addCurveTo(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f);
        path.addRelativeMoveTo(-0.91f, -0.7f);
        path.addRelativeMoveTo(-1.06f, 0.43f);
        path.addRelativeMoveTo(-1.27f, 0.51f);
        path.addRelativeMoveTo(-0.7f, -1.21f);
        path.addRelativeMoveTo(1.08f, -0.84f);
        path.addRelativeMoveTo(0.89f, -0.7f);
        path.addRelativeMoveTo(-0.14f, -1.13f);
        path.addCurveTo(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f);
        path.addRelativeReflectiveCurveTo(0.02f, -0.43f, 0.05f, -0.73f);
        path.addRelativeMoveTo(0.14f, -1.13f);
        path.addRelativeMoveTo(-0.89f, -0.7f);
        path.addRelativeMoveTo(-1.08f, -0.84f);
        path.addRelativeMoveTo(0.7f, -1.21f);
        path.addRelativeMoveTo(1.27f, 0.51f);
        path.addRelativeMoveTo(1.04f, 0.42f);
        path.addRelativeMoveTo(0.9f, -0.68f);
        path.addCurveTo(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f);
        path.addRelativeMoveTo(1.06f, -0.43f);
        path.addRelativeMoveTo(0.16f, -1.13f);
        path.addRelativeMoveTo(0.2f, -1.35f);
        path.addHorizontalTo(1.39f);
        path.addRelativeMoveTo(0.19f, 1.35f);
        path.addRelativeMoveTo(0.16f, 1.13f);
        path.addRelativeMoveTo(1.06f, 0.43f);
        path.addCurveTo(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f);
        path.addRelativeMoveTo(0.91f, 0.7f);
        path.addRelativeMoveTo(1.06f, -0.43f);
        path.addRelativeMoveTo(1.27f, -0.51f);
        path.addRelativeMoveTo(0.7f, 1.21f);
        path.addRelativeMoveTo(-1.07f, 0.85f);
        // lineAndClose takes the last four coordinates in one call and ends the second subpath
        // before the next one starts at (12, 8).
        ComposerUtils.lineAndClose(path, -0.89f, 0.7f, 0.14f, 1.13f);
        path.addLineTo(12.0f, 8.0f);
        path.addCurveTo(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
        path.addRelativeReflectiveCurveTo(1.79f, 4.0f, 4.0f, 4.0f);
        path.addRelativeReflectiveCurveTo(4.0f, -1.79f, 4.0f, -4.0f);
        path.addRelativeReflectiveCurveTo(-1.79f, -4.0f, -4.0f, -4.0f);
        path.addTerminator();
        path.addLineTo(12.0f, 14.0f);
        path.addCurveTo(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        path.addRelativeReflectiveCurveTo(0.9f, -2.0f, 2.0f, -2.0f);
        path.addRelativeReflectiveCurveTo(2.0f, 0.9f, 2.0f, 2.0f);
        path.addRelativeReflectiveCurveTo(-0.9f, 2.0f, -2.0f, 2.0f);
        // Closes the innermost ring, centred on (12, 12) with radius 2 in the 24 by 24 space.
        path.addTerminator();
        UiCalls.addPath(builder, path.entries, 0, "", brush, 1.0f, 1.0f, 1.0f,
                2, 1.0f, 14336);
        ImageVector icon = builder.build();
        SnapshotBuilder.cachedSettingsIcon = icon;
        return icon;
    }
    /**
     * Checks gates in a fixed order and returns at the first that fails: replan in progress, stale
     * plan, pending user decisions, no criteria, each criterion's recorded status in list order,
     * then the plan's steps. Only when every gate passes is done true. The order decides which
     * reason is reported when several apply: a stale task with unverified criteria reports only
     * that it is stale.
     */
    public static PlanSnapshot evaluatePlanCompletion(TaskState task) {
        // getMetCriteria supplies the list checked below, and an empty list on its own keeps the
        // task from counting as done.
        ArrayList criteria = task.getMetCriteria();
        VerificationState verification = task.verificationState;
        if (verification.replanInProgress) {
            return new PlanSnapshot(false, "a replan is still in progress");
        }
        if (task.stale) {
            return new PlanSnapshot(false, "the plan is stale and must be reconciled");
        }
        List pendingDecisions = task.pendingDecisions;
        if (!pendingDecisions.isEmpty()) {
            return new PlanSnapshot(false,
                    FormatUtils.wrapInt(pendingDecisions.size(), "waiting on a user decision (", ")"));
        }
        if (criteria.isEmpty()) {
            return new PlanSnapshot(false, "no required success criteria are defined");
        }
        for (SuccessCriterion criterion : (ArrayList<SuccessCriterion>) criteria) {
            // Results are keyed by CriterionKeys.keyOf, so a criterion with no entry under its key
            // and one whose result has a null status are both reported as not yet verified.
            String criterionKey = CriterionKeys.keyOf(criterion);
            CriterionResult recorded = (CriterionResult) verification.results.get(criterionKey);
            CriterionStatus status;
            if (recorded != null) {
                status = recorded.status;
            } else {
                status = null;
            }
            if (status == null) {
                return new PlanSnapshot(false,
                        Strings.concat("required criterion not yet verified: ", CriterionKeys.describe(criterion)));
            }
            // MET moves on to the next criterion, NOT_MET and INCONCLUSIVE stop with their own
            // reason, and any other status throws NoWhenBranchMatchedException.
            switch (status) {
                case MET:
                    continue;
                case NOT_MET:
                    return new PlanSnapshot(false,
                            Strings.concat("required criterion not met: ", CriterionKeys.describe(criterion)));
                case INCONCLUSIVE:
                    return new PlanSnapshot(false,
                            Strings.concat("required criterion inconclusive: ", CriterionKeys.describe(criterion)));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // A null plan skips the step check entirely, so the criteria alone decide the result.
        PlanProgress plan = task.plan;
        if (plan != null) {
            ArrayList unfinished = new ArrayList();
            Iterator iterator = plan.steps.iterator();
            while (iterator.hasNext()) {
                Object step = iterator.next();
                StepState state = ((PlanStep) step).state;
                // Steps in any state other than COMPLETED and SKIPPED count as unfinished, so
                // skipped steps never block completion.
                if (state != StepState.COMPLETED && state != StepState.SKIPPED) {
                    unfinished.add(step);
                }
            }
            if (!unfinished.isEmpty()) {
                // Every unfinished step is listed, each turned into text by StepLabel(5) and
                // joined into one string.
                return new PlanSnapshot(false, Strings.concat("plan still has unfinished steps: ",
                        CollectionUtils.joinToString(unfinished, null, null, null, new StepLabel(5), 31)));
            }
            // Even with every step finished, the plan's own isComplete() must agree before the
            // task counts as done.
            if (unfinished.isEmpty() && !plan.isComplete()) {
                return new PlanSnapshot(false, "plan is not complete");
            }
        }
        return new PlanSnapshot(true, "all required criteria verified and plan completed");
    }
    /**
     * Wraps block in a BlockThread, marks it daemon only when asked, names it and starts it at
     * once. A daemon thread does not keep the process's JVM alive, and the thread is not returned,
     * so callers cannot join or interrupt it.
     */
    public static void startThread(boolean daemon, String name, Function0 block) {
        Thread thread = new BlockThread(block);
        if (daemon) {
            thread.setDaemon(true);
        }
        thread.setName(name);
        thread.start();
    }
    /**
     * Maps role codes 0, 1, 3, 5, 6 and 7 to Android widget class names; any other code, including
     * 2 and 4, gives null.
     */
    public static final String roleClassName(int role) {
        return RoleCodes.matches(role, 0) ? "android.widget.Button"
                : RoleCodes.matches(role, 1) ? "android.widget.CheckBox"
                : RoleCodes.matches(role, 3) ? "android.widget.RadioButton"
                : RoleCodes.matches(role, 5) ? "android.widget.ImageView"
                : RoleCodes.matches(role, 6) ? "android.widget.Spinner"
                : RoleCodes.matches(role, 7) ? "android.widget.NumberPicker" : null;
    }
    /**
     * Shifts the platform event by minus offset, optionally turns it into a cancel, hands it to
     * block and then undoes both changes, so the shared event is left as it was. Example: offset
     * (10, 20) moves a touch at (50, 60) to (40, 40) for block and back to (50, 60) after.
     */
    public static final void dispatchOffsetMotionEvent(PointerEventWrapper pointerEvent, long offset,
                                                       UnaryFunction block, boolean cancel) {
        MotionEvent event = pointerEvent.toMotionEvent();
        if (event == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.");
        }
        int action = event.getAction();
        if (cancel) {
            // Action 3 is MotionEvent.ACTION_CANCEL; the original action was saved just above and
            // is put back after block returns.
            event.setAction(3);
        }
        // x is the high 32 bits and y the low 32 of the packed offset, each a raw float.
        int xBits = (int) (offset >> 32);
        float dx = -Float.intBitsToFloat(xBits);
        int yBits = (int) (offset & 0xffffffffL);
        event.offsetLocation(dx, -Float.intBitsToFloat(yBits));
        block.invoke(event);
        event.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
        event.setAction(action);
    }
    /**
     * Draws a column holding a horizontally scrolling row of breadcrumbs, root first and then a
     * chevron plus label per segment, and a 0.5 high divider under the row. The root is clickable
     * only when there are segments, every segment except the last is clickable, and all clicks go
     * through onSelect. A launched effect keyed on the segment count runs ScrollToEndTask again
     * each time that count changes.
     */
    public static final void BreadcrumbBar(String root, List segments, UnaryFunction onSelect,
                                           Composer composer, int changed) {
        composer.startRestartGroup(1100719775);
        int dirty;
        // changed packs three bits per parameter starting at bit 1: root under mask 0xe, segments
        // 0x70, onSelect 0x380. When a slot's low two bits are 0 the composer is asked, and 4 or 2
        // (32 or 16, 256 or 128 for the later slots) records changed or same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(root) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(segments) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus the same bit of each slot; 146 means all three parameters are the
        // same and bit 0 is clear, and only then, with the composer skipping, is the body skipped.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scroll state is remembered across recompositions, and the effect task is rebuilt
            // only when that state object itself changes.
            ScrollPosition scroll = ScrollSupport.rememberScrollState(composer);
            Integer segmentCount = segments.size();
            composer.startReplaceGroup(-540913318);
            boolean scrollChanged = composer.changed(scroll);
            Object scrollTask = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (scrollChanged || scrollTask == empty) {
                scrollTask = new ScrollToEndTask(scroll, null);
                composer.updateRememberedValue(scrollTask);
            }
            Function2 scrollEffect = (Function2) scrollTask;
            composer.endReplaceGroup();
            // Keyed on the count, the effect restarts when segments are added or removed, not when
            // a segment's text alone changes.
            Effects.launched(composer, scrollEffect, segmentCount);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.top, LayoutTokens.start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = Modifiers.materialize(composer, modifier);
            UiNodeFactory.companion.getClass();
            Function0 constructor = UiNodeOps.constructor;
            // startReusableNode, then createNode while inserting or useNode when reusing, then the
            // setters: this emit sequence must be closed by a matching endNode below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = UiNodeOps.setLocals;
            Updaters.set(composer, setLocals, locals);
            Function2 setKeyHash = UiNodeOps.setKeyHash;
            // The key hash is pushed to the node only when inserting or when it differs from the
            // value remembered last time.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = UiNodeOps.setModifier;
            Updaters.set(composer, setModifier, columnModifier);
            androidx.compose.ui.Modifier scrolled = ScrollSupport.horizontalScroll(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), scroll);
            // 16 is also reused below as the chevron icon size.
            float padding = 16;
            androidx.compose.ui.Modifier rowModifier = UiCalls.padding(scrolled, padding, 10);
            Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = Modifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, rowPolicy);
            Updaters.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), rowKeyHash)) {
                ComposerUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, rowMaterialized);
            boolean hasSegments = !segments.isEmpty();
            composer.startReplaceGroup(1918017310);
            int selectBits = dirty & 0x380;
            // selectChanged is set only when onSelect's slot reads 256, meaning changed; otherwise
            // the remembered root callback is reused.
            int selectChanged = selectBits == 256 ? 1 : 0;
            Object rootClick = composer.rememberedValue();
            if (selectChanged != 0 || rootClick == empty) {
                rootClick = new ModeCallback(3, onSelect);
                composer.updateRememberedValue(rootClick);
            }
            Function0 onRootClick = (Function0) rootClick;
            composer.endReplaceGroup();
            // dirty & 0xe forwards only root's bits, which occupy the same slot as
            // BreadcrumbItem's label.
            BreadcrumbItem(root, hasSegments, onRootClick, composer, dirty & 0xe);
            composer.startReplaceGroup(1918018941);
            Iterator iterator = segments.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // An index that has wrapped negative goes to throwIndexOverflow, and the throw
                // null after it keeps the loop from continuing.
                if (index < 0) {
                    CollectionOverflow.throwIndexOverflow();
                    throw null;
                }
                String segment = (String) next;
                ImageVector chevron = AppIcons.chevronRight();
                long tint = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LOCAL));
                IconView.draw(chevron, null, UiCalls.size(modifier, padding), tint,
                        composer, 432, 0);
                // Only positions before the last are clickable, so with a single segment none is.
                boolean clickable = index < CollectionOverflow.lastIndex(segments);
                composer.startReplaceGroup(-2084423647);
                // The bitwise | always calls composer.changed(index), keeping the same slot
                // sequence on every pass; the callback is rebuilt when onSelect or the index
                // changed.
                boolean callbackChanged = selectBits == 256 | composer.changed(index);
                Object segmentClick = composer.rememberedValue();
                if (callbackChanged || segmentClick == empty) {
                    segmentClick = new IndexCallback(index, 1, onSelect);
                    composer.updateRememberedValue(segmentClick);
                }
                Function0 onSegmentClick = (Function0) segmentClick;
                composer.endReplaceGroup();
                BreadcrumbItem(segment, clickable, onSegmentClick, composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // The first endNode closes the row; the second, after the divider, closes the column.
            composer.endNode();
            Dividers.draw(UiCalls.background(UiCalls.height(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), (float) 0.5),
                    ColorRoles.outlineVariant((ColorScheme) composer.consume(ColorLocal.LOCAL)), ComposeRuntime2.rectShape),
                    composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original changed bits, not dirty, so the next
            // recomposition compares each parameter afresh.
            scope.updateScope(new QuadRestart(root, segments, onSelect, changed, 2));
        }
    }
    /**
     * Draws label in the theme's labelStyle, padded 4 and 2: in the primary color with a click
     * handler when clickable, otherwise in onSurface with no handler. The three parameters use the
     * same slot masks and skip test as BreadcrumbBar.
     */
    public static final void BreadcrumbItem(String label, boolean clickable, Function0 onClick,
                                            Composer composer, int changed) {
        composer.startRestartGroup(-254408277);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(clickable) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = ((Typography) composer.consume(Typographies.LOCAL)).labelStyle;
            long color;
            if (clickable) {
                // Separate replace groups for the two color branches keep their slots apart when
                // clickable flips between passes.
                composer.startReplaceGroup(-92347807);
                color = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LOCAL));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-92346301);
                color = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.LOCAL));
                composer.endReplaceGroup();
            }
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // clickable is chained before padding, so the touch area includes the padding around
            // the text.
            TextView.draw(label, UiCalls.padding(clickable
                    ? UiCalls.clickable(modifier, false, null, onClick, 15) : modifier, 4, 2),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer,
                    dirty & 0xe, 3072, 57336);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FlagRestart(label, clickable, onClick, changed, 1));
        }
    }
    /**
     * Emits a column and inside it a full-width row, at least 56 tall, clickable through onClick
     * and padded 14 and 10, with its children centred vertically.
     */
    public static final void SettingsRow(int changed, Composer composer, Function0 onClick, boolean selected) {
        composer.startRestartGroup(782419037);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(null) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        // Unlike the other composables here, the skip path closes the restart group and registers
        // its restart lambda itself before returning early.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(new ToggleRestart(selected, onClick, changed, 4));
            }
            return;
        }
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.top, LayoutTokens.start, composer, 0);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnModifier = Modifiers.materialize(composer, modifier);
        UiNodeFactory.companion.getClass();
        Function0 constructor = UiNodeOps.constructor;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = UiNodeOps.setMeasurePolicy;
        Updaters.set(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocals = UiNodeOps.setLocals;
        Updaters.set(composer, setLocals, locals);
        Function2 setKeyHash = UiNodeOps.setKeyHash;
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), keyHash)) {
            ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        Function2 setModifier = UiNodeOps.setModifier;
        Updaters.set(composer, setModifier, columnModifier);
        // Modifier order: full width, then a minimum height of 56, then the click handler, then 14
        // and 10 padding inside the click area.
        androidx.compose.ui.Modifier rowModifier = UiCalls.padding(UiCalls.clickable(
                UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 56,
                        0.0F, 2), false, null, onClick, 15), 14, 10);
        Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
        MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowMaterialized = Modifiers.materialize(composer, rowModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updaters.set(composer, setMeasurePolicy, rowPolicy);
        Updaters.set(composer, setLocals, rowLocals);
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), rowKeyHash)) {
            ComposerUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        Updaters.set(composer, setModifier, rowMaterialized);
        UiCalls.size(modifier, 30);
        throw null;
    }
    /**
     * Fills in pager defaults when the caller's bits ask for them, then hands everything to
     * Pagers.layout with vertical orientation. The defaults are zero content padding, full page
     * size, zero spacing, centred vertical alignment, a remembered snapping fling, a remembered
     * state-backed provider, the vertical nested-scroll connection, a remembered overscroll
     * effect, no key, user scrolling on, no reverse layout and no extra pages beyond the viewport.
     */
    public static final void VerticalPager(float pageSpacing, int beyondViewportPages, int changed, int changed1,
                                           Alignment.Vertical alignment, ComposableBlock content, Composer composer,
                                           PagerState2 state, UnaryFunction key, PageSize2 pageSize,
                                           androidx.compose.ui.Modifier modifier, PagerProvider provider, OverscrollEffect2 overscroll,
                                           Insets2 contentPadding, FlingBehavior2 flingBehavior,
                                           NestedScrollConnection2 connection, boolean userScrollEnabled,
                                           boolean reverseLayout) {
        composer.startRestartGroup(1860873769);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Only state, modifier and content are ever compared with the composer; the other slots
        // get constant bits ORed in here and in dirty1All.
        int dirtyAll = 0x36000000 | ((changed & 0xc00000) == 0 ? 0x5b6d80 | dirty : 0x1b6d80 | dirty);
        int dirty1 = changed1 | 6;
        if ((changed1 & 0x30) == 0) {
            dirty1 = changed1 | 0x16;
        }
        int dirty1All = dirty1 | 0x180;
        if ((changed1 & 0xc00) == 0) {
            dirty1All = dirty1 | 0x580;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1All |= composer.changedInstance(content) ? 16384 : 8192;
        }
        OverscrollEffect2 overscrollValue;
        PagerProvider providerValue;
        PageSize2 pageSizeValue;
        Insets2 paddingValue;
        UnaryFunction keyValue;
        FlingBehavior2 flingValue;
        NestedScrollConnection2 connectionValue;
        Alignment.Vertical alignmentValue;
        // The body runs unless every slot in both masks reports same; bit 0 of dirtyAll is passed
        // along as the force flag.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (dirty1All & 0x2493) != 9362)) {
            composer.startDefaults();
            int effectiveDirty;
            int effectiveDirty1;
            // With bit 0 of changed set and defaults still valid, the caller's values are kept as
            // passed and the defaults group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                alignmentValue = alignment;
                keyValue = key;
                overscrollValue = overscroll;
                paddingValue = contentPadding;
                flingValue = flingBehavior;
                connectionValue = connection;
                effectiveDirty = dirtyAll & 0xfe3fffff;
                effectiveDirty1 = dirty1All & ~0x1c70;
                pageSizeValue = pageSize;
                providerValue = provider;
            } else {
                float zero = 0;
                paddingValue = new FixedInsets(zero, zero, zero, zero);
                pageSizeValue = PageSize2.FILL;
                pageSpacing = 0;
                alignmentValue = LayoutTokens.centerVertically;
                int stateDirty = dirtyAll & 0xe | 0x30000;
                SnapState snapState = new SnapState();
                DecaySpec decay = Decays.rememberDecay(composer);
                Object snapDefaults = SnapDefaults.instance;
                SpringSpec2 spring = ComposeRuntime2.spring(0.0F, 400.0F, (float) 1, 1);
                Density density = (Density) composer.consume(CompositionLocals2.LOCAL_DENSITY);
                LayoutDirection2 direction = (LayoutDirection2) composer.consume(CompositionLocals2.LOCAL_DIRECTION);
                // The fling behaviour is rebuilt when state, decay, spring, snap state, density or
                // layout direction changed; the bitwise | makes every changed() call run, keeping
                // the slot order fixed.
                boolean flingChanged = ((stateDirty & 0xe ^ 6) > 4 && composer.changed(state) || (stateDirty & 6) == 4)
                        | composer.changed(decay) | composer.changed(spring) | composer.changed(snapState)
                        | composer.changed(density) | composer.changedInt(direction.ordinal());
                Object fling = composer.rememberedValue();
                EmptySlot empty = ComposerSlots.EMPTY;
                if (flingChanged || fling == empty) {
                    // 0.5 is passed as the snap position fraction along with the state and layout
                    // direction.
                    SnapPosition snapPosition = new SnapPosition(state, direction, 0.5F);
                    SnapProvider snapProvider = new SnapProvider(state, snapPosition, snapState, 3);
                    float velocityThreshold = FlingDefaults.velocityThreshold;
                    FlingBehavior2 created = new FlingBehavior2(snapProvider, decay, spring);
                    composer.updateRememberedValue(created);
                    fling = created;
                }
                flingValue = (FlingBehavior2) fling;
                effectiveDirty = 0xfe3fffff & dirtyAll;
                Orientation2 orientation = Orientation2.Vertical;
                int providerDirty = dirtyAll & 0xe | 0x1b0;
                // The provider is rebuilt only when state changed: a slot that already reads 4
                // counts as changed, otherwise the composer is asked.
                int providerChanged = (providerDirty & 0xe ^ 6) > 4 && composer.changed(state)
                        || (providerDirty & 6) == 4 ? 1 : 0;
                Object providerSlot = composer.rememberedValue();
                if (providerChanged != 0 || providerSlot == empty) {
                    providerSlot = new StatePagerProvider(state);
                    composer.updateRememberedValue(providerSlot);
                }
                providerValue = (StatePagerProvider) providerSlot;
                NestedScrollConnection2 verticalConnection = PagerConnections.VERTICAL;
                overscrollValue = androidx.compose.foundation.OverscrollKt.rememberOverscrollEffect(composer, 0);
                keyValue = null;
                effectiveDirty1 = dirty1All & ~0x1c70;
                userScrollEnabled = true;
                reverseLayout = false;
                connectionValue = verticalConnection;
                beyondViewportPages = 0;
            }
            // endDefaults closes the group opened by startDefaults on both branches before any
            // other group is opened.
            composer.endDefaults();
            Orientation2 orientation = Orientation2.Vertical;
            int shifted6 = effectiveDirty >> 6;
            int shifted12 = effectiveDirty << 12;
            int shifted1 = effectiveDirty1 << 6;
            // The dirty bits are reshuffled so each parameter's bits land in the slot
            // Pagers.layout uses for it; changing the argument order means recomputing these
            // shifts.
            Pagers.layout(pageSpacing, beyondViewportPages,
                    effectiveDirty >> 3 & 0xe | 0x6000 | effectiveDirty << 3 & 0x70 | effectiveDirty & 0x380
                            | effectiveDirty >> 18 & 0x1c00 | shifted6 & 0x380000
                            | shifted12 & 0xe000000 | shifted12 & 0x70000000,
                    effectiveDirty1 >> 9 & 0xe | 0xc00 | shifted1 & 0x380 | shifted6 & 0xe000
                            | effectiveDirty1 << 9 & 0x70000 | shifted1 & 0x380000,
                    alignmentValue, content, composer, state, keyValue, pageSizeValue, modifier, providerValue,
                    overscrollValue, paddingValue, flingValue, connectionValue, reverseLayout, userScrollEnabled);
        } else {
            composer.skipToGroupEnd();
            alignmentValue = alignment;
            keyValue = key;
            pageSizeValue = pageSize;
            providerValue = provider;
            overscrollValue = overscroll;
            paddingValue = contentPadding;
            flingValue = flingBehavior;
            connectionValue = connection;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the resolved values, computed defaults included, but the
            // original changed masks.
            scope.updateScope(new PagerRestart(state, modifier, paddingValue, pageSizeValue, beyondViewportPages,
                    pageSpacing, alignmentValue, flingValue, userScrollEnabled, reverseLayout, keyValue,
                    providerValue, connectionValue, overscrollValue, content, changed, changed1));
        }
    }
    /**
     * Draws a full-width row padded 14, items spaced 10 apart and centred vertically: a circular
     * indicator of size 16 with stroke 2, then message in labelStyle and the onSurfaceVariant
     * color.
     */
    public static final void LoadingRow(String message, Composer composer, int changed) {
        composer.startRestartGroup(-291679310);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only message is compared: (dirty & 3) == 2 means it is the same and bit 0 is clear.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier padded = UiCalls.padding(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 14);
            Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(10), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = Modifiers.materialize(composer, padded);
            UiNodeFactory.companion.getClass();
            Function0 constructor = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiNodeOps.setMeasurePolicy, rowPolicy);
            Updaters.set(composer, UiNodeOps.setLocals, locals);
            Function2 setKeyHash = UiNodeOps.setKeyHash;
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(composer, UiNodeOps.setModifier, materialized);
            ProgressIndicators.circular(UiCalls.size(modifier, 16), 0L, 2, 0L, 0,
                    composer, 390, 26);
            TextStyle style = ((Typography) composer.consume(Typographies.LOCAL)).labelStyle;
            TextView.draw(message, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LOCAL)),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    dirty & 0xe, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRestart(message, changed, 15));
        }
    }
    /**
     * Shows an alert for the request collected from PendingRequests.state and shows nothing while
     * that value is null. The dismiss callback is created once and reused at this call site, and
     * the request is handed to the RequestContent body.
     */
    public static final void PendingRequestDialog(int changed, Composer composer) {
        composer.startRestartGroup(-1863177582);
        // With no bits in changed and the composer skipping, the whole body is skipped.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PendingRequest request = (PendingRequest) ComposeSupport.collectAsState(PendingRequests.state, composer)
                    .getValue();
            // The null branch closes the restart group and registers its own restart lambda before
            // returning, so a later recomposition re-enters from the top.
            if (request == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new IntRestart(changed, 14));
                }
                return;
            }
            composer.startReplaceGroup(64729543);
            Object dismiss = composer.rememberedValue();
            if (dismiss == ComposerSlots.EMPTY) {
                dismiss = new NoOpAction(12);
                composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            composer.endReplaceGroup();
            Dialogs2.alert(onDismiss, DialogContent.confirmSlot, null, null, null, DialogContent.titleSlot,
                    ComposeRuntime2.composableLambda(-1046101281, new RequestContent(24, request), composer), null,
                    0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestart(changed, 15));
        }
    }
    /**
     * Picks a stage label and shows ProgressSheet titled with the restore_opening string, passing
     * onCancel and a body built from progress and that label.
     */
    public static final void RestoreProgressDialog(int stage, RestoreProgress progress, Function0 onCancel,
                                                   Composer composer, int changed) {
        composer.startRestartGroup(-180187088);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(stage) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(progress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Stage 0 uses restore_stage_reading, 1 restore_stage_expanding, 2
            // restore_stage_checking, and any other value, such as 3 or -1, restore_stage_almost.
            int stageLabel = stage != 0
                    ? stage != 1 ? stage != 2 ? R.string.restore_stage_almost : R.string.restore_stage_checking
                    : R.string.restore_stage_expanding : R.string.restore_stage_reading;
            ProgressSheet(Resources2.stringResource(R.string.restore_opening, composer), onCancel,
                    ComposeRuntime2.composableLambda(1482439771, new RestoreStageContent(progress, stageLabel), composer),
                    composer, dirty >> 3 & 0x70 | 0x180);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestoreRestart(stage, progress, onCancel, changed, 3));
        }
    }
    /**
     * Shows a modal bottom sheet whose body gets title, content and onCancel. The confirm-change
     * function for the sheet state and the dismiss-request callback are each created once and
     * reused on later passes.
     */
    public static final void ProgressSheet(String title, Function0 onCancel, ComposableBlock content,
                                           Composer composer, int changed) {
        composer.startRestartGroup(770591614);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 32 : 16;
        }
        // The content check is folded into the skip test: when the caller has already filled
        // content's slot, as both progress dialogs do with 0x180, changedInstance is not called.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(content) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-949116116);
            Object confirm = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (confirm == empty) {
                confirm = new AcceptAll(16);
                composer.updateRememberedValue(confirm);
            }
            UnaryFunction confirmChange = (UnaryFunction) confirm;
            composer.endReplaceGroup();
            SheetState2 sheetState = Sheets.rememberSheetState(54, 0, composer, confirmChange, true);
            composer.startReplaceGroup(-949113453);
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
                dismiss = new IgnoreDismiss(15);
                composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            composer.endReplaceGroup();
            Sheets.modalSheet(onDismiss, null, sheetState, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposeRuntime2.composableLambda(1155540507, new SheetContent(title, content, onCancel, 17), composer),
                    composer, 805306374, 384, 3578);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new QuadRestart(title, onCancel, content, changed, 1));
        }
    }
    /**
     * Collects the view model's flows as state, launches loading of source, sets up a disposable
     * effect with ViewModelDisposer, runs PickedTask when a backup is picked, derives breadcrumb
     * segments from the current path and lays out a titled scaffold. While openStage holds a
     * value, a RestoreProgressDialog is shown whose cancel calls vm.cancelOpen.
     */
    public static final void RestorePickerScreen(RestoreSource source, RestoreViewModel vm, Function0 onBack,
                                                 Function0 onPicked, Composer composer, int changed) {
        composer.startRestartGroup(-813500071);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(source) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(vm) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onPicked) ? 2048 : 1024) : dirty;
        if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState entries = ComposeSupport.collectAsState(vm.entries, composer);
            ReadValue currentPath = ComposeSupport.collectAsState(vm.currentPath, composer);
            MutableState loading = ComposeSupport.collectAsState(vm.loading, composer);
            MutableState error = ComposeSupport.collectAsState(vm.error, composer);
            ReadValue download = ComposeSupport.collectAsState(vm.download, composer);
            ReadValue openStage = ComposeSupport.collectAsState(vm.openStage, composer);
            ReadValue openProgress = ComposeSupport.collectAsState(vm.openProgress, composer);
            MutableState picked = ComposeSupport.collectAsState(vm.picked, composer);
            composer.startReplaceGroup(-2058412474);
            Object pendingSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (pendingSlot == empty) {
                pendingSlot = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(pendingSlot);
            }
            MutableState pending = (MutableState) pendingSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2058409277);
            boolean loadChanged = composer.changedInstance(vm) | composer.changedInstance(source);
            Object loadSlot = composer.rememberedValue();
            if (loadChanged || loadSlot == empty) {
                loadSlot = new LoadSourceTask(vm, source, null);
                composer.updateRememberedValue(loadSlot);
            }
            Function2 loadTask = (Function2) loadSlot;
            composer.endReplaceGroup();
            // The task object is rebuilt when vm or source changes, but the effect's key is
            // source.title alone.
            Effects.launched(composer, loadTask, source.title);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-2058404923);
            boolean vmChanged = composer.changedInstance(vm);
            Object disposeSlot = composer.rememberedValue();
            if (vmChanged || disposeSlot == empty) {
                disposeSlot = new ViewModelDisposer(vm, 5);
                composer.updateRememberedValue(disposeSlot);
            }
            UnaryFunction disposer = (UnaryFunction) disposeSlot;
            composer.endReplaceGroup();
            // Keyed on Unit, the disposable effect is set up once when this call enters the
            // composition and torn down when it leaves.
            Effects.disposable(unit, disposer, composer);
            PickedBackup pickedValue = (PickedBackup) picked.getValue();
            composer.startReplaceGroup(-2058400346);
            // Rebuilt when the picked state object changes or onPicked's slot reads 2048, meaning
            // changed; the effect is then keyed on the picked value itself.
            boolean pickedChanged = composer.changed(picked) | (dirtyAll & 0x1c00) == 2048;
            Object pickedSlot = composer.rememberedValue();
            if (pickedChanged || pickedSlot == empty) {
                pickedSlot = new PickedTask(onPicked, picked, null);
                composer.updateRememberedValue(pickedSlot);
            }
            Function2 pickedTask = (Function2) pickedSlot;
            composer.endReplaceGroup();
            Effects.launched(composer, pickedTask, pickedValue);
            char[] separators = {'/'};
            // Both paths lose leading and trailing slashes before comparison, so /a/b/ and a/b are
            // treated alike.
            String root = StringUtils.trimChars(source.rootPath, separators);
            String current = StringUtils.trimChars((String) currentPath.getValue(), '/');
            composer.startReplaceGroup(-2058391052);
            boolean pathChanged = composer.changed(current) | composer.changed(root);
            Object segmentsSlot = composer.rememberedValue();
            if (pathChanged || segmentsSlot == empty) {
                // Segments are the current path with root removed from the front, slashes trimmed,
                // split on /. Example: root backups and current backups/team/x give team and x; a
                // current path equal to root gives the empty list.
                String relative = StringUtils.trimChars(StringUtils.removePrefix(current, root), '/');
                segmentsSlot = relative.length() == 0
                        ? EmptyList.INSTANCE : StringUtils.split(relative, new char[]{'/'}, 0, 6);
                composer.updateRememberedValue(segmentsSlot);
            }
            List segments = (List) segmentsSlot;
            composer.endReplaceGroup();
            ComposableBlock body = ComposeRuntime2.composableLambda(487507576,
                    new PickerContent(source, segments, root, vm, entries, loading, pending, error), composer);
            SettingsWidgets.titledScaffold(source.title, null, onBack, null, null, false, null, false, 0.0F, body,
                    composer, dirtyAll & 0x380 | 0x30c00000, 378);
            if (pending.getValue() != null) {
                throw new ClassCastException();
            }
            composer.startReplaceGroup(-2058301229);
            composer.endReplaceGroup();
            DownloadState downloadValue = (DownloadState) download.getValue();
            composer.startReplaceGroup(-2058265441);
            composer.endReplaceGroup();
            DownloadState latestDownload = (DownloadState) download.getValue();
            // A null stage hides the progress dialog; any stage number shows it with the latest
            // progress.
            Number stageValue = (Integer) openStage.getValue();
            if (stageValue != null) {
                int stage = stageValue.intValue();
                RestoreProgress progress = (RestoreProgress) openProgress.getValue();
                composer.startReplaceGroup(1264145776);
                boolean cancelChanged = composer.changedInstance(vm);
                Object cancelSlot = composer.rememberedValue();
                if (cancelChanged || cancelSlot == empty) {
                    // The cancel reference is bound to vm.cancelOpen and rebuilt only when vm
                    // changes.
                    MethodReference2 cancelRef = new MethodReference2(0, vm, RestoreViewModel.class, "cancelOpen",
                            "cancelOpen()V", 0, 10);
                    composer.updateRememberedValue(cancelRef);
                    cancelSlot = cancelRef;
                }
                FunctionRef cancel = (FunctionRef) cancelSlot;
                composer.endReplaceGroup();
                RestoreProgressDialog(stage, progress, (Function0) cancel, composer, 0);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PickerRestart(changed, 15, source, vm, onBack, onPicked));
        }
    }
    /**
     * Shows ProgressSheet titled with the restore_downloading string and a DownloadContent body
     * for download, with cancel going to onCancel.
     */
    public static final void DownloadProgressDialog(DownloadState download, Function0 onCancel,
                                                    Composer composer, int changed) {
        composer.startRestartGroup(-1561217576);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(download) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4, so the body is skipped only when
        // download and onCancel are both the same and bit 0 is clear.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProgressSheet(Resources2.stringResource(R.string.restore_downloading, composer), onCancel,
                    ComposeRuntime2.composableLambda(-161359155, new DownloadContent(download), composer), composer,
                    dirty & 0x70 | 0x180);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DownloadRestart(download, onCancel, changed));
        }
    }
}
