// Id 26 (foundation's textFieldMinSize composed modifier, library code) now stands in ComposeLambda3LibraryCopies.java.
// Also moved (root, session 14): ids 1 and 2 (backup report and snapshot info rows: AppUtilsKt.showRow,
// in no file), 4 (the chat list's load-older row, built by ChatListBuilder: the palette's accent and bodyStyle, not
// ColorScheme/Typography members), 17 (DatePickerHost) and 22 (UsageWidgets); built by files still out, waiting for what they name.
// Ids 6, 7, 15, 18, 19 and 23 to 26 of ComposeLambda3 (app/core/ComposeLambda3.java, R8-merged three-argument
// lambdas behind an id switch), which no file in the build constructs. 6 (a connector's status), 15 (a tag flow row), 18 and 25 (size tracking modifiers), 19 (an image of a markdown document)
// need classes that no file holds (ConnectorInfo, ConnectorStatusHolder,
// TagDisplay, TagOverflow, SizeListener, TextSizeListener, SetUtilsLambda,
// ModifierDefaults, MarkdownNode, ImageNode, MarkdownRenderer...); 20, the OEM permissions section, is back in ComposeLambda3. 7, 23 and 24 are the icons of the text context menu's items (a leading
// icon, a drawable, a RemoteAction's icon), built only by LambdaDispatch2 kind 16 (Compose code, in
// LambdaDispatch2Other); they wait for IconPainters and IconRenderer, in no file. 26 is Compose's composed modifier that gives a text field the minimum size of its text
// style (the typeface resolved through the font family resolver, the size of a measured sample text), library code
// R8 merged into the app's lambda class. It waits for the library copies it reads (SpanStyle2, FontFamily2,
// FontResolverImpl, TextMeasures, LayoutLambda...). All belong to ComposeLambda3 and move back there, unchanged
// but for name joins, once these compile.
// Also moved (dispatch, session 13): id 3 (a list read through Kotlin's reversed view: ReversedIterator) and the default branch (a remembered modifier: ModifierSource, SourceModifier), built by no file and waiting for classes in no file.
package app.core;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.DatePickerState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.foundation.layout.IntrinsicSize;
import app.chat.LayoutLambda;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.annotation.Target;
import androidx.compose.ui.text.TextLayoutCache;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.LayoutDirection;
import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamArtifactVersionEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import kotlin.collections.ReversedList;

public final class ComposeLambda3Other implements Function3 {
    /**
     * Each instance is one three-argument composable lambda, and id fixes which body invoke runs.
     * The ids handled here are 1, 2, 3, 4, 6, 7, 15, 17, 18, 19, 22, 23, 24 and 25, and every
     * other id takes the default branch. Content lambdas return Unit, while ids 18, 25 and the
     * default return a Modifier.
     */
    public final int id;
    /**
     * The one captured value, cast by each branch to the type it needs. Building an instance with
     * an id whose branch expects another type fails with ClassCastException only when invoke runs.
     */
    public final Object arg0;

    /**
     * No checks are made here, so the pairing of id and arg0 is up to the caller.
     */
    public ComposeLambda3Other(int id, Object arg0) {
        this.id = id;
        this.arg0 = arg0;
    }

    // id 26 (textStyleModifier, library code) moved to ComposeLambda3LibraryCopies.java

