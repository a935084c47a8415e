/*
 * Supplies Compose content for the settings screen from one Function2 class whose invoke branches
 * on variant. Variant 2 lays out eight settings items in a fixed order. Each item has an icon, a
 * color, a title and a subtitle string resource, and one of the eight captured click callbacks.
 * Variants 0 and 1 remember a SettingsClickAction built from the captured context, scope, action,
 * string, callback and states, then pass it to a settings button. Two icons are built from path
 * data on first use and kept in static fields, so later compositions reuse them.
 */
package app.chat;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.priviren.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import com.priviren.app.compose.UiCalls;

/**
 * Variants 0 and 1 remember a settings action built from the captured context, scope and states;
 * variant 2 lays out the settings entries with their click handlers.
 */
public final class SettingsScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 pick the two button branches, and any other value
     * picks the item list.
     */
    public final int variant;
    public final Object $onGeneratedToolsClick;
    public final Object $onWorkflowsClick;
    public final Function0 $onSkillsClick;
    public final Object $onGuiPanelClick;
    public final kotlin.Function $onSoulClick;
    public final Object $onMemoryClick;
    public final Object $onMcpClick;
    public final Object $onEnvVarsClick;

    /**
     * Always sets variant 2, so invoke lays out the item list; the callbacks are shown in the same
     * order as these parameters, from skills to environment variables.
     */
    public SettingsScreenContent(Function0 onSkillsClick, Function0 onGeneratedToolsClick, Function0 onWorkflowsClick, Function0 onGuiPanelClick, Function0 onSoulClick, Function0 onMemoryClick, Function0 onMcpClick, Function0 onEnvVarsClick) {
        this.variant = 2;
        this.$onSkillsClick = onSkillsClick;
        this.$onGeneratedToolsClick = onGeneratedToolsClick;
        this.$onWorkflowsClick = onWorkflowsClick;
        this.$onGuiPanelClick = onGuiPanelClick;
        this.$onSoulClick = onSoulClick;
        this.$onMemoryClick = onMemoryClick;
        this.$onMcpClick = onMcpClick;
        this.$onEnvVarsClick = onEnvVarsClick;
    }

    /**
     * For the action variants the fields keep their names but hold other things.
     * onGeneratedToolsClick holds the context, onWorkflowsClick the scope, onGuiPanelClick the
     * string and onSoulClick the callback. onMemoryClick, onMcpClick and onEnvVarsClick hold the
     * three states. invoke casts them back by these positions, so the assignments and the casts
     * must stay paired. Any variant other than 0 or 1 leads invoke into the list branch, which
     * casts these fields to Function0<Any?>.
     */
    public SettingsScreenContent(int variant, AppScope scope, Function0 action0, Function1 callback1, MutableState firstState, MutableState secondState, MutableState thirdState, Context context, String str) {
        this.variant = variant;
        this.$onGeneratedToolsClick = context;
        this.$onWorkflowsClick = scope;
        this.$onSkillsClick = action0;
        this.$onGuiPanelClick = str;
        this.$onSoulClick = callback1;
        this.$onMemoryClick = firstState;
        this.$onMcpClick = secondState;
        this.$onEnvVarsClick = thirdState;
    }

    /**
     * obj is the Composer and obj2 holds the change flags as a Number; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // When rememberedValue returns this sentinel, no action has been stored in the slot yet,
        // so a new one is built.
        Object obj5 = Markers.EMPTY;
        Function0 onSkillsClick = this.$onSkillsClick;
        Unit unit = Unit.INSTANCE;
        Object onEnvVarsClick = this.$onEnvVarsClick;
        Object onMcpClick = this.$onMcpClick;
        Object onMemoryClick = this.$onMemoryClick;
        Object onGeneratedToolsClick = this.$onGeneratedToolsClick;
        kotlin.Function onSoulClick = this.$onSoulClick;
        Object onGuiPanelClick = this.$onGuiPanelClick;
        Object onWorkflowsClick = this.$onWorkflowsClick;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // branch is skipped and the previous output kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The fixed key must stay paired with endReplaceGroup below on every path
                    // through the else block.
                    composer.startReplaceGroup(-1158592980);
                    Context context = (Context) onGeneratedToolsClick;
                    // Non-short-circuit | is used so that every changed and changedInstance call
                    // runs on each composition; those calls record the values in the composer's
                    // slots, and skipping one would shift the later comparisons.
                    boolean instanceChanged = composer.changedInstance(context) | composer.changedInstance((AppScope) onWorkflowsClick);
                    boolean changed = composer.changed(onSkillsClick) | instanceChanged | composer.changed((String) onGuiPanelClick) | composer.changed((Function1) onSoulClick);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt when any keyed input changed or nothing is stored yet;
                    // otherwise the stored instance is reused, so the button receives the same
                    // object. The three states are not among the keys.
                    if (changed || rememberedValue == obj5) {
                        MutableState firstState = (MutableState) onMemoryClick;
                        MutableState secondState = (MutableState) onMcpClick;
                        MutableState thirdState = (MutableState) onEnvVarsClick;
                        Function0 action = this.$onSkillsClick;
                        AppScope scope = (AppScope) onWorkflowsClick;
                        String str = (String) onGuiPanelClick;
                        Function1 callback1 = (Function1) onSoulClick;
                        // Variant 0 builds the action with selector 1, and variant 1 builds it
                        // with selector 2.
                        rememberedValue = new SettingsClickAction(1, scope, action, callback1, firstState, secondState, thirdState, context, str);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action0 = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The remembered action becomes the button's click handler and
                    // SettingsDefaults.value its remaining setting; the two trailing ints are
                    // flags passed through unchanged.
                    CommonUtils.settingsButton(action0, null, false, null, null, null, null, null, null, SettingsDefaults.value, composer, 805306368, 510);
                }
                return unit;
            }
            // Mirrors variant 0 but uses its own group key, builds the action with selector 2 and
            // passes SettingsDefaults.other to the button.
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1158571242);
                    Context context = (Context) onGeneratedToolsClick;
                    boolean instanceChanged2 = composer2.changedInstance(context) | composer2.changedInstance((AppScope) onWorkflowsClick);
                    boolean changed2 = composer2.changed(onSkillsClick) | instanceChanged2 | composer2.changed((String) onGuiPanelClick) | composer2.changed((Function1) onSoulClick);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == obj5) {
                        MutableState firstState = (MutableState) onMemoryClick;
                        MutableState secondState = (MutableState) onMcpClick;
                        MutableState thirdState = (MutableState) onEnvVarsClick;
                        Function0 action = this.$onSkillsClick;
                        AppScope scope = (AppScope) onWorkflowsClick;
                        String str = (String) onGuiPanelClick;
                        Function1 callback1 = (Function1) onSoulClick;
                        rememberedValue2 = new SettingsClickAction(2, scope, action, callback1, firstState, secondState, thirdState, context, str);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 action06 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    CommonUtils.settingsButton(action06, null, false, null, null, null, null, null, null, SettingsDefaults.other, composer2, 805306368, 510);
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The item order here fixes the on-screen order. The skills item and the GUI
                    // panel item share the same icon and color value. Each later item casts its
                    // field back to Function0, which only holds for objects made by the first
                    // constructor.
                    IntRanges.settingsItem(SettingsIcons.tools(), CommonUtils.color(4280182517L), ChannelUtils.stringResource(R.string.settings_skills, composer3), ChannelUtils.stringResource(R.string.settings_skills_subtitle, composer3), this.$onSkillsClick, false, composer3, 48, 32);
                    IntRanges.settingsItem(PagingHelper.generatedTools(), CommonUtils.color(4287117807L), ChannelUtils.stringResource(R.string.settings_generated_tools, composer3), ChannelUtils.stringResource(R.string.settings_generated_tools_subtitle, composer3), (Function0) onGeneratedToolsClick, false, composer3, 48, 32);
                    // The icon is built on first use and cached in AccountTree.icon, so later
                    // compositions skip the path construction.
                    ImageVector accountTree = AccountTree.icon;
                    if (accountTree == null) {
                        // The viewport is 24 by 24 units, and every coordinate below falls within
                        // it.
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.AccountTree", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        long black = Colors.black;
                        SolidColor fill = UiCalls.solidColor(black);
                        PathBuilder path = new PathBuilder();
                        // The first subpath traces the outer outline, and each later moveTo starts
                        // a closed box inside it. For example, moveTo(7,9), H4, V5, h3 and V9
                        // followed by close trace the 3 by 4 rectangle with corners (4,5) and
                        // (7,9).
                        path.moveTo(22.0F, 11.0F);
                        path.verticalLineTo(3.0F);
                        path.horizontalLineToRelative(-7.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineTo(9.0F);
                        path.verticalLineTo(3.0F);
                        path.horizontalLineTo(2.0F);
                        path.verticalLineToRelative(8.0F);
                        path.horizontalLineToRelative(7.0F);
                        path.verticalLineTo(8.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(10.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineToRelative(7.0F);
                        path.verticalLineToRelative(-8.0F);
                        path.horizontalLineToRelative(-7.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineTo(8.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineTo(22.0F);
                        path.close();
                        path.moveTo(7.0F, 9.0F);
                        path.horizontalLineTo(4.0F);
                        path.verticalLineTo(5.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineTo(9.0F);
                        path.close();
                        path.moveTo(17.0F, 15.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineToRelative(4.0F);
                        path.horizontalLineToRelative(-3.0F);
                        path.verticalLineTo(15.0F);
                        path.close();
                        PathSegments.moveHorizontalVertical(path, 17.0F, 5.0F, 3.0F, 4.0F);
                        path.horizontalLineToRelative(-3.0F);
                        path.verticalLineTo(5.0F);
                        path.close();
                        // Adds the finished node list as one path filled with the solid color
                        // built above.
                        UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        // Stores the built vector in the static field and in the local in one
                        // step, so this composition uses the same instance that later ones will
                        // read.
                        accountTree = AccountTree.icon = builder.build();
                    }
                    IntRanges.settingsItem(accountTree, CommonUtils.color(4278494693L), ChannelUtils.stringResource(R.string.settings_workflows, composer3), ChannelUtils.stringResource(R.string.settings_workflows_subtitle, composer3), (Function0) onWorkflowsClick, false, composer3, 48, 32);
                    IntRanges.settingsItem(SettingsIcons.tools(), CommonUtils.color(4280182517L), ChannelUtils.stringResource(R.string.settings_gui_panel, composer3), ChannelUtils.stringResource(R.string.settings_gui_panel_subtitle, composer3), (Function0) onGuiPanelClick, false, composer3, 48, 32);
                    IntRanges.settingsItem(SoulIcons.soul(), CommonUtils.color(4294861835L), ChannelUtils.stringResource(R.string.settings_soul, composer3), ChannelUtils.stringResource(R.string.settings_soul_subtitle, composer3), (Function0) onSoulClick, false, composer3, 48, 32);
                    IntRanges.settingsItem(ResultUtils.memory(), CommonUtils.color(4285695997L), ChannelUtils.stringResource(R.string.settings_memory, composer3), ChannelUtils.stringResource(R.string.settings_memory_subtitle, composer3), (Function0) onMemoryClick, false, composer3, 48, 32);
                    // Built lazily like the icon above and stored in Dashboard.icon once built.
                    ImageVector dashboard = Dashboard.icon;
                    if (dashboard == null) {
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.Dashboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        long black = Colors.black;
                        SolidColor fill = UiCalls.solidColor(black);
                        PathBuilder path = new PathBuilder();
                        // Each subpath starts with moveTo or moveToRelative. For example,
                        // moveTo(19,5), v2, h-4, lineTo(15,5) and h4 enclose the 4 by 2 rectangle
                        // spanning x 15 to 19 and y 5 to 7.
                        path.moveTo(19.0F, 5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.lineTo(15.0F, 5.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.moveTo(9.0F, 5.0F);
                        path.verticalLineToRelative(6.0F);
                        path.lineTo(5.0F, 11.0F);
                        path.lineTo(5.0F, 5.0F);
                        path.horizontalLineToRelative(4.0F);
                        // The relative move starts from the last point, (9,5), so the new subpath
                        // begins at (19,13).
                        path.moveToRelative(10.0F, 8.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.moveTo(9.0F, 17.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(5.0F, 19.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.moveTo(21.0F, 3.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.lineTo(21.0F, 3.0F);
                        path.close();
                        path.moveTo(11.0F, 3.0F);
                        PathSteps.lineVerticalHorizontal(path, 3.0F, 3.0F, 10.0F, 8.0F);
                        PathSteps.lineCloseMove(path, 11.0F, 3.0F, 21.0F, 11.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.verticalLineToRelative(10.0F);
                        path.horizontalLineToRelative(8.0F);
                        PathSteps.lineCloseMove(path, 21.0F, 11.0F, 11.0F, 15.0F);
                        PathSteps.lineVerticalHorizontal(path, 3.0F, 15.0F, 6.0F, 8.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.close();
                        UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        dashboard = builder.build();
                        Dashboard.icon = dashboard;
                    }
                    IntRanges.settingsItem(dashboard, CommonUtils.color(4279734937L), ChannelUtils.stringResource(R.string.settings_mcp, composer3), ChannelUtils.stringResource(R.string.settings_mcp_subtitle, composer3), (Function0) onMcpClick, false, composer3, 48, 32);
                    // The last item passes different trailing flag values from the seven items
                    // above it.
                    IntRanges.settingsItem(ResultUtils.envVars(), CommonUtils.color(4282425387L), ChannelUtils.stringResource(R.string.settings_env_vars, composer3), ChannelUtils.stringResource(R.string.settings_env_vars_subtitle, composer3), (Function0) onEnvVarsClick, false, composer3, 196656, 0);
                }
                return unit;
            }
        }
    }
}
