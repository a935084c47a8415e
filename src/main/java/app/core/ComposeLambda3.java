package app.core;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.DatePickerState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.foundation.layout.IntrinsicSize;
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

/**
 * Three-argument composable lambdas; {@link #id} selects the body and {@link #arg0} holds the captured value.
 */
public final class ComposeLambda3 implements Function3 {
    public final int id;
    public final Object arg0;

    /**
     * id is fixed at construction and picks one branch of invoke for the life of the instance. Ids
     * 10 to 26 go to the private methods, and any id outside 0 to 26 goes to the default branch.
     */
    public ComposeLambda3(int id, Object arg0) {
        this.id = id;
        this.arg0 = arg0;
    }

    private final Object panelSummaryItem(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
        // Work is skipped only when the composer is skipping and the masked change bits match the
        // unchanged pattern. Otherwise the item is composed in full.
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PanelSummary summary = (PanelSummary) this.arg0;
            Integer count = summary.count;
            Integer total = summary.total;
            Number durationMs = summary.durationMs;
            String duration;
            // If there is no duration, or the concatenation gives null, an em dash is shown
            // instead. For example, 1250 gives "1250 ms".
            if (durationMs == null || (duration = TextHelpers.concat(durationMs.longValue(), " ms")) == null) {
                duration = "\u2014";
            }
            String text = AppUiHelpers.getFormattedString(R.string.gui_panel_summary, new Object[]{count, total, duration},
                    composer);
            long fontSize = ComposeSupport.sp(12);
            GenericFontFamily fontFamily = FontFamilies.monospace;
            com.priviren.app.compose.UiText.Text(text, null, ((ColorScheme) composer.consume(ColorLocal.key)).textColor, fontSize, null,
                    null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }

    private final Object callStatItem(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The line has two leading spaces. The failure and duration parts are added only when
            // present, for example name "read", count 3, 1 failure and 120 ms gives "  read ×3 · 1
            // fail · 120 ms". With 0 failures and no duration it is just "  read ×3".
            StringBuilder builder = new StringBuilder("  ");
            ActionStat stat = (ActionStat) this.arg0;
            builder.append(stat.action);
            builder.append(" \u00d7");
            builder.append(stat.count);
            int failures = stat.failures;
            if (failures > 0) {
                builder.append(" \u00b7 ");
                builder.append(failures);
                builder.append(" fail");
            }
            Number durationMs = stat.avgDurationMs;
            if (durationMs != null) {
                long millis = durationMs.longValue();
                builder.append(" \u00b7 ");
                builder.append(millis);
                builder.append(" ms");
            }
            String text = builder.toString();
            GenericFontFamily fontFamily = FontFamilies.monospace;
            long fontSize = ComposeSupport.sp(11);
            com.priviren.app.compose.UiText.Text(text, null, ((ColorScheme) composer.consume(ColorLocal.key)).textColor, fontSize, null,
                    null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }

    private final Object subscribeButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The button text is a fixed prefix joined with the offer's price() string.
            com.priviren.app.compose.UiText.Text(Strings.concat("\u8ba2\u9605\u8f7b\u4eab \u00b7 ", ((LiteEntitlement) arg0).formattedPrice()), null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    private final Object settingsRowsSection(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List rows = (List) this.arg0;
            // index counts from 0 and is checked against wrapping below zero before use.
            Iterator iterator = rows.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index can only be negative if counting wraps past Integer.MAX_VALUE. In that
                // case the loop stops with an overflow error instead of passing a bad index on.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                SettingsRowItem row = (SettingsRowItem) item;
                int size = rows.size();
                boolean showDivider = true;
                // Every row but the last gets a divider. With 3 rows, indices 0 and 1 show one and
                // index 2 does not. size() is read again on each step.
                if (index >= size - 1) {
                    showDivider = false;
                }
                SettingsRows.SettingsRow(row, showDivider, composer, 0);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    private final Object onboardingDoneButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The format argument is the current size of the selection set, read again on each
            // recomposition.
            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.onboarding_done_count,
                    new Object[]{((SnapshotStateList) arg0).size()}, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    private final Object removeDestinationButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherOutlinedButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The destination's name is the only format argument for the remove label.
            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.backup_dest_remove,
                    new Object[]{((RcloneRemote) arg0).name}, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    private final Object datePickerContent(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$DatePickerDialog");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DatePickerHost.datePicker((DatePickerState) arg0, null, null, null, null, false, null, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private final Object artifactsButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$TextButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The artifact's room sequence is passed with the prefix "v" as the only format
            // argument.
            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.team_task_artifacts,
                    new Object[]{FormatUtils.withPrefix(((TeamArtifactVersionEntity) arg0).getRoomSeq(), "v")}, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
            UsageBreakdown summary = (UsageBreakdown) this.arg0;
            long total = summary.unlinkedCost;
            int count = summary.unlinkedCount;
            // The usage row always uses the label "unattributed" and an empty second string. The
            // count and total come straight from the summary.
            UsageWidgets.UsageRowItem(new GroupRow(count, total, "unattributed", ""), composer, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Throughout this class, SENT is what a slot compares equal to before anything has been
        // remembered in it. A remembered object is built only when its slot still holds SENT or
        // when an input it captured has changed.
        Object SENT = ThemeDefaults2.defaultSpacing;
        Modifier.Companion emptyModifier = Modifier.Companion;
        Unit unitResult = Unit.INSTANCE;
        Object arg0 = this.arg0;
        switch (this.id) {
            case 0:
                {
                    NavBackStackEntry it = (NavBackStackEntry) p0;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(it, "it");
                    // The dialog is shown only while the static previewFile is non-null. With no
                    // file, this case composes nothing and still returns Unit.
                    FileItem file = AnimationFactory.previewFile;
                    if (file != null) {
                        composer.startReplaceGroup(-1357667108);
                        NavHostController state = (NavHostController) arg0;
                        // The close action is rebuilt only when the captured state instance
                        // changes.
                        boolean stateChanged = composer.changedInstance(state);
                        Object closeValue = composer.rememberedValue();
                        if (stateChanged || closeValue == SENT) {
                            closeValue = new ProviderAction(state, 28);
                            composer.updateRememberedValue(closeValue);
                        }
                        Thunk onClose = (Thunk) closeValue;
                        composer.endReplaceGroup();
                        FilePreview.showPreview(file, onClose, composer, 0);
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
                        Modifier padded = UiCalls.padding(emptyModifier, 16);
                        MeasurePolicy measurePolicy = LayoutFactory.create(AlignmentValues.top,
                                LayoutTokens.horizontalAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeSetters.factory;
                        // A layout node is opened here. It is created while inserting and reused
                        // otherwise. The composite key hash is written only on insert or when the
                        // remembered value differs from it, and the node stays open until
                        // endGroup(true) below.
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
                        String restoredLabel = AppUiHelpers.getStringRes(R.string.backup_report_restored, composer);
                        Report report = (Report) arg0;
                        // The categories are iterated three times, once for each total, so this
                        // Iterable must give the same elements on every pass. For example,
                        // categories {restored 2, updated 1} and {restored 3} show restored 5,
                        // updated 1 and up to date 0.
                        Iterable categories = report.categories;
                        int restored = 0;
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
                        composer.startReplaceGroup(-663104444);
                        // The missing-files row appears only when totalEntries() is above 0. Its
                        // replace group keeps the slots stable whether the row is shown or not.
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
                        // The snapshot row is hidden when the snapshot time is null, empty, or the
                        // same string as the creation time. This avoids showing the same moment
                        // twice.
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
                        // An empty creation time is replaced by the "unknown" string. A non-empty
                        // value is shown as stored.
                        String createdValue = createdAt.length() == 0
                                ? AppUiHelpers.getStringRes(R.string.backup_info_unknown, composer) : createdAt;
                        composer.endReplaceGroup();
                        AppUtilsKt.showRow(createdLabel, createdValue, composer, 0);
                        String fromLabel = AppUiHelpers.getStringRes(R.string.backup_info_from, composer);
                        AppInfo app = manifest.app;
                        String platform = app.platform;
                        StringBuilder builder = new StringBuilder();
                        // This builds a line like "device · platform version". For example, device
                        // "Tab", platform "android" and version "1.2" give "Tab · android 1.2".
                        BackupUtils.appendAll(builder, manifest.deviceName, " \u00b7 ", platform, " ");
                        AppUtilsKt.showRow(fromLabel, builder.append(app.version).toString(), composer, 0);
                        // The row reads yes whenever the manifest has any encryption object, and
                        // no only when that field is null.
                        AppUtilsKt.showRow(AppUiHelpers.getStringRes(R.string.backup_info_encrypted, composer),
                                manifest.encryption != null
                                ? BackupUtils.writeChain(composer, -1226970487, R.string.backup_yes, composer, false)
                                : BackupUtils.writeChain(composer, -1226968664, R.string.backup_no, composer, false),
                                composer, 0);
                        composer.endNode();
                    }
                    return unitResult;
                }
            case 3:
               throw new IllegalStateException("ComposeLambda3 kind " + this.id + " stands in ComposeLambda3Other");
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
                        Modifier clipped = ComposeUtils.withTint(
                                UiCalls.padding(fullWidth, 0.0F, spacing, 1),
                                CornerRadii.rounded(16));
                        composer.startReplaceGroup(1691940912);
                        ChatViewModel viewModel = (ChatViewModel) arg0;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object clickValue = composer.rememberedValue();
                        // The click action is remembered per view model instance, so the same
                        // callback survives recompositions until the view model changes.
                        if (viewModelChanged || clickValue == SENT) {
                            clickValue = new ChatViewModelAction(viewModel, 13);
                            composer.updateRememberedValue(clickValue);
                        }
                        Thunk onClick = (Thunk) clickValue;
                        composer.endReplaceGroup();
                        Modifier boxModifier = UiCalls.padding(
                                UiCalls.clickable(clipped, false, null, onClick, 15), spacing, 8);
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
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.chat_load_older_messages, composer), null,
                                AppTheme.colors(composer).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, ((Typography) composer.consume(LocalColorScheme.key)).bodyStyle, composer, 0, 0,
                                65530);
                        composer.endNode();
                    }
                    return unitResult;
                }
            case 5:
                {
                    Transformer2 buttonScope = (Transformer2) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherButton");
                    if ((dirty & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Float progress = (Float) arg0;
                        // A progress below 1 shows the spinner and a percentage. A null progress,
                        // or progress of 1 or more, shows the plain download button text.
                        if (progress != null && progress < 1.0F) {
                            composer.startReplaceGroup(1916858400);
                            Alignment.Vertical verticalAlignment = LayoutTokens.verticalAlignment;
                            MeasurePolicy measurePolicy = RememberHelper.rememberCachedValue(AlignmentValues.spacedBy(8),
                                    verticalAlignment, composer, 54);
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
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
                            ArcDrawer.draw(UiCalls.size(emptyModifier, 14), 0L, (float) 1.5, 0L,
                                    0, composer, 390, 26);
                            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.check_update_downloading,
                                    new Object[]{(int) (progress * 100)}, composer), null, 0L, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            // The first endGroup closes the row node opened by startNode. The
                            // second closes replace group 1916858400.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1917428893);
                            com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.check_update_download_button,
                                    composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        }
                    }
                    return unitResult;
                }
            // Ids 6 (ConnectorInfo, ConnectorStatusHolder), 15 (a tag flow row: TagDisplay, TagOverflow), 18 and
            // 25 (size tracking modifiers: SizeListener, TextSizeListener, SetUtilsLambda, ModifierDefaults) and 19
            // (an image of a markdown document: MarkdownNode, ImageNode, MarkdownRenderer) need classes that no
            // file holds, and no file constructs them: they stand in ComposeLambda3Other.java.
            case 6:
            case 15:
            case 18:
            case 19:
            case 25:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            // Ids 7, 23 and 24 (the icons of the text context menu's items: a leading icon, a drawable and a
            // RemoteAction icon; built only by LambdaDispatch2 kind 16, Compose code now in LambdaDispatch2Other)
            // stand in ComposeLambda3Other.java.
            case 7:
            case 23:
            case 24:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            // Ids 8 (a plan and trial screen's content: PlanWidgets, PurchaseAction, TrialAction, ConnectorInfo...)
            // and 20 (the OEM permissions section: ActivitySettingsAction, ConstraintReference2) need classes that
            // no file holds, and no file constructs them: they stand in ComposeLambda3Other.java.
            case 8:
            case 20:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 9:
                {
                    PaddingValues padding = (PaddingValues) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(padding, "padding");
                    if ((((dirty & 6) == 0 ? dirty | (composer.changed(padding) ? 4 : 2) : dirty) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(
                                androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        MeasurePolicy measurePolicy = BoxPolicies.boxPolicy(LayoutTokens.previewAlignment, false);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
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
                        FileItem item = (FileItem) arg0;
                        if (item.isMarkdown()) {
                            // Each preview branch opens a replace group with its own key. When the
                            // file type changes, the old preview's slots are dropped instead of
                            // being matched against a different composable.
                            composer.startReplaceGroup(269430916);
                            FilePreview.MarkdownPreview(item, composer, 0);
                            composer.endReplaceGroup();
                        } else if (item.isHtml()) {
                            composer.startReplaceGroup(269432736);
                            FilePreview.HtmlPreview(item, composer, 0);
                            composer.endReplaceGroup();
                        } else if (item.isImage()) {
                            composer.startReplaceGroup(269434465);
                            FilePreview.ImagePreview(item, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // The checks run in a fixed order and the first match wins, so order
                            // decides the preview. Markdown, HTML and image come first, then audio
                            // by extension, video, PDF, spreadsheet, JSON, install packages,
                            // archives, office files, text, and finally the generic preview. For
                            // example, "apk" is in both the package set and the archive set, but
                            // the package check runs first, so an .apk file always gets
                            // ApkPreview. Swapping those two branches would send .apk files to
                            // ArchivePreview instead.
                            Set audioExtensions = SetFactory.setOf(new String[]{"mp3", "wav", "aac", "flac", "ogg", "m4a"});
                            File file = item.file;
                            String extension = FileUtils.extensionOf(file);
                            Locale locale = Locale.ROOT;
                            // Lowercasing with Locale.ROOT lets "Song.MP3" match "mp3", and keeps
                            // a device locale's own casing rules from changing the extension
                            // before the set lookup.
                            String audioExtension = extension.toLowerCase(locale);
                            AppUtilsKt2.requireNonNullNamed(audioExtension, "toLowerCase(...)");
                            if (audioExtensions.contains(audioExtension)) {
                                composer.startReplaceGroup(269436225);
                                FilePreview.AudioPreview(item, composer, 0);
                                composer.endReplaceGroup();
                            } else if (item.isVideo()) {
                                composer.startReplaceGroup(269437985);
                                FilePreview.VideoPreview(item, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                String pdfExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                AppUtilsKt2.requireNonNullNamed(pdfExtension, "toLowerCase(...)");
                                if (pdfExtension.equals("pdf")) {
                                    composer.startReplaceGroup(269439679);
                                    FilePreview.PdfPreview(item, composer, 0);
                                    composer.endReplaceGroup();
                                } else if (item.isSpreadsheet()) {
                                    composer.startReplaceGroup(269441311);
                                    FilePreview.SpreadsheetPreview(item, composer, 0);
                                    composer.endReplaceGroup();
                                } else {
                                    String jsonExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                    AppUtilsKt2.requireNonNullNamed(jsonExtension, "toLowerCase(...)");
                                    if (jsonExtension.equals("json")) {
                                        composer.startReplaceGroup(269442976);
                                        FilePreview.JsonPreview(item, composer, 0);
                                        composer.endReplaceGroup();
                                    } else {
                                        Set packageExtensions = SetFactory.setOf(new String[]{"apk", "apks", "xapk"});
                                        String packageExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                        AppUtilsKt2.requireNonNullNamed(packageExtension, "toLowerCase(...)");
                                        if (packageExtensions.contains(packageExtension)) {
                                            composer.startReplaceGroup(269450623);
                                            FilePreview.ApkPreview(item, composer, 0);
                                            composer.endReplaceGroup();
                                        } else {
                                            Set archiveExtensions = SetFactory.setOf(new String[]{"zip", "jar", "apk", "aar"});
                                            String archiveExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                            AppUtilsKt2.requireNonNullNamed(archiveExtension, "toLowerCase(...)");
                                            if (archiveExtensions.contains(archiveExtension)) {
                                                composer.startReplaceGroup(269452387);
                                                FilePreview.ArchivePreview(item, composer, 0);
                                                composer.endReplaceGroup();
                                            } else {
                                                Set officeExtensions = SetFactory.setOf(new String[]{"xlsx", "xls", "docx",
                                                        "doc", "pptx", "ppt", "odt", "ods", "odp"});
                                                String officeExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                                AppUtilsKt2.requireNonNullNamed(officeExtension, "toLowerCase(...)");
                                                if (officeExtensions.contains(officeExtension)) {
                                                    composer.startReplaceGroup(269454247);
                                                    FilePreview.OfficePreview(item, composer, 0);
                                                    composer.endReplaceGroup();
                                                } else if (item.isTextual()) {
                                                    composer.startReplaceGroup(269456160);
                                                    FilePreview.TextPreview(item, composer, 0);
                                                    composer.endReplaceGroup();
                                                } else {
                                                    composer.startReplaceGroup(269457505);
                                                    FilePreview.GenericPreview(item, composer, 0);
                                                    composer.endReplaceGroup();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This closes the Box node opened by startNode above. Every branch in
                        // between opens and closes its own replace group, so this is the only node
                        // close.
                        composer.endNode();
                    }
                    return unitResult;
                }
            case 10:
                return panelSummaryItem(p0, p1, p2);
            case 11:
                return callStatItem(p0, p1, p2);
            case 12:
                return subscribeButtonContent(p0, p1, p2);
            case 13:
                return settingsRowsSection(p0, p1, p2);
            case 14:
                return onboardingDoneButtonContent(p0, p1, p2);
            case 16:
                return removeDestinationButtonContent(p0, p1, p2);
            case 17:
                return datePickerContent(p0, p1, p2);
            case 21:
                return artifactsButtonContent(p0, p1, p2);
            case 22:
                return unattributedUsageItem(p0, p1, p2);
            // Kind 26 (Compose's minimum size of a text field for its style, library code that R8 merged in)
            // stands in ComposeLambda3Other.java; no file in the build constructs it.
            case 26:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            default:
               throw new IllegalStateException("ComposeLambda3 kind " + this.id + " stands in ComposeLambda3Other");
        }
    }
}
