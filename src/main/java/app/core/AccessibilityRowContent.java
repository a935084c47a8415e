/*
 * Builds the body of a settings section out of rows whose text comes from the a11y string
 * resources, using one of three layouts picked by the variant field. Each invoke call reads the
 * shared MutableState objects during composition and picks title and subtitle text from them. It
 * then passes remembered click callbacks to SettingsWidgets.SettingsItem. The working and failed
 * states are the same objects handed to ScopedStateAction and StateAction, so any change to them
 * is read back here on the next recomposition. Every startReplaceGroup must stay paired with its
 * endReplaceGroup in the order shown.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function3 so it can be called as a section content lambda with a ColumnScope
 * receiver, the Composer and the changed flags. The two constructors differ only in argument
 * order, and the second one fixes variant at 2.
 */
public final class AccessibilityRowContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 and 1 give the permission rows, and any other value,
     * including the 2 set by the second constructor, gives the single repair row.
     */
    public final int variant;
    public final CoroutineScope scope;
    /**
     * Read as a ProcessSnapshot in variant 0 but as a Boolean in every other variant, so the
     * stored value type must match the variant or the cast in invoke throws ClassCastException.
     */
    public final MutableState shizukuStatus;
    public final Context context;
    /**
     * Boolean state that is also handed to the click actions; every variant checks working before
     * failed when it chooses the subtitle.
     */
    public final MutableState workingState;
    public final MutableState failedState;

    /**
     * Here the caller supplies the variant; invoke renders the permission rows for 0 or 1 and the
     * repair row for anything else.
     */
    public AccessibilityRowContent(CoroutineScope taskScope, Context context, MutableState shizukuStatus, MutableState workingState, MutableState failedState, int variant) {
        this.variant = variant;
        this.scope = taskScope;
        this.context = context;
        this.shizukuStatus = shizukuStatus;
        this.workingState = workingState;
        this.failedState = failedState;
    }

    @Override // app.core.ComposableContent
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns while the slot is still empty; comparing against
        // it makes the first pass create a callback.
        Object composerDefaults = ComposerDefaults.EMPTY;
        MutableState shizukuState = this.shizukuStatus;
        switch (this.variant) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The string is the name the null check reports if the section receiver is
                // missing.
                Checks.checkParameterNotNull(cardScope, "$this$SettingsSection");
                // Skips the body only when bit 16 is set and bit 1 is clear and the composer is
                // skipping. For example, changed = 16 gives 16 & 17 = 16 and can skip, while
                // changed = 17 gives 17 and always runs the body.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This outer group wraps the optional ready row. It is closed at the matching
                    // endReplaceGroup whether or not that row was emitted, so the group structure
                    // stays the same across recompositions.
                    composer.startReplaceGroup(-1718589785);
                    ProcessState state = ((ProcessSnapshot) shizukuState.getValue()).state;
                    Context context = this.context;
                    // Only a READY process state shows this first row; any other state leaves just
                    // the manual row below.
                    if (state == ProcessState.READY) {
                        String title = StringResources.getStringRes(R.string.system_permissions_a11y_restricted_shizuku, composer);
                        MutableState working = this.workingState;
                        boolean isWorking = ((Boolean) working.getValue()).booleanValue();
                        MutableState failed = this.failedState;
                        // Working takes priority over failed, so working=true with failed=true
                        // still shows the working text; when both are false the default
                        // shizuku_sub text is used.
                        String subtitle = isWorking
                                ? Messages.resolveString(composer, -1718581242, R.string.system_permissions_a11y_restricted_working, composer, false)
                                : ((Boolean) failed.getValue()).booleanValue()
                                ? Messages.resolveString(composer, -1718576507, R.string.system_permissions_a11y_restricted_failed, composer, false)
                                : Messages.resolveString(composer, -1718572182, R.string.system_permissions_a11y_restricted_shizuku_sub, composer, false);
                        // A nested group keeps the remembered callback in its own slot, separate
                        // from the manual row's callback.
                        composer.startReplaceGroup(-1718567382);
                        CoroutineScope taskScope = this.scope;
                        // The non-short-circuit | makes both changed calls run every time, so each
                        // input is compared on every pass.
                        boolean inputsChanged = composer.changed(taskScope) | composer.changed(context);
                        Object action = composer.rememberedValue();
                        // The callback is rebuilt only when scope or context changed, or when
                        // nothing has been remembered yet. Otherwise the same instance is reused,
                        // so SettingsItem gets an identical lambda across recompositions.
                        if (inputsChanged || action == composerDefaults) {
                            // The trailing argument differs by variant: 1 here and 3 in variant 1,
                            // passed unchanged to ScopedStateAction.
                            action = new ScopedStateAction(taskScope, working, failed, context, 1);
                            composer.updateRememberedValue(action);
                        }
                        Function0 callback = (Function0) action;
                        composer.endReplaceGroup();
                        // Unlike variant 1, this row passes no icon and a zero color.
                        SettingsWidgets.SettingsItem(title, subtitle, null, null, 0L, callback, false, false, 0L, null, null, 0.0f, composer, 0, 0, 4060);
                    }
                    composer.endReplaceGroup();
                    // The manual row is emitted on every non-skipped pass of this variant,
                    // whatever the process state.
                    String manualTitle = StringResources.getStringRes(R.string.system_permissions_a11y_restricted_manual, composer);
                    String manualSubtitle = StringResources.getStringRes(R.string.system_permissions_a11y_restricted_manual_sub, composer);
                    composer.startReplaceGroup(-1718534074);
                    // The manual callback captures only context, so only a context change rebuilds
                    // it.
                    boolean contextChanged = composer.changed(context);
                    Object manualAction = composer.rememberedValue();
                    if (contextChanged || manualAction == composerDefaults) {
                        // The trailing 18 here, and 27 in variant 1, is passed unchanged to
                        // ContextAction.
                        manualAction = new ContextAction(context, 18);
                        composer.updateRememberedValue(manualAction);
                    }
                    Function0 manualCallback = (Function0) manualAction;
                    composer.endReplaceGroup();
                    SettingsWidgets.SettingsItem(manualTitle, manualSubtitle, null, null, 0L, manualCallback, false, false, 0L, null, null, 0.0f, composer, 12582912, 0, 3932);
                }
                // Returns Unit on both the skipped path and the rendered path.
                return unit;
            }
            case 1: {
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Checks.checkParameterNotNull(cardScope, "$this$SettingsSection");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(115046251);
                    // In this variant shizukuStatus holds a Boolean, and true adds the icon row.
                    boolean shizukuAvailable = ((Boolean) shizukuState.getValue()).booleanValue();
                    Context context = this.context;
                    if (shizukuAvailable) {
                        // The icon is built only while the static NodeUtils.cachedIconH is null,
                        // then stored there so later compositions reuse it without replaying the
                        // path.
                        ImageVector cachedIcon = NodeUtils.cachedIconH;
                        if (cachedIcon == null) {
                            // The vector is named Outlined.LockOpen, with a 24 by 24 size and
                            // viewport.
                            ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Outlined.LockOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultId = IconIdGen.DEFAULT_ID;
                            long fillColor = Color2.DEFAULT_COLOR;
                            SolidColor solidColorBrush = UiCalls.solidColor(fillColor);
                            // Path commands are appended in sequence and closed by addTerminator
                            // before the entries reach the image builder; reordering them changes
                            // the drawn shape.
                            HeadersBuilder headersBuilder = new HeadersBuilder(2);
                            headersBuilder.addLineTo(18.0f, 8.0f);
                            headersBuilder.addRelativeHorizontalTo(-1.0f);
                            headersBuilder.addMoveTo(17.0f, 6.0f);
                            headersBuilder.addRelativeCurveTo(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                            headersBuilder.addQuadTo(7.0f, 3.24f, 7.0f, 6.0f);
                            headersBuilder.addRelativeHorizontalTo(2.0f);
                            headersBuilder.addRelativeCurveTo(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f);
                            headersBuilder.addRelativeQuadTo(3.0f, 1.34f, 3.0f, 3.0f);
                            headersBuilder.addRelativeVerticalTo(2.0f);
                            headersBuilder.addMoveTo(6.0f, 8.0f);
                            headersBuilder.addRelativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            headersBuilder.addRelativeVerticalTo(10.0f);
                            headersBuilder.addRelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            headersBuilder.addRelativeHorizontalTo(12.0f);
                            headersBuilder.addRelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            headersBuilder.addMoveTo(20.0f, 10.0f);
                            headersBuilder.addRelativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            Messages.addCurveSegment(headersBuilder, 18.0f, 20.0f, 6.0f, 20.0f);
                            Messages.addSmoothCurve(headersBuilder, 6.0f, 10.0f, 12.0f, 10.0f);
                            headersBuilder.addLineTo(12.0f, 17.0f);
                            headersBuilder.addRelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            headersBuilder.addRelativeQuadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                            headersBuilder.addRelativeQuadTo(-2.0f, 0.9f, -2.0f, 2.0f);
                            headersBuilder.addRelativeQuadTo(0.9f, 2.0f, 2.0f, 2.0f);
                            headersBuilder.addTerminator();
                            // Adds the accumulated headersBuilder.entries as one path filled with
                            // the solid brush made from the default color.
                            UiCalls.addPath(imageVectorBuilder, headersBuilder.entries, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            cachedIcon = imageVectorBuilder.build();
                            NodeUtils.cachedIconH = cachedIcon;
                        }
                        long iconColor = Checks.shiftToHighBits(4282425387L);
                        String title = StringResources.getStringRes(R.string.system_permissions_a11y_restricted_shizuku, composer);
                        MutableState working = this.workingState;
                        boolean isWorking = ((Boolean) working.getValue()).booleanValue();
                        MutableState failed = this.failedState;
                        // Uses the same working, then failed, then default order as variant 0,
                        // under its own group keys.
                        String subtitle = isWorking
                                ? Messages.resolveString(composer, 115057942, R.string.system_permissions_a11y_restricted_working, composer, false)
                                : ((Boolean) failed.getValue()).booleanValue()
                                ? Messages.resolveString(composer, 115062933, R.string.system_permissions_a11y_restricted_failed, composer, false)
                                : Messages.resolveString(composer, 115067514, R.string.system_permissions_a11y_restricted_shizuku_sub, composer, false);
                        composer.startReplaceGroup(115072614);
                        CoroutineScope taskScope = this.scope;
                        boolean inputsChanged = composer.changed(taskScope) | composer.changed(context);
                        Object action = composer.rememberedValue();
                        if (inputsChanged || action == composerDefaults) {
                            // Rebuilt under the same scope-or-context condition as in variant 0,
                            // with trailing argument 3.
                            action = new ScopedStateAction(taskScope, working, failed, context, 3);
                            composer.updateRememberedValue(action);
                        }
                        Function0 callback = (Function0) action;
                        composer.endReplaceGroup();
                        // Unlike variant 0, this row passes the cached icon and its color to
                        // SettingsItem.
                        SettingsWidgets.SettingsItem(title, subtitle, null, cachedIcon, iconColor, callback, false, false, 0L, null, null, 0.0f, composer, 24576, 0, 4036);
                    }
                    // Closes the group opened before the conditional icon row, whether or not that
                    // row was emitted.
                    composer.endReplaceGroup();
                    // The manual row is shown whenever the body runs, using the icon from
                    // AnimationFactory.defaultIcon.
                    ImageVector manualIcon = AnimationFactory.defaultIcon();
                    long manualColor = Checks.shiftToHighBits(4294861835L);
                    String manualTitle = StringResources.getStringRes(R.string.system_permissions_a11y_restricted_manual, composer);
                    String manualSubtitle = StringResources.getStringRes(R.string.system_permissions_a11y_restricted_manual_sub, composer);
                    composer.startReplaceGroup(115116506);
                    boolean contextChanged = composer.changed(context);
                    Object manualAction = composer.rememberedValue();
                    if (contextChanged || manualAction == composerDefaults) {
                        manualAction = new ContextAction(context, 27);
                        composer.updateRememberedValue(manualAction);
                    }
                    Function0 manualCallback = (Function0) manualAction;
                    composer.endReplaceGroup();
                    SettingsWidgets.SettingsItem(manualTitle, manualSubtitle, null, manualIcon, manualColor, manualCallback, false, false, 0L, null, null, 0.0f, composer, 12607488, 0, 3908);
                }
                return unit;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Checks.checkParameterNotNull(cardScope, "$this$SettingsSection");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This variant emits one unconditional row, so it opens no outer group around
                    // it.
                    ImageVector repairIcon = CardContent.repairIcon();
                    long repairColor = Checks.shiftToHighBits(4291956537L);
                    // Only the title follows shizukuStatus: true picks a11y_repair_row_shizuku and
                    // false picks a11y_repair_row_manual.
                    String title = StringResources.getStringRes(((Boolean) shizukuState.getValue()).booleanValue() ? R.string.a11y_repair_row_shizuku : R.string.a11y_repair_row_manual, composer);
                    // The subtitle follows the same working, then failed, then default order as
                    // the other variants, using the repair texts.
                    String subtitle = ((Boolean) this.workingState.getValue()).booleanValue()
                            ? Messages.resolveString(composer, 115163299, R.string.a11y_repair_in_progress, composer, false)
                            : ((Boolean) this.failedState.getValue()).booleanValue()
                            ? Messages.resolveString(composer, 115166270, R.string.a11y_repair_failed, composer, false)
                            : Messages.resolveString(composer, 115168831, R.string.a11y_repair_row_sub, composer, false);
                    composer.startReplaceGroup(115173087);
                    // The keys are only context and scope; the three state objects are captured
                    // when the action is built and are not compared.
                    boolean inputsChanged = composer.changed(this.context) | composer.changed(this.scope);
                    Object action = composer.rememberedValue();
                    if (inputsChanged || action == composerDefaults) {
                        CoroutineScope taskScope = this.scope;
                        MutableState shizuku = this.shizukuStatus;
                        Context context = this.context;
                        MutableState working = this.workingState;
                        MutableState failed = this.failedState;
                        // StateAction receives all five values, including shizukuStatus, so it
                        // holds the same state object the title reads.
                        action = new StateAction(context, taskScope, shizuku, working, failed, 23);
                        composer.updateRememberedValue(action);
                    }
                    Function0 callback = (Function0) action;
                    composer.endReplaceGroup();
                    SettingsWidgets.SettingsItem(title, subtitle, null, repairIcon, repairColor, callback, false, false, 0L, null, null, 0.0f, composer, 12607488, 0, 3908);
                }
                return unit;
            }
        }
    }

    /**
     * Second constructor, which fixes variant at 2 so invoke takes the repair branch; here context
     * comes before the scope argument.
     */
    public AccessibilityRowContent(Context context, CoroutineScope taskScope, MutableState shizukuStatus, MutableState workingState, MutableState failedState) {
        this.variant = 2;
        this.context = context;
        this.scope = taskScope;
        this.shizukuStatus = shizukuStatus;
        this.workingState = workingState;
        this.failedState = failedState;
    }
}
