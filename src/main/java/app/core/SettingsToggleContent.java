/*
 * Each call casts its three arguments to the section scope, the Composer and the changed flags,
 * then draws one row inside a settings section. The switch cases share one flow: get an icon, read
 * the title from resources, read checked from the MutableState, remember a PreferenceWriter tied
 * to the SharedPreferences instance, and pass it all to SettingsWidgets.SwitchRow. Cases 0 and 4
 * build their icons from path data once and keep them in static fields, while the other switch
 * cases fetch ready icons from helpers. The default case draws SettingsWidgets.SettingsItem in the
 * scheme's error color, with trailing content built from the Context.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.SharedPreferences;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.priviren.app.compose.UiCalls;

/**
 * One composable body shared by several settings rows, and variant picks which row is drawn.
 * Variants 0 to 5 draw a switch backed by a SharedPreferences and a MutableState holding a Boolean. Any
 * other variant draws a plain item with a click action and a Context.
 */
public final class SettingsToggleContent implements Function3 {
    /**
     * The SharedPreferences constructor stores whatever int it gets, so callers must pass 0 to 5.
     * Any other value sends that pair to the default branch, whose casts need a Function0 and a
     * Context.
     */
    public final int variant;
    /**
     * primary and secondary change type with variant: SharedPreferences and MutableState<Any?> for 0 to 5, Function0<Any?>
     * and Context otherwise. Every cast in invoke relies on this pairing.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Tint given to each row. Switch rows pass it straight to SwitchRow, while the default row
     * gives it to the trailing ContextColorContent and uses the error color for the item itself.
     */
    public final long color;

    /**
     * Parameters arrive in a different order from the fields: the preference store becomes primary
     * and the state becomes secondary.
     */
    public SettingsToggleContent(SharedPreferences sharedPreferences, long color, MutableState state, int variant) {
        this.variant = variant;
        this.primary = sharedPreferences;
        this.color = color;
        this.secondary = state;
    }

