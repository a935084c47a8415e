// Members of AppHelpers3 (app/core/AppHelpers3.java) that wait for files still out of the build. They belong to
// AppHelpers3 and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - icon fields and getters (getErrorIcon, getFullscreenIcon): the vector icon builder classes (VectorIcon, VectorIconBuilder,
//   SolidFill, PathCommands, FillTypes);
// - Compose screens and rows (buildSearchContent, ShowFileDialog, ShowIconTitleCard, StyledTextField,
//   VideoPlayerPreview, AudioPlayer, LoadingIndicator, MathFormula, MathBlock, Badge, StatusIcon): the
//   composer/modifier/state joins (UiComposer, UiModifier, MutableValue, RestartScope, ...) and their missing lambda classes;
// - decodeSizeSpec: LayoutSpecHolder;
// - matchesQuery: the model entry class with info() (app.core.ModelEntry is another class); getProviderColor: the
//   ProviderType when-mapping (ProviderTypeSwitch), NoBranchError, argbColor;
// - logMemoryProbe: MemorySnapshot members (logGuiAudit is back in AppHelpers3);
// - compareToSlot: DayRelation;
// - describe(): the match subclasses (HomophoneMatch, AcronymMatch, ...) and NoBranchError.
// PagerLayout, the focus interop helpers, the text/drag helpers (resolveMaxHeight, offsetAtPosition, getDragOffset,
// clampSelection), createBitmap, createFont and the saved-state helpers (registerWhenStarted, restoreSavedState,
// createSavedStateController) are copies of library code, moved to AppHelpers3LibraryCopies.java.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.FocusCalls;
import com.priviren.app.compose.DpCalls;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.State;

/**
 * Holds static Compose UI functions and helpers for a provider/model picker, media previews and
 * math rendering, plus a few small mappers. getErrorIcon and getFullscreenIcon build vector icons
 * once and cache them in AppHelpers3's static fields, not in the fields declared here.
 * buildSearchContent turns providers, models and the search query into lazy-list items, using
 * matchesQuery to filter entries and getProviderColor to tint each provider group. Each composable
 * opens a restart group, works out from the changed mask whether its arguments changed, skips or
 * draws, and then registers a restart object that calls it again with the same arguments.
 * logMemoryProbe formats heap and RSS deltas into a log line, and compareToSlot and describe map
 * inputs to a relation or a label.
 */
public abstract class AppHelpers3Other {

    public static ImageVector firstIcon;

    public static ImageVector secondIcon;

    public static ImageVector errorIcon;

    public static ImageVector fullscreenIcon;

    public static ImageVector fifthIcon;

    public static ImageVector sixthIcon;

    // resolveMaxHeight (foundation LayoutUtilsKt.finalConstraints) moved unchanged to AppHelpers3LibraryCopies.java.

    public static LayoutSpecHolder decodeSizeSpec(int widthSpec) {
        // Picks one of four bands by comparing widthSpec with fixed thresholds and builds the
        // holder from offsets of widthSpec. Values below 32000, negatives included, give all zeros
        // with flags (true, false). For example, 50000 gives (40000, 35000, 0, true, true), 100000
        // gives (80000, 70000, 90000, false, true) and 200000 gives (160000, 140000, 180000,
        // false, true). The bounds are strict, so exactly 32000 falls into the second band and
        // exactly 64000 into the third.
        return widthSpec < 32000 ? new LayoutSpecHolder(0, 0, 0, true, false)
                : widthSpec < 64000 ? new LayoutSpecHolder(widthSpec - 10000, widthSpec - 15000, 0, true, true)
                : widthSpec < 128000 ? new LayoutSpecHolder(widthSpec - 20000, widthSpec - 30000, widthSpec - 10000, false, true)
                : new LayoutSpecHolder(widthSpec - 40000, widthSpec - 60000, widthSpec - 20000, false, true);
    }

