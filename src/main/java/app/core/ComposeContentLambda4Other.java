// Kept out of the build: variants 0 to 6 and 8 of ComposeContentLambda4 (app/core/ComposeContentLambda4.java),
// moved here unchanged. No file in the build constructs them (SettingsContent2, which builds variant 2, is out); they
// wait for classes in no file (SettingsLabels, TextChangeLambda, InputFields, SkillImportHudState, RestoreProgress,
// BackupCategory, TagCatalog, BooleanToggleLambda, ListItemsLambda, DropdownOption...) and move back once those compile.
package app.core;
import androidx.compose.ui.graphics.Color;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import com.priviren.app.R;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;

public final class ComposeContentLambda4Other implements TripleFunction {
    public final int variant;
    /**
     * First state holder. Its value type depends on the variant: a String in 0, a
     * SkillImportHudState in 2, a Boolean in 3 and 6, and a List in 4, 5 and 8. invoke casts the
     * value, so a holder of another type fails with ClassCastException when the branch reads it.
     * Variant 1 and the dropdown branch only hand it on to another lambda.
     */
    public final MutableState first;
    /**
     * Second state holder. It is a String in 0 and 2, a nullable RestoreProgress in 3, a Map keyed
     * by tag in 4, and a Boolean in 6 and 8. In 1, 5 and the dropdown branch it is only passed on,
     * to a nested content lambda or a click callback.
     */
    public final MutableState second;

