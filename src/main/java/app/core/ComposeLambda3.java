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
                PermissionToolRow row = (PermissionToolRow) item;
                int size = rows.size();
                boolean showDivider = true;
                // Every row but the last gets a divider. With 3 rows, indices 0 and 1 show one and
                // index 2 does not. size() is read again on each step.
                if (index >= size - 1) {
                    showDivider = false;
                }
                AetherUiKt.permissionToolRow(row, showDivider, composer, 0);
                index = nextIndex;
            }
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
            // Ids 0 (the file_preview dialog of the nav graph: FilePreview.showPreview, in FilePreviewOther), 1 and 2
            // (backup report and snapshot info rows: AppUtilsKt.showRow, in no file; built by no file), 4 (the
            // chat list's load-older row: the palette's accent and bodyStyle; built by ChatListBuilder, out),
            // 9 (a file preview body: FilePreview's previews, FileItem.isSpreadsheet/isTextual), 13 (settings rows: SettingsRowItem, SettingsRows),
            // 17 (DatePickerHost) and 22 (UsageWidgets) wait for classes or members in no file or out of the
            // build: they stand in ComposeLambda3Other.java.
            case 0:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 1:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 2:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 3:
               throw new IllegalStateException("ComposeLambda3 kind " + this.id + " stands in ComposeLambda3Other");
            case 4:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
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
            // Id 8 (a plan and trial screen's content: PlanWidgets, PurchaseAction, TrialAction, ConnectorInfo...)
            // needs classes that no file holds, and no file constructs it: it stands in ComposeLambda3Other.java.
            // Id 20 is the system permissions page's OEM section (SettingsSectionContent).
            case 8:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 20:
                return oemPermissionsSection(p0, p1, p2);
            case 9:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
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
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 21:
                return artifactsButtonContent(p0, p1, p2);
            case 22:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            // Kind 26 (Compose's minimum size of a text field for its style, library code that R8 merged in)
            // stands in ComposeLambda3Other.java; no file in the build constructs it.
            case 26:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            default:
               throw new IllegalStateException("ComposeLambda3 kind " + this.id + " stands in ComposeLambda3Other");
        }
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
            com.priviren.app.compose.UiText.Text(text, null, ((AetherColors) composer.consume(ColorLocal.localAetherColors)).textColor, fontSize, null,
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
            com.priviren.app.compose.UiText.Text(text, null, ((AetherColors) composer.consume(ColorLocal.localAetherColors)).textColor, fontSize, null,
                    null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }

    private final Object oemPermissionsSection(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon is built only the first time, then stored in a static field. Later
            // compositions, including other screens that read textFieldIconCache, reuse the same
            // instance.
            ImageVector restartIcon = SettingsWidgets.textFieldIconCache;
            if (restartIcon == null) {
                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.RestartAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int iconId = IconIdGen.nextId;
                SolidColor brush = UiCalls.solidColor(Color2.defaultColor);
                HeadersBuilder path = Strings.newPath(6.0F, 13.0F);
                path.curveToRelative(0.0F, -1.65F, 0.67F, -3.15F, 1.76F, -4.24F);
                path.lineTo(6.34F, 7.34F);
                path.curveTo(4.9F, 8.79F, 4.0F, 10.79F, 4.0F, 13.0F);
                path.curveToRelative(0.0F, 4.08F, 3.05F, 7.44F, 7.0F, 7.93F);
                path.verticalLineToRelative(-2.02F);
                path.curveTo(8.17F, 18.43F, 6.0F, 15.97F, 6.0F, 13.0F);
                path.close();
                path.moveTo(20.0F, 13.0F);
                path.curveToRelative(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                path.curveToRelative(-0.06F, 0.0F, -0.12F, 0.01F, -0.18F, 0.01F);
                path.lineToRelative(1.09F, -1.09F);
                path.lineTo(11.5F, 2.5F);
                path.lineTo(8.0F, 6.0F);
                path.lineToRelative(3.5F, 3.5F);
                path.lineToRelative(1.41F, -1.41F);
                path.lineToRelative(-1.08F, -1.08F);
                path.curveTo(11.89F, 7.01F, 11.95F, 7.0F, 12.0F, 7.0F);
                path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                path.curveToRelative(0.0F, 2.97F, -2.17F, 5.43F, -5.0F, 5.91F);
                path.verticalLineToRelative(2.02F);
                path.curveTo(16.95F, 20.44F, 20.0F, 17.08F, 20.0F, 13.0F);
                path.close();
                UiCalls.addPath(builder, path.nodes, 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                restartIcon = builder.build();
                SettingsWidgets.textFieldIconCache = restartIcon;
            }
            long autostartTint = AppUtilsKt2.colorOf(4294861835L);
            String autostartTitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_autostart, composer);
            String autostartSubtitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_autostart_sub,
                    composer);
            // The click action is remembered per Activity instance, so a recreated Activity gets a
            // new ActivitySettingsAction instead of one holding the old Activity. Mode 1 is used
            // here for autostart and mode 2 below for battery.
            composer.startReplaceGroup(115249862);
            Activity activity = (Activity) this.arg0;
            boolean activityChanged = composer.changedInstance(activity);
            Object autostartValue = composer.rememberedValue();
            Object SENT = ThemeDefaults2.defaultSpacing;
            if (activityChanged || autostartValue == SENT) {
                autostartValue = new ActivitySettingsAction(activity, 1);
                composer.updateRememberedValue(autostartValue);
            }
            Thunk onAutostart = (Thunk) autostartValue;
            composer.endReplaceGroup();
            SettingsWidgets.settingsItem(autostartTitle, autostartSubtitle, null, restartIcon, autostartTint, onAutostart,
                    false, false, 0L, null, null, 0.0F, composer, 24576, 0, 4036);
            // As with the restart icon, this is built once and cached in the static
            // batteryAlertIcon field.
            ImageVector batteryIcon = ComposeUtils.batteryAlertIcon;
            if (batteryIcon == null) {
                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.BatteryAlert", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int iconId = IconIdGen.nextId;
                SolidColor brush = UiCalls.solidColor(Color2.defaultColor);
                HeadersBuilder path = TextHelpers.pathWithLine(15.67F, 4.0F, 14.0F, 4.0F);
                path.lineTo(14.0F, 2.0F);
                path.horizontalLineToRelative(-4.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(8.33F, 4.0F);
                path.curveTo(7.6F, 4.0F, 7.0F, 4.6F, 7.0F, 5.33F);
                path.verticalLineToRelative(15.33F);
                path.curveTo(7.0F, 21.4F, 7.6F, 22.0F, 8.33F, 22.0F);
                path.horizontalLineToRelative(7.33F);
                path.curveToRelative(0.74F, 0.0F, 1.34F, -0.6F, 1.34F, -1.33F);
                path.lineTo(17.0F, 5.33F);
                path.curveTo(17.0F, 4.6F, 16.4F, 4.0F, 15.67F, 4.0F);
                path.close();
                path.moveTo(13.0F, 18.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(13.0F, 14.0F);
                ComposerUtils.addSegments(path, -2.0F, 11.0F, 9.0F, 2.0F);
                path.verticalLineToRelative(5.0F);
                path.close();
                UiCalls.addPath(builder, path.nodes, 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                batteryIcon = builder.build();
                ComposeUtils.batteryAlertIcon = batteryIcon;
            }
            long batteryTint = AppUtilsKt2.colorOf(4294861835L);
            String batteryTitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_battery, composer);
            String batterySubtitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_battery_sub, composer);
            composer.startReplaceGroup(115270481);
            // This checks the same Activity again, because each remembered slot needs its own
            // change check in its own group.
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object batteryValue = composer.rememberedValue();
            if (activityChangedAgain || batteryValue == SENT) {
                batteryValue = new ActivitySettingsAction(activity, 2);
                composer.updateRememberedValue(batteryValue);
            }
            Thunk onBattery = (Thunk) batteryValue;
            composer.endReplaceGroup();
            SettingsWidgets.settingsItem(batteryTitle, batterySubtitle, null, batteryIcon, batteryTint, onBattery, false,
                    false, 0L, null, null, 0.0F, composer, 12607488, 0, 3908);
        }
        return Unit.INSTANCE;
    }
}
