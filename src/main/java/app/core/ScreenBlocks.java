/*
 * Builds four pieces of Compose UI for settings screens and sheets, chosen by kind, through the
 * three-argument invoke that Compose calls with a scope, the Composer and the changed flags. The
 * blocks are a language choice list, one menu item per PermissionLevel, a modal navigation drawer
 * sized to the available width, and a voice-correction section with a switch and a clear action.
 * The fields holder, owner and extra hold captured objects whose types depend on kind. Each block
 * skips itself when Compose allows it, and otherwise keeps its click handlers in remembered slots
 * so they are rebuilt only when their inputs change.
 */
package app.core;
import kotlin.Pair;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import app.chat.Requirements;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.enums.EnumEntries;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowNodeRunEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import com.priviren.app.compose.UiCalls;

/**
 * Composable content blocks for several settings screens and sheets; {@code kind} selects the block.
 */
public final class ScreenBlocks implements TripleFunction {
    /**
     * Selects the block in invoke: 1, 13, 14 and 24 are handled here, and any other value throws
     * IllegalStateException.
     */
    public final int kind;
    /**
     * Cast per kind: MutableState of the selected language code for 1, the first state handed to
     * StateAction for 13, the Function1 passed to the drawer content for 14, and the state given
     * to ClearAction for 24.
     */
    public final Object holder;
    /**
     * Cast per kind: SharedPreferences for 1, PermissionToolRow for 13, DrawerState for 14,
     * Context for 24.
     */
    public final Object owner;
    /**
     * Cast per kind: Context for 1, the second MutableState for 13, the composable lambda used as
     * the drawer's main content for 14, and the Boolean enabled state for 24.
     */
    public final Object extra;