    /**
     * Stores the holders without checking them. A null holder only fails when a branch first calls
     * getValue on it, which is during composition rather than here.
     */
    public ComposeContentLambda4Other(int variant, MutableState first, MutableState second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Modifier.Companion modifier = Modifier.Companion;
        // rememberedValue yields this marker when a slot has never been written. Comparing against
        // it decides whether a callback must be created and stored.
        EmptyMarker empty = Composer2.EMPTY;
        MutableState first = this.first;
        MutableState second = this.second;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Skips the body and keeps the previous output only when the composer allows
                    // skipping and the masked change bits equal 16. Any other combination re-emits
                    // both label and field pairs.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SettingsLabels.FieldLabel(AppUiHelpers.getStringRes(R.string.add_custom_model_model_id, composer), null, composer, 0);
                        String value = (String) first.getValue();
                        // The replaceable group gives the remembered callback a fixed slot.
                        // TextChangeLambda is created on the first composition only, because
                        // nothing keys it, and it writes edits back into first. Later
                        // recompositions reuse the stored instance, so the field's onChange keeps
                        // the same identity.
                        composer.startReplaceableGroup(-971794821);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new TextChangeLambda(first, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onChange = (Function1) remembered;
                        composer.endReplaceGroup();
                        // Model-id field. Its text style is the theme's bodyMedium copied with the
                        // monospace family, read fresh from the typography local on each
                        // composition, and it shows a localized placeholder.
                        InputFields.inputField(value, onChange, null, AppUiHelpers.getStringRes(R.string.add_custom_model_eg_id_placeholder, composer), false, true,
                                false, false, 0, null, null, null, null,
                                TextStyle.copyWith(((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodyMedium(), 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183),
                                null, null, 0.0F, composer, 196656, 0, 122836);
                        SettingsLabels.FieldLabel(StringBuilders.spacedString(modifier, 12, composer, R.string.add_custom_model_display_name_optional, composer), null, composer, 0);
                        String value1 = (String) second.getValue();
                        composer.startReplaceableGroup(-971777729);
                        Object remembered1 = composer.rememberedValue();
                        // Same pattern as the first field: a callback bound to second, created
                        // once and reused.
                        if (remembered1 == empty) {
                            remembered1 = new TextChangeLambda(second, 2);
                            composer.updateRememberedValue(remembered1);
                        }
                        Function1 onChange1 = (Function1) remembered1;
                        composer.endReplaceGroup();
                        // The display-name field passes no placeholder and no text style, so it
                        // uses the field's defaults, unlike the model-id field above.
                        InputFields.inputField(value1, onChange1, null, null, false, true, false, false, 0, null, null, null, null, null, null,
                                null, 0.0F, composer, 196656, 0, 131036);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Wraps variant 0 of ComposeContentLambda4 with the same two holders in a
                        // settings card. rememberLambda with a fixed key returns a stable
                        // ComposableLambda across recompositions instead of a new one each time.
                        SettingsWidgets.SettingsCardBlock(null, ComposeKt.rememberLambda(289347365, new ComposeContentLambda4(0, first, second), composer), composer, 48);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    // There is no change-bit or skipping check in this branch, so every invocation
                    // emits the pill in full. The pill is black at 0.75 alpha, rounded at 50
                    // percent, then padded by 16 and 10.
                    Modifier background = UiCalls.background(modifier, Color2.withAlpha(Color2.BLACK, 0.75F), CornerShapes.roundedPercent(50));
                    // sizeLarge also sets the icon and spinner size, and sizeSmall sets the gap
                    // width between icon and text.
                    float sizeLarge = 16;
                    float sizeSmall = 10;
                    Modifier padded = UiCalls.padding(background, sizeLarge, sizeSmall);
                    Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                    // The row measure policy places children from the start and centres them
                    // vertically. It is installed on the node below.
                    MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                    ComposeHelpers.Companion.getClass();
                    Function0 constructor = ComposeNodeSetters.constructor;
                    // startNode opens the row node that endNode closes after the state switch.
                    // While inserting, createNode builds it with the shared constructor; otherwise
                    // useNode reuses the existing one. Every ordinal branch that returns normally
                    // reaches that endNode.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                    Updater.set(composer, ComposeNodeSetters.setResolvedStyles, localMap);
                    Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    // The composite key is written only on first insert or when the stored value
                    // differs from keyHash. This avoids an update on every recomposition when the
                    // key is stable.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setCompositeKey);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifiers, materialized);
                    // Dispatches on the HUD state's ordinal through nested inequality tests. 0
                    // draws nothing, 1 draws a spinner and the importing text, 2 the success icon,
                    // 3 the error icon and 4 the info icon. For example, ordinal 3 passes the
                    // tests against 0, 1 and 2, fails the one against 3, and takes the error
                    // branch. Any ordinal above 4 throws through ComposerUtils.illegalState.
                    int ordinal = ((SkillImportHudState) first.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        // ComposerUtils.illegalState receives the composer and a
                                        // group key and returns the exception that is thrown here.
                                        throw ComposerUtils.illegalState(-538709874, composer, false);
                                    }
                                    // State 4: info icon with its own tint, a gap, then the text
                                    // held in second, in white labelLarge.
                                    composer.startReplaceableGroup(481198696);
                                    ImageVector icon = InfoIcons.icon();
                                    long tint = AppUtilsKt2.shiftToHighBits(4280182517L);
                                    IconComposables.Icon(icon, null, UiCalls.size(modifier, sizeLarge), tint, composer, 3504, 0);
                                    SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, sizeSmall));
                                    com.priviren.app.compose.UiText.Text((String) second.getValue(), null, Color2.WHITE, 0L, null, null, null, 0L, null, null, 0L,
                                            0, false, 2, 0, null, ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getLabelLarge(), composer, 384, 3072, 57338);
                                    composer.endReplaceGroup();
                                } else {
                                    // State 3: error icon with its own tint. The text from second
                                    // is laid out with the same arguments as state 4.
                                    composer.startReplaceableGroup(480810855);
                                    ImageVector icon = ErrorIcons.icon();
                                    long tint = AppUtilsKt2.shiftToHighBits(4291956537L);
                                    IconComposables.Icon(icon, null, UiCalls.size(modifier, sizeLarge), tint, composer, 3504, 0);
                                    SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, sizeSmall));
                                    com.priviren.app.compose.UiText.Text((String) second.getValue(), null, Color2.WHITE, 0L, null, null, null, 0L, null, null, 0L,
                                            0, false, 2, 0, null, ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getLabelLarge(), composer, 384, 3072, 57338);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                // State 2: success icon. Its text call differs from states 3 and 4
                                // in one integer argument, 1 instead of 2.
                                composer.startReplaceableGroup(480416225);
                                ImageVector icon = SuccessIcons.icon();
                                long tint = AppUtilsKt2.shiftToHighBits(4282425387L);
                                IconComposables.Icon(icon, null, UiCalls.size(modifier, sizeLarge), tint, composer, 3504, 0);
                                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, sizeSmall));
                                com.priviren.app.compose.UiText.Text((String) second.getValue(), null, Color2.WHITE, 0L, null, null, null, 0L, null, null, 0L, 0,
                                        false, 1, 0, null, ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getLabelLarge(), composer, 384, 3072, 57338);
                                composer.endReplaceGroup();
                            }
                        } else {
                            // State 1 ignores second. It shows a white circular progress indicator
                            // with the localized importing string, so the message cannot be
                            // customised through the holder.
                            composer.startReplaceableGroup(479885846);
                            Modifier indicatorSize = UiCalls.size(modifier, sizeLarge);
                            long white = Color2.WHITE;
                            ProgressIndicators.circular(indicatorSize, white, 2, 0L, 0, composer, 438, 24);
                            SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, sizeSmall));
                            com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.skills_browser_hud_importing, composer), null, white, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getLabelLarge(), composer, 384, 0, 65530);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // State 0 still opens and closes its own replaceable group. Moving between
                        // states then swaps one keyed group for another inside the row.
                        composer.startReplaceableGroup(481576834);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    return unit;
                }
            case 3:
                {
                    RowScopeHandle rowScope = (RowScopeHandle) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // When neither of the bits under mask 6 is set, the caller has not said
                    // whether rowScope changed. The branch asks the composer and records 4 for
                    // changed or 2 for unchanged. Only after that does the 0x13 test below decide
                    // whether to skip.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(rowScope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Chooses the button label. When first is false it is the plain restore
                        // text. When first is true and there is no progress yet, it is the
                        // restoring text. Otherwise it is built from the progress record.
                        String label;
                        if (!(Boolean) first.getValue()) {
                            label = StringBuilders.groupedString(composer, -1226878291, R.string.backup_restore, composer, false);
                        } else if ((RestoreProgress) second.getValue() == null) {
                            label = StringBuilders.groupedString(composer, -1226875633, R.string.backup_restoring, composer, false);
                        } else {
                            composer.startReplaceableGroup(621641519);
                            RestoreProgress progress = (RestoreProgress) second.getValue();
                            // The progress is read again after the null test and asserted non-null
                            // before its fields are used.
                            AppUtilsKt2.checkNotNull(progress);
                            String category = progress.category;
                            composer.startReplaceableGroup(-806348534);
                            BackupCategory.Companion.getClass();
                            // Maps the raw category string to a BackupCategory. A null result
                            // means the string is not a known category.
                            BackupCategory backupCategory = CategoryLookup.find(category);
                            String categoryLabel;
                            if (backupCategory == null) {
                                categoryLabel = null;
                            } else {
                                categoryLabel = AppUiHelpers.getStringRes(ComposeKt.labelResOf(backupCategory), composer);
                            }
                            // Falls back to the raw category string whenever the lookup or the
                            // label resource yields nothing, so an unknown category is shown
                            // as-is.
                            if (categoryLabel != null) {
                                category = categoryLabel;
                            }
                            composer.endReplaceGroup();
                            Integer total = progress.total;
                            int count = progress.count;
                            // Example: with total 40 and count 12 the counted format gets
                            // (category, 12, 40). With a null total and count 12 the running
                            // format gets (category, 12). With count 0 only the category format is
                            // used, even when a total is known. Each case has its own group key,
                            // so switching formats replaces the group.
                            if (total != null && count > 0) {
                                composer.startReplaceableGroup(-1226866448);
                                label = AppUiHelpers.getStringResFormatted(R.string.backup_restoring_counted, new Object[]{category, count, total}, composer);
                                composer.endReplaceGroup();
                            } else if (count > 0) {
                                composer.startReplaceableGroup(-1226862843);
                                label = AppUiHelpers.getStringResFormatted(R.string.backup_restoring_running, new Object[]{category, count}, composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(-1226859778);
                                label = AppUiHelpers.getStringResFormatted(R.string.backup_restoring_category, new Object[]{category}, composer);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        // The vector is built only while the static cache field is null. The first
                        // call stores it, and later calls and other instances reuse the same
                        // ImageVector.
                        ImageVector icon = IconCache.cloudDownload;
                        if (icon == null) {
                            // A 24 by 24 viewport filled with solid black. The path has two closed
                            // subpaths, the outline and then the inner arrow, added together as
                            // one path node list.
                            ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.CloudDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidColor brush = UiCalls.solidColor(Color2.BLACK);
                            PathBuilder path = UiShortcuts.startPath(19.35F, 10.04F);
                            path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                            path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                            path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                            path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                            path.horizontalLineToRelative(13.0F);
                            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                            path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                            StringBuilders.moveThenLineTo(path, 19.0F, 18.0F, 6.0F, 18.0F);
                            path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
                            path.curveToRelative(0.0F, -2.05F, 1.53F, -3.76F, 3.56F, -3.97F);
                            path.lineToRelative(1.07F, -0.11F);
                            path.lineToRelative(0.5F, -0.95F);
                            path.curveTo(8.08F, 7.14F, 9.94F, 6.0F, 12.0F, 6.0F);
                            path.curveToRelative(2.62F, 0.0F, 4.88F, 1.86F, 5.39F, 4.43F);
                            path.lineToRelative(0.3F, 1.5F);
                            path.lineToRelative(1.53F, 0.11F);
                            path.curveToRelative(1.56F, 0.1F, 2.78F, 1.41F, 2.78F, 2.96F);
                            path.curveToRelative(0.0F, 1.65F, -1.35F, 3.0F, -3.0F, 3.0F);
                            path.close();
                            path.moveTo(13.45F, 10.0F);
                            path.horizontalLineToRelative(-2.9F);
                            path.verticalLineToRelative(3.0F);
                            path.lineTo(8.0F, 13.0F);
                            path.lineToRelative(4.0F, 4.0F);
                            path.lineToRelative(4.0F, -4.0F);
                            path.horizontalLineToRelative(-2.55F);
                            path.close();
                            UiCalls.addPath(builder, path.getNodes(), 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                            icon = builder.build();
                            IconCache.cloudDownload = icon;
                        }
                        // Only the 0xe bits of changed, which carry the rowScope information, are
                        // forwarded. first is read again here and passed as the button's boolean
                        // argument.
                        ComposeKt.ButtonContent(rowScope, icon, label, (Boolean) first.getValue(), composer, changed & 0xe);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Emits one filter chip per tag in catalog order, whether or not the tag
                        // is selected.
                        for (String tag : (List<String>) TagCatalog.ALL_TAGS) {
                            List defaults = TagDefaults.DEFAULT;
                            boolean contains = ((List) first.getValue()).contains(tag);
                            TagCatalog catalog = TagCatalog.INSTANCE;
                            List value = (List) first.getValue();
                            // Counts how many more tags may be chosen out of 5, using the
                            // normalized selection rather than the raw list. With 5 or more
                            // normalized tags, for example 7, the result 5 - 7 = -2 is clamped to
                            // 0.
                            int remaining = 5 - TagCatalog.normalizeTags(value).size();
                            if (remaining < 0) {
                                remaining = 0;
                            }
                            boolean limitReached;
                            if (remaining == 0) {
                                limitReached = true;
                            } else {
                                limitReached = false;
                            }
                            boolean containsKey = ((Map) second.getValue()).containsKey(tag);
                            // A selected chip stays enabled so it can be cleared. Unselected chips
                            // are disabled once the limit is reached. Example: with 5 normalized
                            // tags chosen, every unselected chip turns disabled, and all chips
                            // become enabled again after one is cleared.
                            boolean enabled = contains || !limitReached;
                            // A leading icon is shown only for tags present as keys in the second
                            // map, regardless of selection.
                            ComposableLambda leadingIcon = containsKey ? ChipIcons.MARKED : null;
                            composer.startReplaceableGroup(-2104218397);
                            // The three changed calls are joined with a non-short-circuit or, so
                            // each call always runs and updates its own slot. The click callback
                            // is rebuilt whenever the selection, the tag or the limit state
                            // changes, so it never acts on stale values.
                            boolean invalid = composer.changed(contains) | composer.changed(tag) | composer.changed(limitReached);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                // The callback captures the current flags and the tag together
                                // with the selection holder it updates.
                                remembered = new TagToggleLambda(contains, tag, limitReached, first);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            // The chip label lambda is remembered under a fixed key, so it is
                            // reused across recompositions rather than rebuilt.
                            Chips.filterChip(contains, onClick, ComposeKt.rememberLambda(-2019852796, new LabelContentLambda(tag, 3), composer), null, enabled, leadingIcon, null, null, null,
                                    null, null, null, composer, 384, 0, 4040);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (((List) first.getValue()).isEmpty()) {
                        composer.startReplaceableGroup(-401487249);
                        // Fills the available space with 32 of padding and centres the placeholder
                        // text in a box.
                        Modifier padded = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), 32);
                        MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                        ComposeHelpers.Companion.getClass();
                        Function0 constructor = ComposeNodeSetters.constructor;
                        // The same node pattern as the HUD row, with a box policy. The endNode
                        // must precede the group's endReplaceGroup because the node is nested
                        // inside that group.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy);
                        Updater.set(composer, ComposeNodeSetters.setResolvedStyles, localMap);
                        Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setCompositeKey);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifiers, materialized);
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.gen_tools_empty, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LOCAL_COLORS)), 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodyMedium(), composer, 0, 0, 65530);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // List branch: the lazy column fills the space with 16 of content padding
                        // on every side and 12 between items.
                        composer.startReplaceableGroup(-401017258);
                        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                        float padding = 16;
                        PaddingValues insets = UiCalls.paddingValues(padding, padding, padding, padding);
                        Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(12);
                        composer.startReplaceableGroup(679807213);
                        // Keyed on the holder object itself rather than its current list. The item
                        // lambda is built once per holder and receives both holders, so list
                        // changes reach it through those holders.
                        boolean invalid = composer.changed(first);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new ListContentLambda(6, first, second);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 content = (Function1) remembered;
                        composer.endReplaceGroup();
                        LazyLists.lazyColumn(fill, null, insets, false, arrangement, null, null, false, null, content, composer, 24966, 490);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Two switch rows, one for image output bound to first and one for audio
                        // output bound to second. Each reflects its holder's current boolean.
                        String imageTitle = AppUiHelpers.getStringRes(R.string.modeldetail_image_output, composer);
                        boolean imageChecked = (Boolean) first.getValue();
                        composer.startReplaceableGroup(1467639171);
                        Object remembered = composer.rememberedValue();
                        // Created once and never re-keyed. This is enough because the toggle
                        // callback is bound to the holder, not to a captured value.
                        if (remembered == empty) {
                            remembered = new BooleanToggleLambda(first, 24);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onImageChange = (Function1) remembered;
                        composer.endReplaceGroup();
                        SettingsWidgets.SettingsSwitchRow(imageTitle, null, imageChecked, onImageChange, null, null, 0L, false, false, composer, 3072, 498);
                        String audioTitle = AppUiHelpers.getStringRes(R.string.modeldetail_audio_output, composer);
                        boolean audioChecked = (Boolean) second.getValue();
                        composer.startReplaceableGroup(1467646051);
                        Object remembered1 = composer.rememberedValue();
                        if (remembered1 == empty) {
                            remembered1 = new BooleanToggleLambda(second, 25);
                            composer.updateRememberedValue(remembered1);
                        }
                        Function1 onAudioChange = (Function1) remembered1;
                        composer.endReplaceGroup();
                        SettingsWidgets.SettingsSwitchRow(audioTitle, null, audioChecked, onAudioChange, null, null, 0L, false, false, composer, 100666368, 242);
                    }
                    return unit;
                }
            case 8:
                {
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // The same completion of the change bits as the row-scope branch, here for the
                    // padding argument, written inline before the 0x13 skip test.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Fills the space, then applies the padding received as the scope, so the
                        // column sits inside the insets supplied by the caller.
                        Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                        ComposeHelpers.Companion.getClass();
                        Function0 constructor = ComposeNodeSetters.constructor;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                        Updater.set(composer, ComposeNodeSetters.setResolvedStyles, localMap);
                        Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setCompositeKey);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifiers, materialized);
                        // The explanatory note is always drawn first, padded 20 and 8, in
                        // bodySmall with the onSurfaceVariant colour.
                        String note = AppUiHelpers.getStringRes(R.string.team_conflict_note, composer);
                        TextStyle noteStyle = ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodySmall();
                        ProvidableCompositionLocal colorsKey = ColorLocal.LOCAL_COLORS;
                        long noteColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsKey));
                        float horizontalPadding = 20;
                        float smallGap = 8;
                        com.priviren.app.compose.UiText.Text(note, UiCalls.padding(modifier, horizontalPadding, smallGap), noteColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0, 65528);
                        // The empty message appears only when second is true and the list is
                        // empty. With second false, an empty list still takes the lazy-column
                        // branch. With second true and items present, the list is shown.
                        if ((Boolean) second.getValue() && ((List) first.getValue()).isEmpty()) {
                            composer.startReplaceableGroup(2139431037);
                            String emptyText = AppUiHelpers.getStringRes(R.string.team_conflict_empty, composer);
                            long emptyColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsKey));
                            com.priviren.app.compose.UiText.Text(emptyText, UiCalls.padding(modifier, horizontalPadding), emptyColor, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(2139692677);
                            float listPadding = 16;
                            // The list is inset by 16, 8, 16, 8, with 8 between items.
                            PaddingValues insets = UiCalls.paddingValues(listPadding, smallGap, listPadding, smallGap);
                            Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(smallGap);
                            composer.startReplaceableGroup(761765408);
                            // As in the tools list, the item lambda is keyed on the holder and
                            // only rebuilt if a different holder is supplied.
                            boolean invalid = composer.changed(first);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                remembered = new ListItemsLambda(first, 29);
                                composer.updateRememberedValue(remembered);
                            }
                            Function1 content = (Function1) remembered;
                            composer.endReplaceGroup();
                            LazyLists.lazyColumn(null, null, insets, false, arrangement, null, null, false, null, content, composer, 24960, 491);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Builds one menu item per DropdownOption entry, in declaration order.
                        for (DropdownOption option : (Iterable<DropdownOption>) DropdownOption.entries) {
                            // The text lambda is remembered under a fixed key and is told which
                            // option it renders.
                            ComposableLambda text = ComposeKt.rememberLambda(1744258857, new MenuItemTextLambda(6, option), composer);
                            composer.startReplaceableGroup(-1794290739);
                            // The click callback is keyed on the option. Each entry's callback
                            // carries both holders and false, and is recreated only if the option
                            // at that position changes.
                            boolean invalid = composer.changed(option);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                composer.updateRememberedValue(remembered = new MenuItemClickLambda(4, option, this.first, this.second, false));
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            MenuItems.dropdownItem(text, onClick, null, null, null, false, null, null, null, composer, 6, 508);
                        }
                    }
                    return unit;
                }
            default:
                throw new IllegalStateException();
        }
    }
}