    private final Object drawableIconContent(Object p0, Object p1, Object p2) {
        long color = ((Color2) p0).packedValue;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        // The body runs only when composer.shouldExecute agrees, given the low bit of dirty and
        // whether dirty & 0x11 differs from 16. For example, dirty 16 gives 16 & 0x11 = 16, so the
        // second argument is false, while dirty 17 gives 17 and makes it true. The value 48 passed
        // to the painter call is the changed mask for that call.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            IconPainters.DEFAULT.drawableIcon((Drawable) arg0, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object remoteActionIconContent(Object p0, Object p1, Object p2) {
        long color = ((Color2) p0).packedValue;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        // This uses the same skip rule as drawableIconContent, but the icon comes from the
        // RemoteAction held in arg0 through getIcon().
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            IconPainters.DEFAULT.icon(((RemoteAction) arg0).getIcon(), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object tagFlowRowContent(Object p0, Object p1, Object p2) {
        FlowRowScope2 flowRowScope = (FlowRowScope2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(flowRowScope, "$this$FlowRow");
        // Skips only when dirty & 0x11 equals 16 and the composer reports skipping. For example,
        // dirty 16 skips while skipping, and dirty 17 always recomposes.
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The loop emits a varying number of chips, so it is wrapped in its own replace group
            // with a fixed key. The chip count can then change between compositions without
            // disturbing the groups around it.
            composer.startReplaceGroup(2083017146);
            // arg0 must be a TagOverflow, which the cast through TagDisplay requires, and
            // visibleTags is read as an ArrayList of strings.
            TagOverflow tags = (TagOverflow) (TagDisplay) this.arg0;
            for (String tag : (ArrayList<String>) tags.visibleTags) {
                AppUiHelpers.TagChip(tag, composer, 0);
            }
            composer.endReplaceGroup();
            int hiddenCount = tags.hiddenCount;
            // The overflow chip appears only for a positive count. For example, hiddenCount 3 adds
            // a chip reading "+3", and 0 or a negative count adds nothing.
            if (hiddenCount > 0) {
                AppUiHelpers.TagChip("+" + hiddenCount, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }

    private final Object sizeTrackingModifier(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Returns a Modifier rather than Unit. The calls to rememberedValue and
        // updateRememberedValue below read positional slots inside this group, so they must happen
        // in the same order on every composition. Reordering or skipping one would hand each later
        // read the wrong slot.
        composer.startReplaceGroup(-1914520728);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // The first slot holds a MutableState whose starting value is built from boxIntSize(0L).
        // It is created once, when the slot still holds the sentinel, and kept for the life of the
        // group.
        Object sizeValue = composer.rememberedValue();
        Object SENT = ThemeDefaults2.defaultSpacing;
        if (sizeValue == SENT) {
            sizeValue = ComposeSupport.mutableStateOf(UiStyles.boxIntSize(0L));
            composer.updateRememberedValue(sizeValue);
        }
        MutableState size = (MutableState) sizeValue;
        SizeListener listener = (SizeListener) this.arg0;
        // changedInstance compares by identity, so a new listener object, even an equal one,
        // rebuilds the notify thunk bound to it and to the shared size state.
        boolean listenerChanged = composer.changedInstance(listener);
        Object notifyValue = composer.rememberedValue();
        if (listenerChanged || notifyValue == SENT) {
            notifyValue = new Thunk2(listener, 12, size);
            composer.updateRememberedValue(notifyValue);
        }
        Thunk notifySize = (Thunk) notifyValue;
        // changed compares by equality, so the measure lambda is rebuilt only when the density
        // value changes, with kind 1 here.
        boolean densityChanged = composer.changed(density);
        Object measureValue = composer.rememberedValue();
        if (densityChanged || measureValue == SENT) {
            measureValue = new SetUtilsLambda(density, size, 1);
            composer.updateRememberedValue(measureValue);
        }
        UnaryFunction onMeasured = (UnaryFunction) measureValue;
        ModifierDefault defaults = ModifierDefaults.value;
        // The notify thunk and the measure lambda share the size state and are combined into one
        // draw modifier appended to the incoming modifier, which is what this lambda returns.
        Modifier result = ComposeUtils.withDrawModifier(modifier, new ComposableContent2(notifySize, 19, onMeasured));
        composer.endReplaceGroup();
        return result;
    }

    private final Object asyncImageContent(Object p0, Object p1, Object p2) {
        AsyncImageScope imageScope = (AsyncImageScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(imageScope, "$this$SubcomposeAsyncImage");
        // When the low bits 0 and 4 of dirty & 6 are not set, the caller passed no change info for
        // the scope. The lambda then asks the composer and sets 4 when the scope changed or 2 when
        // it did not.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(imageScope) ? 4 : 2;
        }
        // The skip test uses mask 0x13 and target 18. For example, dirty 18 (unchanged scope, bit
        // 0x10 set) skips while skipping, and dirty 20 recomposes.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if ((PainterState) imageScope.painter.state.getValue() instanceof PainterStateError) {
            composer.startReplaceGroup(2143384999);
            // arg0 must be an ImageNode, and its alt text is what the unavailable-image
            // placeholder shows.
            MarkdownRenderer.renderImageUnavailable(((ImageNode) (MarkdownNode) arg0).alt, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2143387165);
            // dirty & 0xe forwards only the scope's change bits to the painter item.
            AppUtils.ContentPainterItem(imageScope, null, null, null, null, null, 0.0F, null, false, composer, dirty & 0xe);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same slot order and rebuild rules as sizeTrackingModifier but with its own group
     * key. It uses a TextSizeThunk for notification and measure lambda kind 3 instead of 1, and
     * these differences are the only ones between the two.
     */
    private final Object textSizeTrackingModifier(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        composer.startReplaceGroup(1980580247);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        Object sizeValue = composer.rememberedValue();
        Object SENT = ThemeDefaults2.defaultSpacing;
        if (sizeValue == SENT) {
            sizeValue = ComposeSupport.mutableStateOf(UiStyles.boxIntSize(0L));
            composer.updateRememberedValue(sizeValue);
        }
        MutableState size = (MutableState) sizeValue;
        TextSizeListener listener = (TextSizeListener) this.arg0;
        boolean listenerChanged = composer.changedInstance(listener);
        Object notifyValue = composer.rememberedValue();
        if (listenerChanged || notifyValue == SENT) {
            notifyValue = new TextSizeThunk(listener, 2, size);
            composer.updateRememberedValue(notifyValue);
        }
        Thunk notifySize = (Thunk) notifyValue;
        boolean densityChanged = composer.changed(density);
        Object measureValue = composer.rememberedValue();
        if (densityChanged || measureValue == SENT) {
            measureValue = new SetUtilsLambda(density, size, 3);
            composer.updateRememberedValue(measureValue);
        }
        UnaryFunction onMeasured = (UnaryFunction) measureValue;
        ModifierDefault defaults = ModifierDefaults.value;
        Modifier result = ComposeUtils.withDrawModifier(modifier, new ComposableContent2(notifySize, 19, onMeasured));
        composer.endReplaceGroup();
        return result;
    }

    private final Object datePickerContent(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$DatePickerDialog");
        // Uses the usual skip test, and otherwise shows a date picker bound to the DatePickerState
        // captured in arg0, with every optional argument left at its default.
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DatePickerHost.datePicker((DatePickerState) arg0, null, null, null, null, false, null, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private final Object unattributedUsageItem(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The row is built from the summary's unlinked count and cost, with the fixed label
            // "unattributed" and an empty last argument, so it lists usage that no group claims.
            UsageBreakdown summary = (UsageBreakdown) this.arg0;
            long total = summary.unlinkedCost;
            int count = summary.unlinkedCount;
            UsageWidgets.UsageRowItem(new GroupRow(count, total, "unattributed", ""), composer, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The first of three values shared by the branches. SENT is the marker that a remembered
        // slot holds nothing yet: whenever rememberedValue returns it, the branch builds the value
        // and stores it with updateRememberedValue.
        Object SENT = ThemeDefaults2.defaultSpacing;
        Modifier.Companion emptyModifier = Modifier.Companion;
        Unit unitResult = Unit.INSTANCE;
        Object arg0 = this.arg0;
        // Each case returns straight away, so no branch falls through. Any id not listed runs the
        // default branch, which expects a ModifierSource in arg0.
        switch (this.id) {
            case 6:
                {
                    Transformer2 buttonScope = (Transformer2) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$OutlinedButton");
                    if ((dirty & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The string is chosen from the status. "needs_auth" picks the needs-auth
                        // message, and any other status, or a null info passing null to the
                        // comparison, picks the connection-failed message.
                        ConnectorInfo info = ((ConnectorStatusHolder) arg0).info;
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(
                                AppUtilsKt2.objectsEqual(info != null ? info.status : null, "needs_auth")
                                ? R.string.connectors_status_needs_auth : R.string.connectors_catalog_connection_failed,
                                composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                                composer, 0, 3072, 122878);
                    }
                    return unitResult;
                }
            case 15:
                return tagFlowRowContent(p0, p1, p2);
            case 18:
                return sizeTrackingModifier(p0, p1, p2);
            case 19:
                return asyncImageContent(p0, p1, p2);
            case 25:
                return textSizeTrackingModifier(p0, p1, p2);
            case 7:
                {
                    long color = ((Color2) p0).packedValue;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    // As in asyncImageContent, the color's change bit is filled in when the caller
                    // left it unset. For example, dirty 0 with a changed color becomes 4, and 4 &
                    // 0x13 is 0, which differs from 18, so the icon is drawn.
                    if ((6 & dirty) == 0) {
                        dirty |= composer.changed(color) ? 4 : 2;
                    }
                    if (composer.shouldExecute(1 & dirty, (dirty & 0x13) != 18)) {
                        // dirty << 3 & 0x70 moves the color's change bits into the slot renderIcon
                        // expects for its second argument. For example, 4 << 3 = 32, and 32 & 0x70
                        // = 32.
                        IconRenderer.renderIcon(((Target) arg0).leadingIcon, color, composer, dirty << 3 & 0x70);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitResult;
                }
            case 23:
                return drawableIconContent(p0, p1, p2);
            case 24:
                return remoteActionIconContent(p0, p1, p2);
            // id 26 (library code) moved to ComposeLambda3LibraryCopies.java
            case 3:
                {
                    ColumnScope columnScope = (ColumnScope) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                    if ((dirty & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        List entries = ((BackupRecord) arg0).log;
                        // The two outcomes, a list of entries or a single message, use different
                        // replace group keys. Switching between an empty and a non-empty log
                        // therefore replaces the group instead of reusing its slots.
                        if (!entries.isEmpty()) {
                            composer.startReplaceGroup(104217221);
                            ReversedList reversed = CollectionUtils.reversedView(entries);
                            Iterator iterator = reversed.iterator();
                            int index = 0;
                            while (true) {
                                // Iteration goes through hasPrevious and previous on the reversed
                                // iterator's wrapped ListIterator, so entries are visited in the
                                // order the reversed view defines.
                                ListIterator listIterator = (ListIterator) ((ReversedIterator) iterator).listIterator;
                                if (!listIterator.hasPrevious()) {
                                    break;
                                }
                                Object item = listIterator.previous();
                                int nextIndex = index + 1;
                                // This guard trips only if the int index has wrapped past its
                                // maximum and turned negative. ListFactory.throwIndexOverflow then
                                // throws, and the throw null after it only satisfies the compiler.
                                if (index < 0) {
                                    ListFactory.throwIndexOverflow();
                                    throw null;
                                }
                                // The second argument is true for every row except the last one
                                // visited. For example, with 3 entries, indices 0, 1 and 2 are
                                // compared with lastIndex 2 and give true, true, false.
                                AppUtilsKt2.TimestampRow((BackupLogEntry) item, index < ListFactory.lastIndex(reversed),
                                        composer, 0);
                                index = nextIndex;
                            }
                            composer.endReplaceGroup();
                            return unitResult;
                        }
                        composer.startReplaceGroup(103883692);
                        String text = AppUiHelpers.getStringRes(R.string.backup_history_no_log, composer);
                        // The empty-log message takes bodyStyle from the composition local read
                        // through LocalColorScheme.key and textColor from ColorLocal.key. It fills
                        // the width with padding 14.
                        TextStyle bodyStyle = ((Typography) composer.consume(LocalColorScheme.key)).bodyStyle;
                        long textColor = ((ColorScheme) composer.consume(ColorLocal.key)).textColor;
                        com.priviren.app.compose.UiText.Text(text, UiCalls.padding(
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), 14), textColor, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    }
                    return unitResult;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                    if ((dirty & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Emits a layout node by hand: it starts the node, creates it on first
                        // insertion or reuses it otherwise, and sets the measure policy,
                        // composition locals, key hash and modifier. Children are then emitted,
                        // and endNode at the end must match startNode.
                        Modifier padded = UiCalls.padding(emptyModifier, 16);
                        MeasurePolicy measurePolicy = LayoutFactory.create(AlignmentValues.top,
                                LayoutTokens.horizontalAlignment, composer, 0);
                        // Long.hashCode folds the 64-bit composite key into an int by XORing its
                        // two halves. This int is the value compared against the remembered slot
                        // below.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeSetters.factory;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeNodeSetters.setCompositionLocals, locals);
                        Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                        // The key hash is written only on insertion or when the remembered value
                        // differs from it, so an unchanged node skips the update.
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        String restoredLabel = AppUiHelpers.getStringRes(R.string.backup_report_restored, composer);
                        Report report = (Report) arg0;
                        Iterable categories = report.categories;
                        int restored = 0;
                        // Each total is a separate pass over report.categories, so the categories
                        // Iterable is read three times and must yield the same items on each pass.
                        // For example, categories with restored counts 2 and 3 show "5".
                        for (CategoryResult category : (Iterable<CategoryResult>) categories) {
                            restored += category.restored;
                        }
                        AppUtilsKt.showRow(restoredLabel, String.valueOf(restored), composer, 0);
                        String updatedLabel = AppUiHelpers.getStringRes(R.string.backup_report_updated, composer);
                        int updated = 0;
                        for (CategoryResult category : (Iterable<CategoryResult>) categories) {
                            updated += category.updated;
                        }
                        AppUtilsKt.showRow(updatedLabel, String.valueOf(updated), composer, 0);
                        String upToDateLabel = AppUiHelpers.getStringRes(R.string.backup_report_up_to_date, composer);
                        int upToDate = 0;
                        for (CategoryResult category : (Iterable<CategoryResult>) categories) {
                            upToDate += category.upToDate;
                        }
                        AppUtilsKt.showRow(upToDateLabel, String.valueOf(upToDate), composer, 0);
                        // The missing-files row is conditional, so it sits in its own replace
                        // group. That keeps the rows after it stable whether or not it appears.
                        // totalEntries() is called twice, once for the test and once for the text.
                        composer.startReplaceGroup(-663104444);
                        if (report.totalEntries() > 0) {
                            AppUtilsKt.showRow(AppUiHelpers.getStringRes(R.string.backup_report_missing_files, composer),
                                    String.valueOf(report.totalEntries()), composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    return unitResult;
                }
            case 2:
                {
                    ColumnScope columnScope = (ColumnScope) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                    if ((dirty & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier padded = UiCalls.padding(emptyModifier, 16);
                        MeasurePolicy measurePolicy = LayoutFactory.create(AlignmentValues.top,
                                LayoutTokens.horizontalAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeSetters.factory;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeNodeSetters.setCompositionLocals, locals);
                        Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        BackupManifest manifest = ((PendingRestore) arg0).manifest;
                        String createdAt = manifest.createdAt;
                        String snapshotAt = manifest.snapshotAt;
                        // The snapshot time is dropped when it is null, empty or equal to
                        // createdAt. For example, createdAt "T" with snapshotAt "T" shows no
                        // snapshot row, while a different non-empty snapshotAt adds the row above
                        // the created row.
                        if (snapshotAt == null || snapshotAt.length() <= 0 || snapshotAt.equals(createdAt)) {
                            snapshotAt = null;
                        }
                        composer.startReplaceGroup(-1226989399);
                        if (snapshotAt != null) {
                            AppUtilsKt.showRow(AppUiHelpers.getStringRes(R.string.backup_info_snapshot, composer), snapshotAt,
                                    composer, 0);
                        }
                        composer.endReplaceGroup();
                        String createdLabel = AppUiHelpers.getStringRes(R.string.backup_info_created, composer);
                        composer.startReplaceGroup(-1226983362);
                        // An empty createdAt shows the unknown-value string instead of a blank.
                        // The lookup is grouped because it happens only in that case.
                        String createdValue = createdAt.length() == 0
                                ? AppUiHelpers.getStringRes(R.string.backup_info_unknown, composer) : createdAt;
                        composer.endReplaceGroup();
                        AppUtilsKt.showRow(createdLabel, createdValue, composer, 0);
                        String fromLabel = AppUiHelpers.getStringRes(R.string.backup_info_from, composer);
                        AppInfo app = manifest.app;
                        String platform = app.platform;
                        StringBuilder builder = new StringBuilder();
                        // The builder receives deviceName, a middle-dot separator, platform and a
                        // space through appendAll, and then app.version is appended before the row
                        // is shown.
                        BackupUtils.appendAll(builder, manifest.deviceName, " \u00b7 ", platform, " ");
                        AppUtilsKt.showRow(fromLabel, builder.append(app.version).toString(), composer, 0);
                        // The encrypted row reads yes when manifest.encryption is non-null and no
                        // otherwise. Each choice goes through writeChain with its own group key.
                        AppUtilsKt.showRow(AppUiHelpers.getStringRes(R.string.backup_info_encrypted, composer),
                                manifest.encryption != null
                                ? BackupUtils.writeChain(composer, -1226970487, R.string.backup_yes, composer, false)
                                : BackupUtils.writeChain(composer, -1226968664, R.string.backup_no, composer, false),
                                composer, 0);
                        composer.endNode();
                    }
                    return unitResult;
                }
            case 4:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                    if ((dirty & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                        float spacing = 12;
                        // The row is full width with padding from spacing 12, and
                        // CornerRadii.rounded(16) is applied through withTint before clickable.
                        // Because clickable comes before the inner padding of spacing and 8, the
                        // whole padded box responds to clicks.
                        Modifier clipped = ComposeUtils.withTint(
                                UiCalls.padding(fullWidth, 0.0F, spacing, 1),
                                CornerRadii.rounded(16));
                        composer.startReplaceGroup(1691940912);
                        ChatViewModel viewModel = (ChatViewModel) arg0;
                        // The click action is rebuilt only when the view model instance changes or
                        // the slot is still empty. Its replace group keeps that remembered slot
                        // apart from the node's groups.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object clickValue = composer.rememberedValue();
                        if (viewModelChanged || clickValue == SENT) {
                            clickValue = new ChatViewModelAction(viewModel, 13);
                            composer.updateRememberedValue(clickValue);
                        }
                        Thunk onClick = (Thunk) clickValue;
                        composer.endReplaceGroup();
                        Modifier boxModifier = UiCalls.padding(
                                UiCalls.clickable(clipped, false, null, onClick, 15), spacing, 8);
                        // The node uses a box measure policy with center alignment, and it is
                        // emitted with the same create, reuse and setter sequence as the section
                        // nodes in cases 1 and 2.
                        MeasurePolicy measurePolicy = BoxPolicies.boxPolicy(LayoutTokens.centerAlignment, false);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, boxModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeSetters.factory;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeNodeSetters.setCompositionLocals, locals);
                        Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        // The load-older text uses the palette's accent color and the bodyStyle
                        // read through LocalColorScheme.key.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.chat_load_older_messages, composer), null,
                                AppTheme.colors(composer).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, ((Typography) composer.consume(LocalColorScheme.key)).bodyStyle, composer, 0, 0,
                                65530);
                        composer.endNode();
                    }
                    return unitResult;
                }
            case 17:
                return datePickerContent(p0, p1, p2);
            case 22:
                return unattributedUsageItem(p0, p1, p2);
            default:
                {
                    Modifier modifier = (Modifier) p0;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Returns a remembered SourceModifier rather than Unit. changed compares by
                    // equality, so an equal but new ModifierSource keeps the stored modifier, and
                    // only a differing source or an empty slot builds a new one.
                    composer.startReplaceGroup(-1415685722);
                    ModifierSource source = (ModifierSource) arg0;
                    boolean sourceChanged = composer.changed(source);
                    Object modifierValue = composer.rememberedValue();
                    if (sourceChanged || modifierValue == SENT) {
                        modifierValue = new SourceModifier(source);
                        composer.updateRememberedValue(modifierValue);
                    }
                    SourceModifier result = (SourceModifier) modifierValue;
                    composer.endReplaceGroup();
                    return result;
                }
        }
    }
}