    /**
     * Fixes variant at 6, so this instance always takes the default branch.
     */
    public SettingsToggleContent(Function0 action, Context context, long color) {
        this.variant = 6;
        this.primary = action;
        this.secondary = context;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope sectionScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        // The changed flags come as a Number, and only the bits in mask 17 (1 and 16) are read
        // below.
        int changed = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0: {
                Ll0.x(sectionScope, "$this$SettingsSection");
                // Skipped only when bit 16 is set, bit 1 is clear and the composer allows
                // skipping. For example, changed = 16 may skip, while 17 or 0 always redraws.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Built from path data the first time and kept in AppHelpers4, so later
                    // compositions, including those of other instances, reuse the same
                    // ImageVector.
                    ImageVector screenLockPortrait = AppHelpers4.cachedScreenLockPortrait;
                    if (screenLockPortrait == null) {
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.ScreenLockPortrait", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                96);
                        int defaultValue = LJ1.a_4;
                        SolidColor fill = UiCalls.solidColor(Color2.black);
                        nE path = new nE(2);
                        path.s(10.0f, 16.0f);
                        path.p(4.0f);
                        path.n(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.y(-3.0f);
                        path.n(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.y(-1.0f);
                        path.n(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.n(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.y(1.0f);
                        path.n(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.y(3.0f);
                        path.n(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.k();
                        path.s(10.8f, 10.0f);
                        path.n(0.0f, -0.66f, 0.54f, -1.2f, 1.2f, -1.2f);
                        path.v(1.2f, 0.54f, 1.2f, 1.2f);
                        path.y(1.0f);
                        path.p(-2.4f);
                        path.y(-1.0f);
                        path.k();
                        path.s(17.0f, 1.0f);
                        path.q(7.0f, 1.0f);
                        path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.y(18.0f);
                        path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.p(10.0f);
                        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.q(19.0f, 3.0f);
                        path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        CommonHelpers.closeMoveLine(path, 17.0f, 19.0f, 7.0f, 19.0f);
                        CommonHelpers.lineToRectClose(path, 7.0f, 5.0f, 10.0f, 14.0f);
                        // The finished path goes in with a solid black fill before the vector is
                        // built.
                        UiCalls.addPath(builder, path.b, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                        screenLockPortrait = builder.build();
                        AppHelpers4.cachedScreenLockPortrait = screenLockPortrait;
                    }
                    // The title is looked up through the composer on every pass that is not
                    // skipped.
                    String stringResource = StringResources.stringResource(R.string.appearance_keep_awake_title, composer);
                    float f = AppearanceKt.maxContentWidth;
                    MutableState state = (MutableState) this.secondary;
                    // The state must hold a non-null Boolean or this unboxing throws. The switch
                    // shows this value, so the row follows whatever writes the state.
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    // Each case opens its replace group under its own key, so the remembered
                    // writers of different variants keep separate slots.
                    composer.startReplaceGroup(-1457517308);
                    SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
                    boolean prefsChanged = composer.changedInstance(sharedPreferences);
                    Object remembered = composer.rememberedValue();
                    // A new PreferenceWriter is stored when the SharedPreferences instance differs
                    // from the one seen last time or the slot holds MM.a. Otherwise the earlier
                    // writer is reused, and the callback passed on stays the same object across
                    // recompositions.
                    if (prefsChanged || remembered == MM.a) {
                        // Tagged with 0, the same number as this case. Cases 1 to 5 each pass
                        // their own number.
                        remembered = new PreferenceWriter(sharedPreferences, state, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    // Cases 0 to 3 pass null as the subtitle and 146 as the last argument, while
                    // cases 4 and 5 pass a subtitle and 144.
                    SettingsWidgets.SwitchRow(stringResource, null, checked, onCheckedChange, null, screenLockPortrait, this.color, false, false, composer, 102236160, 146);
                }
                // Returns Unit whether the row was drawn or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                Ll0.x(sectionScope, "$this$SettingsSection");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 1 to 3 take a ready icon from a helper instead of building one. The
                    // rest mirrors case 0, with group key and writer tag 1.
                    ImageVector visibilityIcon = uJ1.a();
                    String stringResource = StringResources.stringResource(R.string.appearance_tool_preview_title, composer);
                    float f = AppearanceKt.maxContentWidth;
                    MutableState state = (MutableState) this.secondary;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    composer.startReplaceGroup(-1457494853);
                    SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
                    boolean prefsChanged = composer.changedInstance(sharedPreferences);
                    Object remembered = composer.rememberedValue();
                    if (prefsChanged || remembered == MM.a) {
                        remembered = new PreferenceWriter(sharedPreferences, state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    SettingsWidgets.SwitchRow(stringResource, null, checked, onCheckedChange, null, visibilityIcon, this.color, false, false, composer, 102236160, 146);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Ll0.x(sectionScope, "$this$SettingsSection");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon comes from ComposeSupport. Title, group key and writer tag 2 are
                    // the only other changes from case 1.
                    ImageVector psychologyIcon = ComposeSupport.getPsychologyIcon();
                    String stringResource = StringResources.stringResource(R.string.appearance_auto_expand_thinking_title, composer);
                    float f = AppearanceKt.maxContentWidth;
                    MutableState state = (MutableState) this.secondary;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    composer.startReplaceGroup(-1457461654);
                    SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
                    boolean prefsChanged = composer.changedInstance(sharedPreferences);
                    Object remembered = composer.rememberedValue();
                    if (prefsChanged || remembered == MM.a) {
                        remembered = new PreferenceWriter(sharedPreferences, state, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    SettingsWidgets.SwitchRow(stringResource, null, checked, onCheckedChange, null, psychologyIcon, this.color, false, false, composer, 102236160, 146);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Ll0.x(sectionScope, "$this$SettingsSection");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Differs from case 2 only in icon source, title resource, group key and
                    // writer tag 3.
                    ImageVector autoFocusIcon = ResourceSource.getAutoFocusIcon();
                    String stringResource = StringResources.stringResource(R.string.appearance_auto_focus_after_reply_title, composer);
                    float f = AppearanceKt.maxContentWidth;
                    MutableState state = (MutableState) this.secondary;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    composer.startReplaceGroup(-1457432531);
                    SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
                    boolean prefsChanged = composer.changedInstance(sharedPreferences);
                    Object remembered = composer.rememberedValue();
                    if (prefsChanged || remembered == MM.a) {
                        remembered = new PreferenceWriter(sharedPreferences, state, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    SettingsWidgets.SwitchRow(stringResource, null, checked, onCheckedChange, null, autoFocusIcon, this.color, false, false, composer, 102236160, 146);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Ll0.x(sectionScope, "$this$SettingsSection");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Like case 0, the icon is built once and cached, here in
                    // SkillUiUtils.cachedChatBubble0.
                    ImageVector imageVector = SkillUiUtils.cachedChatBubble0;
                    if (imageVector == null) {
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.ChatBubbleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultValue = LJ1.a_4;
                        SolidColor fill = UiCalls.solidColor(Color2.black);
                        nE path = CommonHelpers.moveLine(20.0f, 2.0f, 4.0f, 2.0f);
                        path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.y(18.0f);
                        path.r(4.0f, -4.0f);
                        path.p(14.0f);
                        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.q(22.0f, 4.0f);
                        path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        CommonHelpers.closeMoveLine(path, 20.0f, 16.0f, 6.0f, 16.0f);
                        path.r(-2.0f, 2.0f);
                        CommonHelpers.lineToRectClose(path, 4.0f, 4.0f, 16.0f, 12.0f);
                        UiCalls.addPath(builder, path.b, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                        imageVector = builder.build();
                        SkillUiUtils.cachedChatBubble0 = imageVector;
                    }
                    String stringResource = StringResources.stringResource(R.string.appearance_show_chat_title, composer);
                    // The first case with a second line of text: this subtitle goes where cases 0
                    // to 3 pass null.
                    String subtitle = StringResources.stringResource(R.string.appearance_show_chat_title_subtitle, composer);
                    float f = AppearanceKt.maxContentWidth;
                    MutableState state = (MutableState) this.secondary;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    composer.startReplaceGroup(-1457399040);
                    SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
                    boolean prefsChanged = composer.changedInstance(sharedPreferences);
                    Object remembered = composer.rememberedValue();
                    if (prefsChanged || remembered == MM.a) {
                        remembered = new PreferenceWriter(sharedPreferences, state, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    SettingsWidgets.SwitchRow(stringResource, subtitle, checked, onCheckedChange, null, imageVector, this.color, false, false, composer, 102236160, 144);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Ll0.x(sectionScope, "$this$SettingsSection");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon comes ready from CoreUtils. The rest matches case 4, with writer
                    // tag 5 and its own title and subtitle.
                    ImageVector folder = CoreUtils.getFolder();
                    String stringResource = StringResources.stringResource(R.string.appearance_auto_grouping, composer);
                    String subtitle = StringResources.stringResource(R.string.appearance_auto_grouping_subtitle, composer);
                    float f = AppearanceKt.maxContentWidth;
                    MutableState state = (MutableState) this.secondary;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    composer.startReplaceGroup(-1457369027);
                    SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
                    boolean prefsChanged = composer.changedInstance(sharedPreferences);
                    Object remembered = composer.rememberedValue();
                    if (prefsChanged || remembered == MM.a) {
                        remembered = new PreferenceWriter(sharedPreferences, state, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    SettingsWidgets.SwitchRow(stringResource, subtitle, checked, onCheckedChange, null, folder, this.color, false, false, composer, 102236160, 144);
                }
                return Unit.INSTANCE;
            }
            // Reached by variant 6 from the Context constructor and by any value outside 0 to 5.
            default: {
                Ll0.x(sectionScope, "$this$SettingsSection");
                // The same skip test as the switch cases.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = StringResources.stringResource(R.string.log_delete_all_title, composer);
                    // The item color is read through the composer from the current ColorScheme's
                    // error role, so it follows the theme rather than this.color.
                    long itemColor = ColorRoles.error((ColorScheme) composer.consume(ColorSchemeLocal.a_4));
                    // The trailing slot holds a ContextColorContent with the Context and
                    // this.color, under its own group key. The Context cast relies on the pairing
                    // set by the second constructor.
                    ComposableLambdaImpl trailingContent = LambdasAndShapes.d0(-1689273355, new ContextColorContent((Context) this.secondary, this.color, 0), composer);
                    // primary is passed as the Function0<Any?> action of this item.
                    SettingsWidgets.SettingsItem(stringResource, null, null, null, 0L, (Function0) this.primary, false, false, itemColor, (kotlin.jvm.functions.Function2) trailingContent, null, 0.0f, composer, 819462144, 0, 3102);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