    /**
     * Builds the icon only on the first call and stores the result in AppHelpers3.errorIcon, so
     * later calls return that same instance. Nothing synchronises the check and the store, so two
     * threads calling at the same moment can each build an icon, and the last one stored stays in
     * the cache.
     */
    public static final ImageVector getErrorIcon() {
        ImageVector cached = AppHelpers3.errorIcon;
        if (cached != null) {
            return cached;
        }
        // The builder uses a 24×24 dp size and a 24×24 viewport, so every path coordinate below is
        // in viewport units from 0 to 24.
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.Error", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = FillTypes.DEFAULT;
        SolidColor fill = UiCalls.solidColor(Colors.BLACK);
        // The outer shape is a circle of radius 10 centred at (12, 12). It starts at the top point
        // (12, 2), draws a curve to the left point (2, 12), and the reflective relative curves
        // then mirror the previous control point to close the other three quarters.
        PathCommands path = MiscHelpers.pathStartingAt(12.0F, 2.0F);
        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
        path.close();
        // Square for the dot, from (13, 17) left 2, up 2, right 2 and down 2, which gives the cell
        // x 11–13, y 15–17.
        path.moveTo(13.0F, 17.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(2.0F);
        path.close();
        // Starts the vertical bar at (13, 13). The helper adds segments from the given relative
        // and absolute values, and the path then closes with a relative vertical line of 6.
        path.moveTo(13.0F, 13.0F);
        ComposeShortcuts.addBarSegments(path, -2.0F, 11.0F, 7.0F, 2.0F);
        path.verticalLineToRelative(6.0F);
        path.close();
        // All three subpaths are added as one path, so they share the single solid fill. The
        // numeric arguments are passed to UiCalls.addPath as they stand.
        UiCalls.addPath(builder, path.nodes, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
        // The assignment stores the cache entry and returns the same object in one step. If
        // build() throws, nothing is cached and the next call tries again.
        return AppHelpers3.errorIcon = builder.build();
    }

    /**
     * Uses the same lazy pattern as getErrorIcon, with AppHelpers3.fullscreenIcon as the cache
     * slot.
     */
    public static final ImageVector getFullscreenIcon() {
        ImageVector cached = AppHelpers3.fullscreenIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.Fullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = FillTypes.DEFAULT;
        SolidColor fill = UiCalls.solidColor(Colors.BLACK);
        PathCommands path = new PathCommands(2);
        // Bottom-left bracket: it runs from (7, 14) to (5, 14), down to (5, 19), right to (10,
        // 19), up to (10, 17), back to (7, 17) and up to (7, 14), which gives an L shape two units
        // thick.
        path.moveTo(7.0F, 14.0F);
        path.lineTo(5.0F, 14.0F);
        path.verticalLineToRelative(5.0F);
        path.horizontalLineToRelative(5.0F);
        path.verticalLineToRelative(-2.0F);
        path.lineTo(7.0F, 17.0F);
        path.verticalLineToRelative(-3.0F);
        path.close();
        // Top-left bracket: it runs from (5, 10) right to (7, 10), up to (7, 7), right to (10, 7)
        // and up to (10, 5). The helper then adds the remaining corner segments.
        path.moveTo(5.0F, 10.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(7.0F, 7.0F);
        path.horizontalLineToRelative(3.0F);
        path.lineTo(10.0F, 5.0F);
        ComposeShortcuts.addCornerSegments(path, 5.0F, 5.0F, 5.0F);
        // The helper moves to the start of the bottom-right bracket from the given coordinates and
        // steps. The relative lines after it trace that bracket's outer edge: right 5, up 5, left
        // 2 and down 3.
        TextShortcuts.moveAndStep(path, 17.0F, 17.0F, -3.0F, 2.0F);
        path.horizontalLineToRelative(5.0F);
        path.verticalLineToRelative(-5.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(3.0F);
        path.close();
        // Top-right bracket: it runs from (14, 5) down to (14, 7), right to (17, 7), down to (17,
        // 10), right to (19, 10), up to (19, 5) and back left to (14, 5).
        path.moveTo(14.0F, 5.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(19.0F, 5.0F);
        path.horizontalLineToRelative(-5.0F);
        path.close();
        // The four brackets are added as one path with one fill, in the same way as in
        // getErrorIcon.
        UiCalls.addPath(builder, path.nodes, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
        return AppHelpers3.fullscreenIcon = builder.build();
    }

    // offsetAtPosition, getDragOffset (foundation MultiWidgetSelectionDelegate getOffsetForPosition, ui DragAndDropEvent
    // positionInRoot) moved unchanged to AppHelpers3LibraryCopies.java.

    public static final void buildSearchContent(LazyListBuilder listBuilder, List instances, ArrayList models, Set selectedIds, UnaryFunction onModelSelected, MutableState searchQuery, MutableState collapsedInstanceIds, int totalCount, UnaryFunction onInstanceExpanded, CapabilityFilter capabilityChecker, Set excludeIds, String systemProviderLabel) {
        // Only the listed parameters are null-checked here. models, onModelSelected and
        // onInstanceExpanded are used without a check, and capabilityChecker may be null, in which
        // case the built-in group is left out and every model passes the capability test.
        Checks.paramNotNull(listBuilder, "<this>");
        Checks.paramNotNull(instances, "instances");
        Checks.paramNotNull(selectedIds, "selectedIds");
        Checks.paramNotNull(searchQuery, "searchQuery");
        Checks.paramNotNull(collapsedInstanceIds, "collapsedInstanceIds");
        Checks.paramNotNull(excludeIds, "excludeIds");
        Checks.paramNotNull(systemProviderLabel, "systemProviderLabel");

        // The query is lowercased with Locale.ROOT so that matching does not depend on the device
        // locale. matchesQuery expects this already-lowercased form.
        String strLowercase = ((String) searchQuery.getValue()).toLowerCase(Locale.ROOT);
        Checks.resultNotNull(strLowercase, "toLowerCase(...)");
        // A blank query, meaning empty or whitespace only, switches filtering off: matchesQuery
        // then returns true for every entry, and collapsed groups keep their collapsed state.
        boolean queryBlank = StringOps.isBlank((CharSequence) searchQuery.getValue());
        boolean searching = !queryBlank;

        ProviderModelGroup systemGroup;
        // The built-in group is built from the checker's own model list rather than from models.
        // Entries whose modelId is in excludeIds, or that fail the query, are dropped.
        if (capabilityChecker != null) {
            Iterable candidates = capabilityChecker.models();
            ArrayList matching = new ArrayList<>();
            for (Object candidate : candidates) {
                ModelEntry entry = (ModelEntry) candidate;
                if (!excludeIds.contains(entry.modelId) && matchesQuery(searching, strLowercase, entry)) {
                    matching.add(candidate);
                }
            }
            // An empty match list is turned into null so that no group, and so no header, is made
            // for the built-in provider when nothing in it matches.
            if (matching.isEmpty()) {
                matching = null;
            }
            if (matching != null) {
                ModelEntry defaultEntry = SystemSpeechModels.DEFAULT_ENTRY;
                // The synthetic instance uses the fixed id "__builtin_system_speech__", and the
                // instance loop below skips ids with that prefix. Because of this the built-in
                // group cannot appear twice, once from here and once from instances.
                ProviderInstance systemInstance = new ProviderInstance("__builtin_system_speech__", systemProviderLabel, ProviderType.openAI, CredentialKind.apiKey, true, null,
                        false, null, false, false, false, null, 32736);
                systemGroup = new ProviderModelGroup(systemInstance, matching);
            } else {
                systemGroup = null;
            }
        } else {
            systemGroup = null;
        }
        // ListFactory.ofNullable gives a list of zero or one group, so the built-in group, when it
        // exists, always comes before the provider groups in listPlus.
        List listU0 = ListFactory.ofNullable(systemGroup);

        ArrayList arrayList = new ArrayList();
        // Keeps only enabled instances whose id does not start with the built-in prefix.
        // instance.id is checked for null before startsWith is called on it.
        Iterator it = instances.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            ProviderInstance instance = (ProviderInstance) obj;
            if (instance.enabled) {
                ModelEntry defaultEntry = SystemSpeechModels.DEFAULT_ENTRY;
                String instanceId = instance.id;
                Checks.paramNotNull(instanceId, "id");
                if (!StringUtils2.startsWith(instanceId, "__builtin_system_speech__", false)) {
                    arrayList.add(obj);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList();
        // For each kept instance, models are first matched to the instance by an equal instanceId
        // and by the capability checker, and then filtered by the query, so an instance with no
        // surviving models gets no group.
        for (ProviderInstance providerInstance : (ArrayList<ProviderInstance>) arrayList) {
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : models) {
                ModelEntry entry = (ModelEntry) obj2;
                // When capabilityChecker is null the accepts test is short-circuited, so every
                // model of the instance passes this step.
                if (Checks.same(entry.instanceId, providerInstance.id) && (capabilityChecker == null || capabilityChecker.accepts(entry.info()))) {
                    arrayList3.add(obj2);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            for (Object modelEntry : arrayList3) {
                if (matchesQuery(searching, strLowercase, (ModelEntry) modelEntry)) {
                    arrayList4.add(modelEntry);
                }
            }
            ProviderModelGroup providerModelGroup;
            // A group with an empty list is dropped here, as with the built-in group, so each
            // entry in listPlus has at least one model.
            if (arrayList4.isEmpty()) {
                providerModelGroup = null;
            } else {
                providerModelGroup = new ProviderModelGroup(providerInstance, arrayList4);
            }
            if (providerModelGroup != null) {
                arrayList2.add(providerModelGroup);
            }
        }
        // Built-in group first, then provider groups in the order of instances. This order is also
        // the order of the list items below.
        ArrayList listPlus = ListConcat.plus(listU0, arrayList2);

        // While searching, collapsed ids are ignored by using an empty set, so every matching
        // group is shown expanded. With a blank query the user's collapsedInstanceIds decide.
        Set set = !queryBlank ? EmptySets.EMPTY : (Set) collapsedInstanceIds.getValue();

        // The search header always comes first, under the fixed key "__search__", even when
        // nothing matches.
        SearchHeaderContent searchHeader = new SearchHeaderContent(searchQuery, 25);
        LazyListBuilder.addItem(listBuilder, "__search__", new ComposableBlock(-250437055, searchHeader, true), 2);
        for (ProviderModelGroup providerModelGroup2 : (ArrayList<ProviderModelGroup>) listPlus) {
            ProviderInstance instance = (ProviderInstance) providerModelGroup2.first;
            List groupModels = (List) providerModelGroup2.second;
            // A group is collapsed only if its instance id is in the chosen set. For example, with
            // a blank query and collapsedInstanceIds = {"a"}, group "a" gets a collapsed item and
            // every other group gets an expanded one.
            boolean zContains = set.contains(instance.id);
            long providerColor = getProviderColor(instance.type);
            String instanceId = instance.id;
            // Item keys are built from the instance id ("header_", "collapsed_", "entries_"). A
            // lazy list needs unique keys, so instance ids must be distinct across the built-in
            // group and instances.
            String str = "header_" + instanceId;
            InstanceHeaderContent header = new InstanceHeaderContent(collapsedInstanceIds, zContains, instance);
            LazyListBuilder.addItem(listBuilder, str, new ComposableBlock(-54747286, header, true), 2);
            // The collapsed and expanded forms use different keys, so toggling a group replaces
            // its item instead of updating it in place.
            if (zContains) {
                String key = MiscHelpers.concat("collapsed_", instanceId);
                CollapsedEntriesContent collapsed = new CollapsedEntriesContent(groupModels, selectedIds, onModelSelected, providerColor);
                LazyListBuilder.addItem(listBuilder, key, new ComposableBlock(-567207419, collapsed, true), 2);
            } else {
                String key = MiscHelpers.concat("entries_", instanceId);
                ExpandedEntriesContent entries = new ExpandedEntriesContent(groupModels, selectedIds, onModelSelected, providerColor, onInstanceExpanded);
                LazyListBuilder.addItem(listBuilder, key, new ComposableBlock(1484295438, entries, true), 2);
            }
        }
        // When no group survives, one "__empty__" item is added. It gets whether a search is
        // active and totalCount, so it can tell "no match" apart from "no models".
        if (listPlus.isEmpty()) {
            EmptyResultsContent empty = new EmptyResultsContent(searching, totalCount);
            LazyListBuilder.addItem(listBuilder, "__empty__", new ComposableBlock(806575046, empty, true), 2);
        }
    }

    /**
     * Returns true without looking at the entry when isSearching is false. Otherwise the entry
     * matches when its label or its key, lowercased with Locale.ROOT, contains queryLower. For
     * example, query "gpt" matches label "GPT-4o".
     */
    public static final boolean matchesQuery(boolean isSearching, String queryLower, ModelEntry entry) {
        if (isSearching) {
            String label = entry.info().label;
            Locale locale = Locale.ROOT;
            // The key is tested only when the label does not match, and false is returned only
            // when neither contains the query.
            if (!MiscHelpers.lowercaseContains(label, locale, "toLowerCase(...)", queryLower, false)
                    && !MiscHelpers.lowercaseContains(entry.info().key, locale, "toLowerCase(...)", queryLower, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a provider type to a packed colour through a switch on the type's ordinal. A null type
     * takes the -1 branch, and any value the map does not cover throws NoBranchError.
     */
    public static final long getProviderColor(ProviderType type) {
        long color;
        // The switch map turns each enum ordinal into a case number from 1 to 11, so the cases
        // below follow the map's numbering, not the declaration order of the enum.
        switch (type == null ? -1 : ProviderTypeSwitch.$SwitchMap$app$core$ProviderType[type.ordinal()]) {
            // The null type shares its colour value with cases 10 and 11.
            case -1:
                color = Checks.argbColor(4287401889L);
                break;
            case 1:
                color = Checks.argbColor(4291536631L);
                break;
            case 2:
                color = Checks.argbColor(4287214842L);
                break;
            case 3:
                color = Checks.argbColor(4282425387L);
                break;
            case 4:
                color = Checks.argbColor(4278494693L);
                break;
            case 5:
                color = Checks.argbColor(4294620039L);
                break;
            case 6:
                color = Checks.argbColor(4285695997L);
                break;
            // Cases 7 and 8 share one colour. Cases 3 and 9 also use the same value as each other.
            case 7:
            case 8:
                color = Checks.argbColor(4283263998L);
                break;
            case 9:
                color = Checks.argbColor(4282425387L);
                break;
            case 10:
            case 11:
                color = Checks.argbColor(4287401889L);
                break;
            // This branch is reached only if the switch map yields a number outside -1 and 1–11,
            // which means a type was added without a colour.
            default:
                throw new NoBranchError(0);
        }
        return color;
    }

    /**
     * The caller takes a snapshot and a nanoTime before the measured work and passes both in. This
     * method takes the after snapshot itself, so the time and memory deltas cover everything up to
     * this call.
     */
    public static void logMemoryProbe(long sizeBytes, String detail, MemorySnapshot before, long startNanos, Throwable th) {
        Checks.paramNotNull(detail, "detail");
        MemorySnapshot after = RuntimeHelpers.memorySnapshot();
        // Elapsed nanoseconds are divided by 1,000,000 with integer division, so 1,999,999 ns is
        // reported as 1 ms.
        long tookMs = (System.nanoTime() - startNanos) / 1000000;
        long beforeJava = before.usedMb;
        long afterJava = after.usedMb;
        long deltaJava = afterJava - beforeJava;
        long beforeRss = before.rssMb;
        long afterRss;
        long deltaRss;
        // A negative rssMb on either snapshot marks RSS as unknown, and the delta is then reported
        // as -1. afterRss is assigned inside the condition only when beforeRss is not negative.
        if (beforeRss >= 0L && (afterRss = after.rssMb) >= 0L) {
            deltaRss = afterRss - beforeRss;
        } else {
            deltaRss = -1L;
        }
        // Integer division by 1024 rounds down, so 2,500,000 bytes is shown as 2441 KB.
        long sizeKb = sizeBytes / 1024;
        String beforeText = before.describe();
        String afterText = after.describe();
        // An empty detail adds nothing. A non-empty detail is added after one space at the end of
        // the message.
        String suffix = detail.length() == 0 ? "" : " ".concat(detail);
        StringBuilder sb = new StringBuilder("[MemProbe] openai.body.toString sizeBytes=");
        sb.append(sizeBytes);
        sb.append(" (");
        sb.append(sizeKb);
        // The appenders write the KB value, the elapsed time and the two deltas, then the before
        // and after snapshot descriptions in square brackets, in that order.
        Shortcuts.appendLong(sb, "KB) tookMs=", tookMs, " deltaJavaMB=");
        sb.append(deltaJava);
        Shortcuts.appendLong(sb, " deltaRssMB=", deltaRss, " before[");
        Shortcuts.appendParts(sb, beforeText, "] after[", afterText, "]");
        String message = sb.append(suffix).toString();
        // On failure the summary and the exception class and message are logged as an error. The
        // stack trace follows as a second error entry.
        if (th != null) {
            AppLog log = AppLog.instance;
            log.error("MemProbe", message + " FAILED=" + th.getClass().getName() + ": " + th.getMessage());
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            String string = stringWriter.toString();
            Checks.resultNotNull(string, "toString(...)");
            // Only the first 60 lines of the printed stack trace are joined with newlines, which
            // keeps the log entry bounded for deep traces.
            log.error("MemProbe",
                    "[MemProbe] openai.body.toString stack:\n" + SequenceOps.join(SequenceOps.take(StringOps.lines(string), 60), "\n", null, 62));
        } else {
            long maxMb = after.maxMb;
            // Heap pressure is the used heap after the work divided by the maximum heap. A ratio
            // of 0.8 or more is logged at info level with HEAP_PRESSURE, for example 410 of 512 MB
            // gives 0.80. A non-positive maxMb counts as 0, so the line is logged at debug level.
            if ((maxMb > 0L ? (double) afterJava / maxMb : 0.0) >= 0.8) {
                AppLog.instance.info("MemProbe", message + " HEAP_PRESSURE");
            } else {
                AppLog.instance.debug("MemProbe", message);
            }
        }
    }

    // requestFocusCompat, toAndroidFocusDirection, toFocusDirection (ui FocusInteropUtils.android.kt) moved unchanged to
    // AppHelpers3LibraryCopies.java.

    // registerWhenStarted (lifecycle LegacySavedStateHandleController.tryToAddRecreator) moved unchanged to
    // AppHelpers3LibraryCopies.java.

    // clampSelection (ui-text EditingBufferKt.updateRangeAfterDelete) moved unchanged to AppHelpers3LibraryCopies.java.

    public static final void ShowFileDialog(File file, Thunk onDismiss, Composer sm, int i) {
        // Follows Compose's changed-mask rule: bit 0 forces a recompose, and each parameter has a
        // 3-bit slot from bit 1, where 4 means changed, 2 means unchanged and a zero slot means
        // this function must check the argument itself. file is slot 0 and onDismiss is slot 1.
        int i2;
        Checks.paramNotNull(onDismiss, "onDismiss");
        sm.startRestartGroup(-269470100);
        // The slot for file is zero, so the caller gave no information. The file is compared by
        // instance with changedInstance, and 4 or 2 is written into its slot.
        if ((i & 6) == 0) {
            i2 = (sm.changedInstance(file) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= (sm.changedInstance(onDismiss) ? 32 : 16);
        }
        // Mask 19 keeps the force bit and one bit from each slot. A result of 18 means both
        // arguments are unchanged and no recompose is forced, for example i2 = 2 | 16. Only then,
        // and only if the composer allows it, is the body skipped.
        if ((i2 & 19) == 18 && sm.getSkipping()) {
            sm.skipToGroupEnd();
        } else {
            // i2 >> 3 & 0xe moves onDismiss's slot (bits 4–6) into the callee's first slot,
            // because onDismiss is the first argument of DialogHost.show. The dialog content is a
            // remembered FileDialogContent for this file.
            DialogHost.show(onDismiss, new DialogOptions(false, false, null, false, false, 39),
                    ComposableBlocks.remember(-1887955773, new FileDialogContent(file, 16, onDismiss), sm), sm, i2 >> 3 & 0xe | 0x1b0, 0);
        }
        // endRestartGroup returns a scope only when this group needs to be restartable. The
        // restart object is given the original mask i, not i2, so a later recompose checks the
        // arguments again from scratch.
        ScopeUpdateScope z3 = sm.endRestartGroup();
        if (z3 != null) {
            z3.updateScope(new FileViewerRestart(file, onDismiss, i, 0));
        }
    }

    /**
     * Draws a 40 dp circular button with a half-transparent black background that calls onClick
     * when tapped, with a 20 dp white icon centred in it. image, title and onClick take slots 0, 1
     * and 2 of the changed mask.
     */
    public static final void ShowIconTitleCard(ImageVector image, String title, Thunk onClick, Composer sm, int i) {
        int i2;
        sm.startRestartGroup(826722284);
        if ((i & 6) == 0) {
            i2 = (sm.changed(image) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= (sm.changed(title) ? 32 : 16);
        }
        if ((i & 384) == 0) {
            i2 |= (sm.changedInstance(onClick) ? 256 : 128);
        }
        // 147 keeps the force bit and one bit from each of the three slots. 146 (2 | 16 | 128)
        // means all three are unchanged.
        if ((i2 & 147) == 146 && sm.getSkipping()) {
            sm.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            // The order matters: the modifier is sized to 40 dp first, then clipped to a circle,
            // so both the background and the click area take the circular shape.
            Modifier e2 = UiCalls.clickable(UiCalls.background(ModifierOps.clip(UiCalls.size(emptyModifier,
                    40), Shapes.CIRCLE), Colors.withAlpha(Colors.BLACK, 0.5F), ComposableBlocks.RECTANGLE), false, null, onClick, 15);
            // From here to endNode the code lays out a centred Box by hand, with the same steps
            // used in VideoPlayerPreview and MathBlock.
            MeasurePolicy uy = BoxHelpers.measurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(sm.getCompositeKeyHashCode());
            CompositionLocalMap r = sm.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped = ModifierOps.materialize(sm, e2);
            UiNodes.COMPANION.getClass();
            Function0 b1 = NodeSetters.CONSTRUCTOR;
            // A new layout node is created only while the composer is inserting. On recomposition
            // the existing node is reused and only the setters below update it.
            sm.startReusableNode();
            if (sm.getInserting()) {
                sm.createNode(b1);
            } else {
                sm.useNode();
            }
            Updaters.set(sm, NodeSetters.SET_MEASURE_POLICY, uy);
            Updaters.set(sm, NodeSetters.SET_LOCAL_MAP, r);
            HashSetter g = NodeSetters.SET_HASH;
            // The composite key hash is written again only when the node is new or the remembered
            // hash differs, which avoids needless node updates on each recomposition.
            if (sm.getInserting() || !Checks.same(sm.rememberedValue(), hashCode)) {
                ComposeShortcuts.updateCompositeKeyHash(hashCode, sm, hashCode, g);
            }
            Updaters.set(sm, NodeSetters.SET_MODIFIER, rememberModifierScoped);
            long j3 = Colors.WHITE;
            // The masks pass image and title through in their own slots (0xe and 0x70) and add
            // fixed bits for the modifier and tint arguments.
            IconView.show(image, title, UiCalls.size(emptyModifier, 20), j3, sm, i2 & 0xe | 0xd80 | i2 & 0x70, 0);
            sm.endNode();
        }
        ScopeUpdateScope z = sm.endRestartGroup();
        if (z != null) {
            z.updateScope(new IconButtonRestart(image, title, onClick, i, 1));
        }
    }

    /**
     * defaults has one bit per parameter whose default is to be used: 4 for modifier, 8 for
     * placeholder, 0x10 for isError, 0x40 for enabled, 0x100 for maxLines, 0x200 for
     * keyboardOptions and 0x2000 for textStyle. Slot state is split over three masks, with changed
     * and changed1 coming in and dirty, dirty2 and dirty3 being built here.
     */
    public static final void StyledTextField(String value, UnaryFunction onValueChange, Modifier modifier, String placeholder, boolean isError, boolean singleLine, boolean enabled, boolean readOnly, int maxLines, KeyboardSpec keyboardOptions, ActionSpec keyboardActions, VisualTransform visualTransformation, Function2 trailingIcon, TextStyleSpec textStyle, Modifier fieldModifier, Composer sm, int changed, int changed1, int defaults) {
        Checks.paramNotNull(value, "value");
        Checks.paramNotNull(onValueChange, "onValueChange");
        sm.startRestartGroup(-1160587275);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (sm.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= sm.changedInstance(onValueChange) ? 32 : 16;
        }
        // For a defaulted parameter the slot is set to a fixed value, for example 0x180, instead
        // of comparing the argument, because the real value is chosen later in the defaults block.
        int modifierDefault = 4 & defaults;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= sm.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int placeholderDefault = defaults & 8;
        int unchangedFlag = 1024;
        String placeholder2;
        if (placeholderDefault != 0) {
            dirty |= 0xc00;
            placeholder2 = placeholder;
        } else if ((changed & 0xc00) == 0) {
            placeholder2 = placeholder;
            dirty |= sm.changed(placeholder) ? 2048 : 1024;
        } else {
            placeholder2 = placeholder;
        }
        int isErrorDefault = defaults & 0x10;
        if (isErrorDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= sm.changed(isError) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= sm.changed(singleLine) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= sm.changed(enabled) ? 1048576 : 524288;
        }
        // 0xc00000 fills the slot for the parameter after enabled without comparing it, so that
        // argument never counts as changed here.
        int dirty2 = dirty | 0xc00000;
        if ((changed & 0x6000000) == 0) {
            // maxLines is compared only when it is not defaulted. A defaulted maxLines is marked
            // unchanged here and its slot is cleared again after the default has been computed.
            dirty2 |= (defaults & 0x100) == 0 && sm.changed(maxLines) ? 67108864 : 33554432;
        }
        int keyboardDefault = defaults & 0x200;
        KeyboardSpec keyboard;
        if (keyboardDefault != 0) {
            dirty2 |= 0x30000000;
            keyboard = keyboardOptions;
        } else {
            keyboard = keyboardOptions;
            if ((changed & 0x30000000) == 0) {
                dirty2 |= sm.changed(keyboardOptions) ? 536870912 : 268435456;
            }
        }
        int dirty3Base = changed1 | 0x1b6;
        // changed1 covers the parameters after slot 9. 0x1b6 and 0x6000 fill slots that are not
        // compared, and textStyle is compared only when the caller gave no information and it is
        // not defaulted.
        int dirty3 = ((changed1 & 0xc00) == 0 ? dirty3Base | ((defaults & 0x2000) == 0 && sm.changed(textStyle) ? 2048 : unchangedFlag) : dirty3Base) | 0x6000;
        ActionSpec actions;
        VisualTransform transform;
        Function2 trailing;
        TextStyleSpec style;
        Modifier decorationModifier;
        // Skipping needs every compared slot in dirty2 and dirty3 to read unchanged together with
        // composer permission. The masks here play the part of 147 and 146 in ShowIconTitleCard,
        // applied to more slots.
        if ((0x12492493 & dirty2) == 306783378 && (dirty3 & 0x2493) == 9362 && sm.getSkipping()) {
            sm.skipToGroupEnd();
            actions = keyboardActions;
            transform = visualTransformation;
            trailing = trailingIcon;
            style = textStyle;
            decorationModifier = fieldModifier;
        } else {
            // Defaults are worked out inside startDefaults/endDefaults so that the composer can
            // skip the block when bit 0 of changed is set and the defaults are still valid,
            // reusing the values it kept.
            sm.startDefaults();
            if ((changed & 1) != 0 && !sm.getDefaultsInvalid()) {
                sm.skipToGroupEnd();
                actions = keyboardActions;
                transform = visualTransformation;
                trailing = trailingIcon;
                // When defaults are skipped, the slots of defaulted textStyle and maxLines are
                // cleared, so the later call treats them as unknown and not as unchanged.
                dirty3 = (0x2000 & defaults) != 0 ? dirty3 & ~0x1c00 : dirty3;
                dirty2 = (0x100 & defaults) != 0 ? dirty2 & 0xf1ffffff : dirty2;
                style = textStyle;
                decorationModifier = fieldModifier;
            } else {
                androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
                if (modifierDefault != 0) {
                    modifier2 = emptyModifier;
                }
                if (placeholderDefault != 0) {
                    placeholder2 = null;
                }
                isError = isErrorDefault != 0 ? false : isError;
                enabled = enabledDefault != 0 ? true : enabled;
                if ((0x100 & defaults) != 0) {
                    // The default maxLines follows singleLine: 1 when singleLine is true,
                    // otherwise Integer.MAX_VALUE, which means no line limit.
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                    dirty2 &= 0xf1ffffff;
                }
                if (keyboardDefault != 0) {
                    keyboard = KeyboardSpec.DEFAULT;
                }
                actions = ActionSpec.DEFAULT;
                NoTransform noTransform = Transforms.NONE;
                if ((0x2000 & defaults) != 0) {
                    // A defaulted textStyle comes from the current Typography's bodyMedium. Its
                    // slot is cleared because this value was not compared.
                    style = ((Typography) sm.consume(TypeLocals.CURRENT)).getBodyMedium();
                    dirty3 &= ~0x1c00;
                } else {
                    style = textStyle;
                }
                transform = noTransform;
                readOnly = false;
                trailing = null;
                decorationModifier = emptyModifier;
            }
            sm.endDefaults();
            sm.startReplaceGroup(-1618846796);
            Object objO = sm.rememberedValue();
            // The interaction source is remembered once and shared by the text field and its
            // decoration, so both see the same focus and press state.
            Interactions interactionSource = (Interactions) (objO == ComposerMarkers.EMPTY ? RememberHelpers.interactionSource(sm) : objO);
            sm.endReplaceGroup();
            FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
            TextFieldColors colors = FieldDefaults.colors(6, sm);
            float horizontal = 16;
            float vertical = 6;
            PaddingValues padding = UiCalls.paddingValues(horizontal, vertical, horizontal, vertical);
            // The local text style is merged with the chosen style, and copy then sets the text
            // colour to the palette's onSurface. The cursor is drawn with the palette's primary
            // colour.
            TextStyleSpec textStyleD = ((TextStyleSpec) sm.consume(Texts.LOCAL_STYLE)).merge(style);
            // The field fills the width with a minimum height of 42 dp, and decorationModifier is
            // chained after that.
            Modifier modifierG = UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0F), 42, 0.0F,
                    2).then(decorationModifier);
            CompositionLocal colorsKey = ColorLocal.COLORS;
            TextStyleSpec textStyle3 = TextStyleSpec.copy(textStyleD, ((ColorPalette) sm.consume(colorsKey)).onSurface, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            SolidColor cursorBrush = UiCalls.solidColor(((ColorPalette) sm.consume(colorsKey)).primary);
            // The decoration gets the placeholder, value, enabled state, transform, interaction
            // source, error state, trailing icon, colours and the 16/6 dp padding, so the
            // placeholder and trailing content are drawn there and not by BasicField.
            ComposableBlock decoration = ComposableBlocks.remember(-849858472, new TextFieldDecoration(placeholder2, value, enabled, singleLine, transform, interactionSource, isError, trailing, colors, padding), sm);
            int shifted = dirty2 >> 9;
            // The packed mask expressions move this function's dirty slots into the slot positions
            // of the matching BasicField.show parameters.
            BasicField.show(value, onValueChange, modifierG, enabled, readOnly, textStyle3, keyboard, actions, singleLine, maxLines, 0, transform, null, interactionSource, cursorBrush, decoration, sm,
                    dirty2 & 0x7e | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x380000 | dirty3 << 21 & 0x1c00000
                    | dirty2 << 9 & 0xe000000 | dirty2 << 3 & 0x70000000, dirty3 & 0x70 | 0x30c00, 5120);
        }
        ScopeUpdateScope z10 = sm.endRestartGroup();
        if (z10 != null) {
            // The restart object receives the resolved values (modifier2, placeholder2, keyboard
            // and the others) together with the original masks. On recomposition the defaults
            // block runs again as the defaults mask directs.
            z10.updateScope(new TextFieldRestart(value, onValueChange, modifier2, placeholder2, isError, singleLine, enabled, readOnly, maxLines, keyboard, actions, transform, trailing, style, decorationModifier, changed, changed1, defaults));
        }
    }

    // createFont (ui-text Font(resId, weight)) moved unchanged to AppHelpers3LibraryCopies.java.

    public static final void VideoPlayerPreview(File videoFile, Thunk onClose, Composer sm, int i) {
        // Shows a full-screen video preview. A downward drag fades the black backdrop and moves
        // the video, a tap toggles the controls, and onClose is handed to the drag handler and to
        // the top controls.
        int i2;
        sm.startRestartGroup(-865449435);
        if ((i & 6) == 0) {
            i2 = (sm.changedInstance(videoFile) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= (sm.changedInstance(onClose) ? 32 : 16);
        }
        if ((i2 & 19) == 18 && sm.getSkipping()) {
            sm.skipToGroupEnd();
        } else {
            // The context, density and host view are read from composition locals. Density turns
            // the 120 dp drag distance into pixels.
            Context context = (Context) sm.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = (Density) sm.consume(UiLocals.DENSITY);
            View view = (View) sm.consume(AndroidCompositionLocals_androidKt.getLocalView());

            sm.startReplaceGroup(1182443813);
            boolean h = sm.changedInstance(view);
            Object objO = sm.rememberedValue();
            EmptyMarker aVar = ComposerMarkers.EMPTY;
            // The disposable effect object is rebuilt whenever the host view instance changes, so
            // its dispose step runs for the old view before the new one is attached.
            if (h || objO == aVar) {
                objO = new ViewDisposableEffect(view, 1);
                sm.updateRememberedValue(objO);
            }
            UnaryFunction rdOnClose = (UnaryFunction) objO;
            sm.endReplaceGroup();
            Effects.disposable(view, rdOnClose, sm);

            // Each piece of player state is remembered once, in a fixed order. The remembered
            // slots depend on that order, so a state added or removed here shifts the later slots.
            sm.startReplaceGroup(1182535935);
            Object objO2 = sm.rememberedValue();
            if (objO2 == aVar) {
                objO2 = StateFactory.mutableState(null);
                sm.updateRememberedValue(objO2);
            }
            MutableState videoView$delegate = (MutableState) objO2;
            Object objO3 = Shortcuts.nextRemembered(1182538532, sm, false);
            if (objO3 == aVar) {
                objO3 = StateFactory.mutableState(Boolean.TRUE);
                sm.updateRememberedValue(objO3);
            }
            MutableState isReady$delegate = (MutableState) objO3;
            Object objO4 = Shortcuts.nextRemembered(1182540321, sm, false);
            MutableState currentPosition$delegate = (MutableState) (objO4 == aVar ? ComposeShortcuts.rememberIntState(0, sm) : objO4);
            Object objO5 = Shortcuts.nextRemembered(1182542017, sm, false);
            MutableState duration$delegate = (MutableState) (objO5 == aVar ? ComposeShortcuts.rememberIntState(0, sm) : objO5);
            Object objO6 = Shortcuts.nextRemembered(1182543685, sm, false);
            if (objO6 == aVar) {
                objO6 = StateFactory.mutableState(Boolean.FALSE);
                sm.updateRememberedValue(objO6);
            }
            MutableState isPlaying$delegate = (MutableState) objO6;
            Object objO7 = Shortcuts.nextRemembered(1182545543, sm, false);
            if (objO7 == aVar) {
                objO7 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                sm.updateRememberedValue(objO7);
            }
            MutableFloatState seekProgress = (MutableFloatState) objO7;
            Object objO8 = Shortcuts.nextRemembered(1182547492, sm, false);
            if (objO8 == aVar) {
                objO8 = StateFactory.mutableState(Boolean.TRUE);
                sm.updateRememberedValue(objO8);
            }
            MutableState controlsVisible$delegate = (MutableState) objO8;
            Object objO9 = Shortcuts.nextRemembered(1182549351, sm, false);
            if (objO9 == aVar) {
                objO9 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                sm.updateRememberedValue(objO9);
            }
            MutableFloatState dragOffset = (MutableFloatState) objO9;
            sm.endReplaceGroup();
            // fC is the drag distance in pixels that stands for 120 dp. It scales the fade below
            // and is one of the keys of the drag handler.
            float fC = DpCalls.toPx(density, 120);
            VideoView value = (VideoView) videoView$delegate.getValue();
            Boolean valueOf = ((Boolean) isReady$delegate.getValue()).booleanValue();
            Boolean playingValue = ((Boolean) isPlaying$delegate.getValue()).booleanValue();

            sm.startReplaceGroup(1182556353);
            Object objO10 = sm.rememberedValue();
            if (objO10 == aVar) {
                objO10 = new VideoProgressEffect(videoView$delegate, isReady$delegate, isPlaying$delegate, duration$delegate, currentPosition$delegate, null);
                sm.updateRememberedValue(objO10);
            }
            Function2 onProgressChanged = (Function2) objO10;
            sm.endReplaceGroup();

            // The progress effect is restarted whenever the VideoView instance, the ready flag or
            // the playing flag changes. It is given the position, duration and playing states to
            // update.
            Effects.launchedWithKeys(value, valueOf, playingValue, onProgressChanged, sm);
            Boolean valueOf2 = (Boolean) controlsVisible$delegate.getValue();
            valueOf2.getClass();

            Boolean valueOf3 = (Boolean) isReady$delegate.getValue();
            valueOf3.getClass();

            Boolean valueOf4 = (Boolean) isPlaying$delegate.getValue();
            valueOf4.getClass();

            sm.startReplaceGroup(1182571748);
            Object objO11 = sm.rememberedValue();
            if (objO11 == aVar) {
                objO11 = new ControlsAutoHideEffect(controlsVisible$delegate, isReady$delegate, isPlaying$delegate, null);
                sm.updateRememberedValue(objO11);
            }
            Function2 onStateChanged = (Function2) objO11;
            sm.endReplaceGroup();

            // The auto-hide effect is keyed on the controls, ready and playing flags, so every
            // change of any of them starts its timing again.
            Effects.launchedWithKeys(valueOf2, valueOf3, valueOf4, onStateChanged, sm);

            // Backdrop alpha = clamp(1 - max(drag, 0) / fC × 0.4, 0.4, 1). With fC = 360 px, a
            // drag of 180 gives 0.8 and a drag of 360 gives 0.6. A drag of 1080 would give -0.2
            // and is clamped to 0.4, and an upward drag counts as 0 and keeps the alpha at 1.
            float fJ = RangeMath.clampFloat(1.0F - RangeMath.atLeast(dragOffset.getFloatValue(), 0.0F) / fC * 0.4F, 0.4F, 1.0F);
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            Modifier modifierG = UiCalls.background(fillMaxSize, Colors.withAlpha(Colors.BLACK, fJ), ComposableBlocks.RECTANGLE);
            NoKey pointerKey = NoKey.INSTANCE;
            sm.startReplaceGroup(1182585535);
            // The drag handler is rebuilt when onClose's slot reads changed (32) or when fC
            // changes, for example after a density change. Otherwise the same handler instance is
            // kept, so the pointer input is not restarted.
            boolean z = (i2 & 112) == 32 | sm.changed(fC);
            Object objO12 = sm.rememberedValue();
            if (z || objO12 == aVar) {
                objO12 = new DismissDragHandler(fC, onClose, dragOffset, videoView$delegate);
                sm.updateRememberedValue(objO12);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) objO12;
            sm.endReplaceGroup();
            Modifier modifierD = PointerInput.modifier(modifierG, pointerKey, handler);

            BoxAlignment topAlignment = Alignments.TOP;
            MeasurePolicy uy = BoxHelpers.measurePolicy(topAlignment, false);
            int hashCode = Long.hashCode(sm.getCompositeKeyHashCode());
            CompositionLocalMap r = sm.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped = ModifierOps.materialize(sm, modifierD);
            UiNodes.COMPANION.getClass();
            Function0 b1 = NodeSetters.CONSTRUCTOR;
            sm.startReusableNode();
            if (sm.getInserting()) {
                sm.createNode(b1);
            } else {
                sm.useNode();
            }
            Updaters.set(sm, NodeSetters.SET_MEASURE_POLICY, uy);
            Updaters.set(sm, NodeSetters.SET_LOCAL_MAP, r);
            HashSetter g = NodeSetters.SET_HASH;
            if (sm.getInserting() || !Checks.same(sm.rememberedValue(), hashCode)) {
                ComposeShortcuts.updateCompositeKeyHash(hashCode, sm, hashCode, g);
            }
            Updaters.set(sm, NodeSetters.SET_MODIFIER, rememberModifierScoped);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            sm.startReplaceGroup(1754755988);
            boolean h2 = sm.changedInstance(videoFile);
            Object objO13 = sm.rememberedValue();
            // The view factory is rebuilt only when the file instance changes. It is handed the
            // position, ready, duration, controls-visible and view states so that it can fill them
            // in.
            if (h2 || objO13 == aVar) {
                VideoViewFactory factory = new VideoViewFactory((Object) videoFile, (Object) currentPosition$delegate, (Object) isReady$delegate, (Object) duration$delegate, (Object) controlsVisible$delegate, (Object) videoView$delegate,
                        3);
                sm.updateRememberedValue(factory);
                objO13 = factory;
            }
            UnaryFunction rdRelativeToAnchor = (UnaryFunction) objO13;
            Object objO14 = Shortcuts.nextRemembered(1754785229, sm, false);
            if (objO14 == aVar) {
                // The offset is supplied as a lambda that reads dragOffset. The video therefore
                // moves with the drag when that lambda is called, without this function having to
                // recompose.
                objO14 = new OffsetProvider(dragOffset, 1);
                sm.updateRememberedValue(objO14);
            }
            UnaryFunction rdOffset = (UnaryFunction) objO14;
            sm.endReplaceGroup();
            Modifier modifierI = androidx.compose.foundation.layout.OffsetKt.offset(fillMaxSize, rdOffset);
            sm.startReplaceGroup(1754788809);
            Object objO15 = sm.rememberedValue();
            Interactions indicationF2 = (Interactions) (objO15 == aVar ? RememberHelpers.interactionSource(sm) : objO15);
            Object objO16 = Shortcuts.nextRemembered(1754791938, sm, false);
            if (objO16 == aVar) {
                // A tap anywhere on the video toggles controlsVisible. Passing the remembered
                // interaction source with a null indication draws no ripple.
                objO16 = new ToggleControlsAction(controlsVisible$delegate, 19);
                sm.updateRememberedValue(objO16);
            }
            Thunk pVar = (Thunk) objO16;
            sm.endReplaceGroup();
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(rdRelativeToAnchor,
                    UiCalls.clickable(modifierI, indicationF2, null, false, null, pVar, 28), null, sm, 0, 4);

            boolean zBooleanValue2 = (Boolean) controlsVisible$delegate.getValue();
            EnterAnim enter = Animations.fadeIn(null, 0.0F, 3);
            ExitAnim exit = Animations.fadeOut(null, 3);
            // The top and bottom control bars fade in and out with controlsVisible and are aligned
            // to the top and bottom of the Box. The top bar gets onClose, the file, the context
            // and the view state.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(zBooleanValue2, boxScope.align(emptyModifier, topAlignment), enter, exit, null,
                    ComposableBlocks.remember(1820779271, new TopControlsContent(onClose, videoFile, context, videoView$delegate, 7), sm), sm, 200064, 16);

            boolean z2 = (Boolean) controlsVisible$delegate.getValue();
            EnterAnim enter2 = Animations.fadeIn(null, 0.0F, 3);
            ExitAnim exit2 = Animations.fadeOut(null, 3);
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(z2, boxScope.align(emptyModifier, Alignments.BOTTOM), enter2, exit2, null,
                    ComposableBlocks.remember(784353776, new BottomControlsContent(videoView$delegate, isReady$delegate, (Object) duration$delegate, currentPosition$delegate, (Object) isPlaying$delegate, (MutableState) seekProgress, 7), sm), sm, 200064, 16);

            sm.endNode();
        }
        ScopeUpdateScope z2 = sm.endRestartGroup();
        if (z2 != null) {
            z2.updateScope(new FileViewerRestart(videoFile, onClose, i, 1));
        }
    }

    // createBitmap (ui-graphics Api26Bitmap.createBitmap) moved unchanged to AppHelpers3LibraryCopies.java.

    public static final void AudioPlayer(String audioPath, Modifier modifier, Composer sm, int i) {
        // Plays the audio file at audioPath inside a full-width rounded card. 0x30 marks the
        // modifier slot so that the argument is not compared, and the card is always drawn with an
        // empty base modifier.
        sm.startRestartGroup(618915124);
        int dirty = ((i & 6) == 0 ? (sm.changed(audioPath) ? 4 : 2) | i : i) | 0x30;
        Modifier modifier2;
        if ((dirty & 19) == 18 && sm.getSkipping()) {
            sm.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            Context context = (Context) sm.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // Play state, progress, the position and duration texts (both starting at "0:00"), the
            // error text and the MediaPlayer are each remembered once. The same MediaPlayer
            // instance is therefore kept across recompositions at this position.
            sm.startReplaceGroup(2056727094);
            Object objO = sm.rememberedValue();
            EmptyMarker aVar = ComposerMarkers.EMPTY;
            if (objO == aVar) {
                objO = StateFactory.mutableState(Boolean.FALSE);
                sm.updateRememberedValue(objO);
            }
            MutableState isPlaying$delegate = (MutableState) objO;
            Object f = Shortcuts.nextRemembered(2056728856, sm, false);
            if (f == aVar) {
                f = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                sm.updateRememberedValue(f);
            }
            MutableFloatState progress = (MutableFloatState) f;
            Object f2 = Shortcuts.nextRemembered(2056730679, sm, false);
            if (f2 == aVar) {
                f2 = StateFactory.mutableState("0:00");
                sm.updateRememberedValue(f2);
            }
            MutableState durationText$delegate = (MutableState) f2;
            Object f3 = Shortcuts.nextRemembered(2056732471, sm, false);
            if (f3 == aVar) {
                f3 = StateFactory.mutableState("0:00");
                sm.updateRememberedValue(f3);
            }
            MutableState positionText$delegate = (MutableState) f3;
            Object f4 = Shortcuts.nextRemembered(2056734174, sm, false);
            if (f4 == aVar) {
                f4 = StateFactory.mutableState(null);
                sm.updateRememberedValue(f4);
            }
            MutableState error$delegate = (MutableState) f4;
            Object f5 = Shortcuts.nextRemembered(2056736270, sm, false);
            if (f5 == aVar) {
                f5 = new MediaPlayer();
                sm.updateRememberedValue(f5);
            }
            MediaPlayer mediaPlayer = (MediaPlayer) f5;
            sm.endReplaceGroup();

            sm.startReplaceGroup(2056738947);
            // The setup object is rebuilt when audioPath's slot reads changed, or when the player
            // or context instance changes. (dirty & 14) == 4 tests slot 0 for "changed".
            boolean z = (dirty & 14) == 4 | sm.changedInstance(mediaPlayer) | sm.changedInstance(context);
            Object objO6 = sm.rememberedValue();
            if (z || objO6 == aVar) {
                AudioPlayerSetup setup = new AudioPlayerSetup(audioPath, mediaPlayer, context, durationText$delegate, isPlaying$delegate, progress, positionText$delegate, error$delegate);
                sm.updateRememberedValue(setup);
                objO6 = setup;
            }
            UnaryFunction rdOnCleanup = (UnaryFunction) objO6;
            sm.endReplaceGroup();

            // The disposable effect is keyed on audioPath, so a new path disposes the old setup
            // before the new one runs against the same MediaPlayer.
            Effects.disposable(audioPath, rdOnCleanup, sm);

            Boolean playing = ((Boolean) isPlaying$delegate.getValue()).booleanValue();

            sm.startReplaceGroup(2056766320);
            boolean z2 = sm.changedInstance(mediaPlayer);
            Object objO2 = sm.rememberedValue();
            if (z2 || objO2 == aVar) {
                objO2 = new AudioProgressEffect(mediaPlayer, isPlaying$delegate, progress, positionText$delegate, null);
                sm.updateRememberedValue(objO2);
            }
            Function2 onControlsChanged = (Function2) objO2;
            sm.endReplaceGroup();

            // The progress effect is relaunched each time the playing flag flips, so it follows
            // the player only while the flag holds its current value.
            Effects.launched(sm, onControlsChanged, playing);

            // Clipping to a 12 dp rounded shape before the card is drawn keeps the card and its
            // content inside the rounded corners.
            Modifier modifierR = ModifierOps.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), Shapes.rounded(12));

            long j = ((ColorPalette) sm.consume(ColorLocal.COLORS)).surfaceContainer;
            ComposableBlock composableLambdaB = ComposableBlocks.remember(1631398521, new AudioPlayerContent(error$delegate, audioPath, mediaPlayer, isPlaying$delegate, progress, positionText$delegate, durationText$delegate), sm);
            modifier2 = emptyModifier;
            SurfaceCard.show(modifierR, null, j, 0L, 0.0F, 0.0F, null, composableLambdaB, sm, 12582912, 122);
        }
        ScopeUpdateScope z3 = sm.endRestartGroup();
        if (z3 != null) {
            z3.updateScope(new MediaRestart(audioPath, modifier2, i, 4));
        }
    }

    /**
     * Draws the same rounded full-width card as AudioPlayer, but with placeholder content for
     * audioPath in place of the player. The skip test and the restart object follow AudioPlayer's
     * pattern, and the restart's last argument picks which function the shared MediaRestart calls
     * again.
     */
    public static final void LoadingIndicator(String audioPath, Modifier modifier, Composer sm, int i) {
        sm.startRestartGroup(676741231);
        Modifier modifier2;
        if (((((i & 6) == 0 ? (sm.changed(audioPath) ? 4 : 2) | i : i) | 0x30) & 0x13) == 18 && sm.getSkipping()) {
            sm.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            Context context = (Context) sm.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            SurfaceCard.show(ModifierOps.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), Shapes.rounded(12)), null, ((ColorPalette) sm.consume(ColorLocal.COLORS)).surfaceContainer, 0L,
                    0.0F, 0.0F, null, ComposableBlocks.remember(1689224628, new AudioPlaceholderContent(audioPath, 15), sm), sm, 12582912, 122);
            modifier2 = emptyModifier;
        }
        ScopeUpdateScope z2 = sm.endRestartGroup();
        if (z2 != null) {
            z2.updateScope(new MediaRestart(audioPath, modifier2, i, 3));
        }
    }

    /**
     * Renders latex as a bitmap and caches it per key. A cache hit is drawn at once. Otherwise an
     * off-screen view renders it into per-key states, and until that is done a placeholder box is
     * shown, or the raw latex in a code font if rendering failed.
     */
    public static final void MathFormula(String latex, boolean z, Modifier modifier, Composer sm, int i) {
        Checks.paramNotNull(latex, "latex");
        sm.startRestartGroup(-643015167);
        int dirty;
        if ((i & 6) == 0) {
            dirty = i | (sm.changed(latex) ? 4 : 2);
        } else {
            dirty = i;
        }
        // 0x180 fills the modifier slot without comparing it. The skip mask 0x93 then tests latex,
        // z and the force bit.
        int dirty2 = ((i & 0x30) == 0 ? dirty | (sm.changed(z) ? 32 : 16) : dirty) | 0x180;
        Modifier modifier2;
        if ((dirty2 & 0x93) == 146 && sm.getSkipping()) {
            sm.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            Context context = (Context) sm.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = (Density) sm.consume(UiLocals.DENSITY);
            boolean zA = ThemeState.current(sm).isDark;

            sm.startReplaceGroup(805945);
            int latexBits = dirty2 & 0xe;
            int modeBits = dirty2 & 0x70;
            // The cache key is rebuilt when latex's slot reads changed (4), when z's slot reads
            // changed (32) or when the dark-theme flag changes.
            boolean z3 = latexBits == 4 | modeBits == 32 | sm.changed(zA);
            Object objO = sm.rememberedValue();
            EmptyMarker aVar = ComposerMarkers.EMPTY;
            if (z3 || objO == aVar) {
                MathStore store = MathCache.STORE;
                // The key joins a mode prefix from z ("D:" when true, "I:" otherwise), a theme
                // prefix ("k:" when dark, "l:" otherwise) and the source. For example, z true in a
                // light theme with "x^2" gives "D:l:x^2", so the dark and light bitmaps of the
                // same formula are kept apart.
                objO = (z ? "D:" : "I:") + (zA ? "k:" : "l:") + latex;
                sm.updateRememberedValue(objO);
            }
            String cacheKey = (String) objO;
            // startKeyed opens a group keyed by cacheKey. When the key changes, the remembered
            // lookup is discarded and the store is read again for the new key.
            boolean zZ = RememberHelpers.startKeyed(810762, sm, cacheKey, false);
            Object entry = sm.rememberedValue();
            if (zZ || entry == aVar) {
                entry = (MathBitmapEntry) MathCache.STORE.get(cacheKey);
                sm.updateRememberedValue(entry);
            }
            MathBitmapEntry bitmapCacheEntry = (MathBitmapEntry) entry;
            sm.endReplaceGroup();

            sm.startReplaceGroup(813373);

            // On a cache hit the stored bitmap is drawn at the stored width and height. The
            // replace group and the restart group must both be closed before the early return, or
            // the composer's group nesting would be left unbalanced.
            if (bitmapCacheEntry != null) {
                Images.show(new BitmapImage(bitmapCacheEntry.bitmap), "Math: ".concat(latex), UiCalls.size(emptyModifier, bitmapCacheEntry.width, bitmapCacheEntry.height),
                        null, sm, 0, 248);
                sm.endReplaceGroup();

                ScopeUpdateScope z4 = sm.endRestartGroup();
                if (z4 != null) {
                    z4.updateScope(new MathRestart(latex, z, emptyModifier, i, 0));
                }
                return;
            }
            // Each render state sits in its own group keyed by cacheKey, so a new key resets the
            // bitmap, size and error back to empty and 0 instead of showing the previous formula's
            // result.
            boolean zZ2 = RememberHelpers.startKeyed(831873, sm, cacheKey, false);
            Object objO2 = sm.rememberedValue();
            if (zZ2 || objO2 == aVar) {
                objO2 = StateFactory.mutableState(null);
                sm.updateRememberedValue(objO2);
            }
            MutableState bitmapState = (MutableState) objO2;
            boolean zZ3 = RememberHelpers.startKeyed(838741, sm, cacheKey, false);
            Object objO3 = sm.rememberedValue();
            MutableState bitmapWidth = (MutableState) (zZ3 || objO3 == aVar ? ComposeShortcuts.rememberIntState(0, sm) : objO3);
            boolean zZ4 = RememberHelpers.startKeyed(840981, sm, cacheKey, false);
            Object objO4 = sm.rememberedValue();
            MutableState bitmapHeight = (MutableState) (zZ4 || objO4 == aVar ? ComposeShortcuts.rememberIntState(0, sm) : objO4);
            boolean zZ5 = RememberHelpers.startKeyed(843041, sm, cacheKey, false);
            Object objO5 = sm.rememberedValue();
            if (zZ5 || objO5 == aVar) {
                objO5 = StateFactory.mutableState(null);
                sm.updateRememberedValue(objO5);
            }
            MutableState errorState = (MutableState) objO5;
            sm.endReplaceGroup();

            // The bitmap is checked before the error, so if both were set the bitmap would be
            // drawn.
            if ((Bitmap) bitmapState.getValue() != null) {
                sm.startReplaceGroup(26224700);
                Bitmap value = (Bitmap) bitmapState.getValue();
                Checks.notNull(value);
                Images.show(new BitmapImage(value), "Math: ".concat(latex),
                        UiCalls.size(emptyModifier, ((Number) bitmapWidth.getValue()).intValue(),
                        ((Number) bitmapHeight.getValue()).intValue()), null, sm, 0, 248);
                sm.endReplaceGroup();
            } else if ((String) errorState.getValue() != null) {
                sm.startReplaceGroup(26472669);
                FontFamilySpec family = FontFamilies.CODE;
                long fontSize = StateFactory.sp(14);
                TextStyleSpec errorStyle = new TextStyleSpec(0L, fontSize, null, family, 0L, 0, 0L, null, 16777181);
                long color = ((ColorPalette) sm.consume(ColorLocal.COLORS)).onSurface;
                // If rendering failed, the latex source is shown as 14 sp code-font text in the
                // onSurface colour. The mask passes latex's slot through as the text argument.
                Texts.show(latex, emptyModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, sm,
                        latexBits | dirty2 >> 3 & 0x70, 0, 65528);
                sm.endReplaceGroup();
            } else {
                sm.startReplaceGroup(26980077);
                Modifier placeholder;
                // The placeholder keeps space while rendering: it is full width and 44 dp high
                // when z is true, otherwise at least 20 dp wide and 20 dp high.
                if (z) {
                    placeholder = UiCalls.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), 44);
                } else {
                    float size = 20;
                    placeholder = UiCalls.height(UiCalls.widthIn(emptyModifier, size, 0.0F, 2),
                            size);
                }
                BoxHelpers.emptyBox(placeholder, sm, 0);
                sm.startReplaceGroup(884729);
                // The view factory is rebuilt when latex or z reads changed, when any state object
                // or the key changes, or when the theme flag changes. This keeps the renderer
                // writing into the states that belong to the current key.
                boolean z5 = latexBits == 4 | sm.changed(errorState) | sm.changed(cacheKey) | sm.changed(bitmapWidth) | sm.changed(bitmapHeight) | sm.changed(bitmapState) | modeBits == 32 | sm.changed(zA);
                Object objO6 = sm.rememberedValue();
                if (z5 || objO6 == aVar) {
                    MathViewFactory factory = new MathViewFactory(latex, errorState, cacheKey, bitmapWidth, bitmapHeight, bitmapState, z, zA);
                    sm.updateRememberedValue(factory);
                    objO6 = factory;
                }
                UnaryFunction rdShow = (UnaryFunction) objO6;
                sm.endReplaceGroup();
                // The AndroidView has height 0 and draws nothing visible itself. It is there so
                // that MathViewFactory can render the formula and pass the bitmap, size or error
                // back through the states.
                androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(rdShow, UiCalls.height(emptyModifier, 0), null, sm, 48,
                        4);
                sm.endReplaceGroup();
            }
            modifier2 = emptyModifier;
        }
        ScopeUpdateScope z6 = sm.endRestartGroup();
        if (z6 != null) {
            z6.updateScope(new MathRestart(latex, z, modifier2, i, 1));
        }
    }

    /**
     * Centres a formula in a full-width box with 4 dp vertical padding and renders it through
     * MathFormula with z set to true. The modifier argument is replaced by the empty modifier
     * before use, and that value is passed to the restart.
     */
    public static final void MathBlock(String latex, Modifier modifier, Composer sm, int i) {
        Checks.paramNotNull(latex, "latex");
        sm.startRestartGroup(559621115);
        int i2 = ((i & 6) == 0 ? (sm.changed(latex) ? 4 : 2) | i : i) | 0x30;
        if ((i2 & 0x13) == 18 && sm.getSkipping()) {
            sm.skipToGroupEnd();
        } else {
            modifier = androidx.compose.ui.Modifier.Companion;
            Modifier modifierP = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 4,
                    1);
            MeasurePolicy uy = BoxHelpers.measurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(sm.getCompositeKeyHashCode());
            CompositionLocalMap r = sm.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped = ModifierOps.materialize(sm, modifierP);
            UiNodes.COMPANION.getClass();
            Function0 b1 = NodeSetters.CONSTRUCTOR;
            sm.startReusableNode();
            if (sm.getInserting()) {
                sm.createNode(b1);
            } else {
                sm.useNode();
            }
            Updaters.set(sm, NodeSetters.SET_MEASURE_POLICY, uy);
            Updaters.set(sm, NodeSetters.SET_LOCAL_MAP, r);
            HashSetter g = NodeSetters.SET_HASH;
            if (sm.getInserting() || !Checks.same(sm.rememberedValue(), hashCode)) {
                ComposeShortcuts.updateCompositeKeyHash(hashCode, sm, hashCode, g);
            }
            Updaters.set(sm, NodeSetters.SET_MODIFIER, rememberModifierScoped);
            // i2 & 0xe passes latex's slot on unchanged, and 0x30 fills the z slot because z is
            // the constant true here.
            MathFormula(latex, true, null, sm, i2 & 0xe | 0x30);
            sm.endNode();
        }
        ScopeUpdateScope z = sm.endRestartGroup();
        if (z != null) {
            z.updateScope(new MediaRestart(latex, modifier, i, 5));
        }
    }

    /**
     * Draws badge as small text on a rounded background tinted with onSurface at 8% alpha, using
     * the secondaryText colour, medium weight and the sp sizes 9 and 11.
     */
    public static final void Badge(String badge, Composer sm, int i) {
        Checks.paramNotNull(badge, "badge");
        sm.startRestartGroup(1262796032);
        int iH;
        if ((i & 6) == 0) {
            iH = (sm.changed(badge) ? 4 : 2) | i;
        } else {
            iH = i;
        }
        // With a single parameter the skip test only needs mask 3. A result of 2 means badge is
        // unchanged and no recompose is forced.
        if ((iH & 3) == 2 && sm.getSkipping()) {
            sm.skipToGroupEnd();
        } else {
            long sp = StateFactory.sp(9);
            long sp2 = StateFactory.sp(11);
            FontWeightSpec weight = FontWeightSpec.MEDIUM;
            CompositionLocal colorsKey = ColorLocal.COLORS;
            long textColor = ((ColorPalette) sm.consume(colorsKey)).secondaryText;
            Texts.show(badge, UiCalls.padding(UiCalls.background(androidx.compose.ui.Modifier.Companion,
                    Colors.withAlpha(((ColorPalette) sm.consume(colorsKey)).onSurface, 0.08F), Shapes.rounded(3)), 4, 1), textColor, sp, null, weight, null, 0L, null, null, sp2, 0,
                    false, 1, 0, null, null, sm, iH & 0xe | 0x30c00, 3462, 117712);
        }
        ScopeUpdateScope z = sm.endRestartGroup();
        if (z != null) {
            z.updateScope(new BadgeRestart(badge, i, 10));
        }
    }

    // PagerLayout (foundation's internal Pager composable) moved unchanged to AppHelpers3LibraryCopies.java.
    public static final void StatusIcon(int i, Composer sm, boolean succeeded) {
        // The changed mask comes first and the flag last, against the usual order. The restart
        // object calls again with (i, succeeded) in the order it expects.
        sm.startRestartGroup(-2081371494);
        if ((((i & 6) == 0 ? (sm.changed(succeeded) ? 4 : 2) | i : i) & 3) == 2 && sm.getSkipping()) {
            sm.skipToGroupEnd();
        } else {
            // Picks the checked icon for success and the unchecked icon otherwise. Both are drawn
            // at 20 dp without a content description.
            ImageVector iconVector = succeeded ? CheckedIcon.get() : UncheckedIcon.get();

            sm.startReplaceGroup(1658884225);
            // Success uses a fixed colour. Failure uses secondaryText at 30% alpha, read from the
            // palette only in that branch, inside its own replace group.
            long color = succeeded ? Checks.argbColor(4280182517L) : Colors.withAlpha(((ColorPalette) sm.consume(ColorLocal.COLORS)).secondaryText, 0.3F);
            sm.endReplaceGroup();

            IconView.show(iconVector, null, UiCalls.size(androidx.compose.ui.Modifier.Companion, 20), color, sm, 432, 0);
        }
        ScopeUpdateScope z = sm.endRestartGroup();
        if (z != null) {
            z.updateScope(new StatusIconRestart(i, 1, succeeded));
        }
    }

    /**
     * With a selection, the relation comes only from comparing the selection with date and weekDay
     * and time are ignored. Without one, the relation is made by combining weekDay and time.
     */
    public static final DayRelation compareToSlot(DayRelation weekDay, DayRelation time, CalendarModel calendar, long date, DateSelection selection) {
        DayRelation relation;
        if (selection != null) {
            // The comparator's sign decides the result: negative gives BEFORE, positive gives
            // AFTER and zero gives ON. For example, a selection one day earlier than date compares
            // below zero and gives BEFORE.
            int iCompare = calendar.comparator.compare(selection.value, date);
            relation = iCompare < 0 ? DayRelation.BEFORE : iCompare > 0 ? DayRelation.AFTER : DayRelation.ON;
        } else {
            relation = Relations.combine(weekDay, time);
        }
        return relation;
    }

    // restoreSavedState, createSavedStateController (lifecycle LegacySavedStateHandleController.attachHandleIfNeeded,
    // create) moved unchanged to AppHelpers3LibraryCopies.java.

    // getRectRelativeTo (ui FocusInteropUtils.android.kt) moved unchanged to AppHelpers3LibraryCopies.java.

    public String describe() {
        // Labels the match by its subclass. Three subclasses add one number rounded to two
        // decimals, for example a similarity of 0.8666 gives "homophone(sim=0.87)". Any other
        // subclass throws NoBranchError.
        String label;
        if (this instanceof HomophoneMatch) {
            // String.format without a locale uses the default locale, so the decimal separator
            // follows the device, for example "0,87" where a comma is the decimal mark.
            label = String.format("homophone(sim=%.2f)", Arrays.copyOf(new Object[]{Double.valueOf(((HomophoneMatch) this).similarity)}, 1));
        } else if (this instanceof AcronymMatch) {
            label = "acronym";
        } else if (this instanceof DigitNormMatch) {
            label = "digit_norm";
        } else if (this instanceof LatinPhoneticMatch) {
            label = "latin_phonetic";
        } else if (this instanceof RewordMatch) {
            label = String.format("reword(sim=%.2f)", Arrays.copyOf(new Object[]{Double.valueOf(((RewordMatch) this).similarity)}, 1));
        } else if (this instanceof ReorderMatch) {
            label = "reorder";
        } else {
            // TooGlobalMatch is the last known subclass. Anything that reaches this point without
            // matching it throws NoBranchError.
            if (!(this instanceof TooGlobalMatch)) {
                throw new NoBranchError(0);
            }
            label = String.format("too_global(loc=%.2f)", Arrays.copyOf(new Object[]{Double.valueOf(((TooGlobalMatch) this).locality)}, 1));
        }
        return label;
    }
}