    /**
     * The marker argument is accepted but not stored.
     */
    public ScreenBlocks(int kind, Object holder, Object owner, Object extra, boolean marker) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Emits one menu item per PermissionLevel entry, in the order getEntries returns them; each
     * item's click handler is remembered in its own replace group.
     */
    private final Object buildAetherMenuItems(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$AetherMenu");
        // The body is skipped only when the flags have bit 4 set and bit 0 clear and the composer
        // reports that skipping is allowed; the scope is not compared.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EnumEntries entries = PermissionLevel.getEntries();
            // Dereferences entries so that a null value fails here, before iteration.
            entries.getClass();
            java.util.Iterator options = entries.iterator();
            while (options.hasNext()) {
                PermissionLevel option = (PermissionLevel) options.next();
                androidx.compose.runtime.internal.ComposableLambdaImpl label = Composables.composableLambda(1012563900, new OptionLabel(option, 1), composer);
                composer.startReplaceGroup(-1246845829);
                boolean optionChanged = composer.changed(option);
                PermissionToolRow picker = (PermissionToolRow) this.owner;
                boolean invalid = optionChanged | composer.changed(picker);
                Object remembered = composer.rememberedValue();
                // Remembered.EMPTY marks a slot that has never held a value, so the first
                // composition always builds the handler.
                if (invalid || remembered == Remembered.EMPTY) {
                    MutableState firstState = (MutableState) this.holder;
                    MutableState secondState = (MutableState) this.extra;
                    // The handler captures this option, the picker and both states; if neither
                    // option nor picker changed, the earlier StateAction is reused.
                    StateAction action = new StateAction(26, option, picker, secondState, firstState, false);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                MenuItems.menuItem(label, onClick, null, null, null, false, null, null, null, composer, 6, 508);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hosts a modal navigation drawer whose content width is 84% of the available width, capped at
     * 360 dp.
     */
    private final Object buildSizedContent(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$BoxWithConstraints");
        // When bits 1–2 of changed are zero the scope's change status is unknown, so it is
        // compared and 4 (changed) or 2 (same) is merged in; skipping then needs the result masked
        // with 0x13 to equal 18.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float width = UiCalls.maxWidth(scope) * 0.84F;
            // Worked numbers: maxWidth 400 dp gives 336 dp, which stays; maxWidth 500 dp gives 420
            // dp, and the smaller value, 360 dp, is used.
            Dp capped = (Dp) Ordering.min(UiCalls.boxDp(width), UiCalls.boxDp(360));
            Function1 callback = (Function1) this.holder;
            float cappedWidth = capped.getValue();
            // The drawer body receives the capped width as a plain float together with the
            // callback from holder.
            androidx.compose.runtime.internal.ComposableLambdaImpl body = Composables.composableLambda(-352530425, new WidthContent(cappedWidth, callback), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl slot = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.extra;
            androidx.compose.runtime.internal.ComposableLambdaImpl wrapped = slot;
            // The body becomes the drawer sheet, owner supplies the DrawerState and extra is the
            // screen content shown beside the drawer.
            com.priviren.app.compose.UiDrawer.ModalNavigationDrawer((Function2) body, null, (androidx.compose.material3.DrawerState) owner, true, 0L, (Function2) wrapped, composer, 199686, 18);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 1:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Walks languageOptions with a running index, which is needed to decide
                        // whether a divider follows each row.
                        Iterator iterator = AppearanceKt.languageOptions.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // Guards against the index wrapping negative after int overflow;
                            // indexOverflow is expected to throw, and the throw null only ends the
                            // branch.
                            if (index < 0) {
                                CollectionErrors.indexOverflow();
                                throw null;
                            }
                            LanguageOption option = (LanguageOption) item;
                            composer.startReplaceGroup(-1457010606);
                            // An option with an empty code stands for the system default and shows
                            // the appearance_theme_system string instead of its own label.
                            String label = option.code.length() == 0 ? Strings.resource(R.string.appearance_theme_system, composer) : option.label;
                            composer.endReplaceGroup();
                            MutableState selected = (MutableState) this.holder;
                            // A row is selected when its code equals the code currently held in
                            // holder.
                            boolean isSelected = CoreUtils.areEqual((String) selected.getValue(), option.code);
                            composer.startReplaceGroup(-1029867474);
                            boolean optionChanged = composer.changed(option);
                            SharedPreferences prefs = (SharedPreferences) this.owner;
                            // The preferences and context are compared by instance, so a new
                            // object of either rebuilds the handler.
                            boolean invalid = optionChanged | composer.changedInstance(prefs);
                            Context context = (Context) this.extra;
                            boolean invalid2 = invalid | composer.changedInstance(context);
                            Object remembered = composer.rememberedValue();
                            if (invalid2 || remembered == Remembered.EMPTY) {
                                // The select handler captures the option, preferences, context and
                                // the selected state, with 5 as its last argument.
                                ActionLambda5 action = new ActionLambda5(option, prefs, context, selected, 5);
                                composer.updateRememberedValue(action);
                                remembered = action;
                            }
                            Function0 onSelect = (Function0) remembered;
                            composer.endReplaceGroup();
                            androidx.compose.runtime.internal.ComposableLambdaImpl preview = Composables.composableLambda(980299373, new ThemePreview(2, option), composer);
                            int size = AppearanceKt.languageOptions.size();
                            boolean showDivider = true;
                            // Every row but the last gets a divider: with three options, indices 0
                            // and 1 show one and index 2 does not.
                            if (index >= size - 1) {
                                showDivider = false;
                            }
                            SettingsUi.choiceRow(label, isSelected, onSelect, preview, showDivider, composer, 3072, 0);
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                return buildAetherMenuItems(scopeArg, composerArg, changedArg);
            case 14:
                return buildSizedContent(scopeArg, composerArg, changedArg);
            case 24:
                return buildVoiceCorrectionSection(scopeArg, composerArg, changedArg);
            default:
                // Kinds not handled here fail fast with a message naming ScreenBlocksOther.
                throw new IllegalStateException("ScreenBlocks kind " + this.kind + " is in ScreenBlocksOther");
        }
    }

    /**
     * Puts the callback into holder, which kind 14 reads as the Function1 given to the drawer
     * content.
     */
    public ScreenBlocks(Object owner, Function1 callback, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = callback;
        this.extra = extra;
    }

    /**
     * Fills the same three fields as the other constructors, only in a different argument order.
     */
    public ScreenBlocks(Object owner, Object extra, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Builds a switch row that toggles voice correction and an action row that clears stored
     * corrections, both colored from the current color scheme where relevant.
     */
    private final Object buildVoiceCorrectionSection(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector toggleIcon = NodeUpdates.correctionIcon();
            String toggleLabel = Strings.resource(R.string.voice_correction_toggle, composer);
            MutableState enabled = (MutableState) this.extra;
            // The switch position comes straight from the Boolean in extra, so the state must hold
            // a non-null Boolean.
            boolean isEnabled = (Boolean) enabled.getValue();
            composer.startReplaceGroup(115313575);
            Context context = (Context) this.owner;
            boolean contextChanged = composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            Object empty = Remembered.EMPTY;
            // The toggle handler is rebuilt only when the Context instance changes or the slot is
            // still empty.
            if (contextChanged || remembered == empty) {
                remembered = new CorrectionToggle(context, enabled, 4);
                composer.updateRememberedValue(remembered);
            }
            Function1 onToggle = (Function1) remembered;
            composer.endReplaceGroup();
            SettingsUi.switchRow(toggleLabel, null, isEnabled, onToggle, null, toggleIcon, 0L, false, false, composer, 0, 466);
            ImageVector sweepIcon = SweepIcons.deleteSweep;
            // The delete-sweep icon is built only once, on a 24 by 24 viewport, and cached in
            // SweepIcons.deleteSweep so later compositions reuse it.
            if (sweepIcon == null) {
                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.DeleteSweep", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = FillTypes.defaultType;
                SolidColor brush = UiCalls.solidColor(Palette.black);
                PathBuilder path = new PathBuilder();
                path.moveTo(15.0F, 16.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-4.0F);
                path.close();
                GroupHelpers.lineQuad(path, 15.0F, 8.0F, 7.0F, 2.0F);
                path.horizontalLineToRelative(-7.0F);
                path.close();
                path.moveTo(15.0F, 12.0F);
                path.horizontalLineToRelative(6.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-6.0F);
                path.close();
                path.moveTo(3.0F, 18.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(6.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(13.0F, 8.0F);
                GroupHelpers.lineTriple(path, 3.0F, 8.0F, 10.0F);
                GroupHelpers.lineQuad(path, 5.0F, 10.0F, 6.0F, 8.0F);
                GroupHelpers.lineTriple(path, 5.0F, 18.0F, -8.0F);
                path.moveTo(10.0F, 4.0F);
                path.lineTo(6.0F, 4.0F);
                path.lineTo(5.0F, 5.0F);
                UiShortcuts.lineRun(path, 2.0F, 5.0F, 2.0F, 12.0F);
                path.lineTo(14.0F, 5.0F);
                path.horizontalLineToRelative(-3.0F);
                path.close();
                // The finished path is filled with the solid black brush before the vector is
                // built.
                UiCalls.addPath(builder, path.getNodes(), 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                sweepIcon = builder.build();
                SweepIcons.deleteSweep = sweepIcon;
            }
            CompositionLocal colorKey = ColorLocal.LOCAL;
            // The error color of the current ColorScheme is read once for the icon tint and once
            // for the text.
            long iconTint = ColorRoles.error((ColorScheme) composer.consume(colorKey));
            String clearLabel = Strings.resource(R.string.voice_correction_clear, composer);
            long textColor = ColorRoles.error((ColorScheme) composer.consume(colorKey));
            composer.startReplaceGroup(115340056);
            Object clearRemembered = composer.rememberedValue();
            // The clear handler has no keys: it is created only when the slot is empty and then
            // kept for later recompositions.
            if (clearRemembered == empty) {
                clearRemembered = new ClearAction((MutableState) holder, 1);
                composer.updateRememberedValue(clearRemembered);
            }
            Function0 onClear = (Function0) clearRemembered;
            composer.endReplaceGroup();
            SettingsUi.actionRow(clearLabel, null, null, sweepIcon, iconTint, onClear, false, false, textColor, null, null, 0.0F, composer, 12779520, 0, 3654);
        }
        return Unit.INSTANCE;
    }
}
