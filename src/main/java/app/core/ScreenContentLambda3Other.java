// Also moved (chat, session 14): kind 14 (the copy button's icon; built only by ComposeContent2Other variant 4; it waits
// for AppUtils5.getCopyIcon, R8's ContentCopy icon getter, and the theme's iconColor, in no file).
// Kinds of ScreenContentLambda3 (app/core/ScreenContentLambda3.java, an R8-merged composable content class behind a
// kind switch over one MutableState) that no file in the sources constructs (the files build kind 14, ComposeContent2's
// copy button's icon, kind 25, TeamTaskListLambda kind 2's before/after callback, and kind 2, built only by kind 3
// here), moved here unchanged with the default branch. They wait for classes in no file: the R8 lambda holders
// NicknameFieldLambdas, IconActionLambdas, DialogActionLambdas, DialogButtonLambdas, TextButtonLambdas,
// ActionButtonLambdas, EditButtonLambdas, ConfirmButtonLambdas, SurfaceLambdas, ButtonLambdas, the merged
// StateSetter/StateResetAction/ValueSetter classes, SpringSpecs, MotionTokens, FontFamilyRef, and StateCallback (another
// R8 lambda class; the first commit's StateCallback.java is a library copy). They belong to ScreenContentLambda3 and
// move back there once these compile.
package app.core;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;
import java.text.SimpleDateFormat;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Renders one piece of Compose UI per call, chosen by caseIndex and bound to the single
 * MutableState held in valueState. Each call takes a Composer and a changed-flags Number, returns
 * Unit, and first decides whether to skip the group. Most branches remember a callback object
 * built around the state inside a keyed replace group, then pass it with a fixed content object to
 * a button or menu composable. The other branches read the state directly to pick text, an icon or
 * a colour. Each branch casts the state's value to its own type, so the caller must pair each
 * index with a state of the matching value type.
 */
public final class ScreenContentLambda3Other implements Function2 {
    /**
     * The only state shared by all branches. Which type its value must hold depends on the branch:
     * a String (possibly null) for 1, 27 and default, a Boolean for 2 and 14, a non-null
     * TeamBotEntity for 7, a Number for 16, and any value for 9, which only tests it for null. The
     * remaining branches only hand the state to remembered callbacks.
     */
    public final MutableState valueState;
    /**
     * Selects the switch branch. Values 0 to 24 and 26 to 28 have their own branch. Any other
     * value, including 25 and negative numbers, falls through to default.
     */
    public final int caseIndex;

    /**
     * Neither argument is checked here, so matching the state's value type to the index is the
     * caller's job; a mismatch shows up later as a ClassCastException inside invoke.
     */
    public ScreenContentLambda3Other(MutableState state, int i) {
        this.caseIndex = i;
        this.valueState = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Modifier.Companion modifier = Modifier.Companion;
        // The sentinel that rememberedValue returns when a slot holds nothing yet. Comparing
        // against it by identity is how each branch tells a first composition from a later one.
        Object emptyValue = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        // Copied into a local once so every branch and every remembered callback refers to the
        // same state instance.
        MutableState valueState = this.valueState;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips only when the low two bits of the flags equal 2 and the composer allows
                // skipping, meaning the inputs are unchanged. For example, flags 6 give 6 & 3 = 2
                // and the group is skipped, while flags 7 give 3 and the group is recomposed.
                // Every branch repeats this test.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This fixed-key replace group wraps only the remember step, which keeps the
                    // cached slot at a stable position. Each branch uses a different key, so
                    // cached objects from different branches never share a slot.
                    composer.startReplaceGroup(842585008);
                    Object cached = composer.rememberedValue();
                    // On the first composition this builds a StateCallback of kind 4 around the
                    // state and stores it. Later compositions reuse the stored object. The slot is
                    // not keyed on valueState, so the cached callback keeps the state it was first
                    // built with.
                    if (cached == emptyValue) {
                        cached = new StateCallback(valueState, 4);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    // Passes the remembered callback and a fixed content object. The trailing
                    // integers are the Compose changed and default masks for the call.
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, NicknameFieldLambdas.buttonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 1 builds a column layout node by hand. It obtains the measure policy,
                    // the composite key hash, the composition-local map and the materialized
                    // modifier, then starts a reusable node, sets its properties, emits the
                    // children, and ends with endNode. The start and end calls must stay paired,
                    // or the composer's group structure becomes unbalanced.
                    MeasureResult measure = LayoutFactory.columnMeasurePolicy(AlignmentValues.top, LayoutTokens.start, composer, 0);
                    // The composer's long composite key hash is folded to an int with
                    // Long.hashCode, because that is the form the node setter takes.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
                    Modifier scopedModifier = ComposeUtils.materializeModifier(composer, modifier);
                    ComposeHelpers.companion.getClass();
                    Function0 locals = ComposeNodeSetters.nodeFactory;
                    composer.startReusableNode();
                    // While inserting, which happens on first composition, a new node is created
                    // from the factory. Otherwise the existing node is reused, and only changed
                    // properties are written.
                    if (composer.getInserting()) {
                        composer.createNode(locals);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measure);
                    Updater.set(composer, ComposeNodeSetters.setLocalMap, node);
                    Function2 setter = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only when the node is new or the remembered hash
                    // differs. This avoids rewriting an unchanged value on every recomposition.
                    if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), hashCode)) {
                        ComposerUtils.applyCompositeKeyHash(hashCode, composer, hashCode, setter);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
                    // The state holds the field's current text, which makes the field controlled:
                    // what it displays always comes from the state.
                    String value = (String) valueState.getValue();
                    // The field fills the full width (fraction 1.0) and carries the test tag
                    // "nickname_field", so UI tests can find it.
                    Modifier fieldModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), "nickname_field");
                    composer.startReplaceGroup(-1915691700);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // A ValueSetter of kind 0 is built once and reused. It is passed below as
                        // the field's change callback, so edits flow back into the same state that
                        // the field reads.
                        cached = new ValueSetter(valueState, 0);
                        composer.updateRememberedValue(cached);
                    }
                    UnaryFunction callback = (UnaryFunction) cached;
                    composer.endReplaceGroup();
                    TextInputs.inputField(value, callback, fieldModifier, false, false, null, NicknameFieldLambdas.labelContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    // Leaves a gap of 6 between the input field and the caption below it.
                    LayoutUtils.ColumnBox(composer, UiCalls.height(modifier, 6));
                    // The caption style comes from the Typography provided through
                    // LocalColorScheme.local. Its colour comes from the secondaryText of the
                    // ColorScheme provided through ColorLocal.local.
                    TextStyle style = ((Typography) composer.consume(LocalColorScheme.local)).captionStyle;
                    com.priviren.app.compose.UiText.Text("仅保存在本机，不会同步到微信；清空则恢复显示微信昵称。", null, ((ColorScheme) composer.consume(ColorLocal.local)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65530);
                    // Closes the column node started by startReusableNode, after both children
                    // have been emitted.
                    composer.endNode();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = VisibilityToggleDefaults.entries;
                    // The Boolean state picks both the icon and the label. True gives the hide
                    // icon with "Hide", and false gives the show icon with "Show". Both reads
                    // happen in the same composition, so they always agree.
                    PreferenceTextKt.PreferenceText(((Boolean) valueState.getValue()).booleanValue() ? HideIconKt.getHideIcon() : ShowIconKt.getShowIcon(), ((Boolean) valueState.getValue()).booleanValue() ? "Hide" : "Show", null, 0L, composer, 0, 12);
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-824412930);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Case 3 caches a StateCallback of kind 6 as the click action.
                        cached = new StateCallback(valueState, 6);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    // The button's content is a ScreenContentLambda3 of kind 2 built over the same
                    // state and wrapped by rememberLambda under a fixed key. The click callback
                    // and the content therefore observe one shared value.
                    AppUtils4.iconButton(thunk, null, false, null, null, ActionParser.rememberLambda(2115414959, new ScreenContentLambda3(valueState, 2), composer), composer, 196614, 30);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(22315653);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Same remember-then-button pattern as case 3. Here a StateCallback of
                        // kind 20 is the click action, and the content is a fixed object instead
                        // of a state-driven lambda.
                        cached = new StateCallback(valueState, 20);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    AppUtils4.iconButton(thunk, null, false, null, null, IconActionLambdas.iconButtonContent, composer, 196614, 30);
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(22537574);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Case 5 caches a StateCallback of kind 21 and passes it to a text button,
                        // with the text-button content from the same holder that case 4 uses.
                        cached = new StateCallback(valueState, 21);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, IconActionLambdas.textButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-456628766);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Cases 6 and 8 form a pair: StateCallback kinds 27 and 28 with the first
                        // and second DialogActionLambdas contents. Each has its own group key, so
                        // the two callbacks are cached separately.
                        cached = new StateCallback(valueState, 27);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, DialogActionLambdas.firstButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object[] args = new Object[1];
                    TeamBotEntity value = (TeamBotEntity) valueState.getValue();
                    // The state must hold a non-null TeamBotEntity. checkNotNull throws on null
                    // before any text is emitted.
                    AppUtilsKt2.checkNotNull(value);
                    // The entity's name is the single format argument filled into the
                    // team_archive_confirm_title string.
                    args[0] = value.getName();
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.team_archive_confirm_title, args, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-456591167);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new StateCallback(valueState, 28);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, DialogActionLambdas.secondButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = TeamBotDefaults.entries;
                    // A null state selects the team_new_bot title, and any non-null value selects
                    // team_edit_bot. Each choice is resolved under its own group key, so switching
                    // between them replaces the group instead of mismatching slots. The title uses
                    // FontWeights.titleWeight.
                    com.priviren.app.compose.UiText.Text(valueState.getValue() == null ? Messages.groupedString(composer, 1745228539, R.string.team_new_bot, composer, false) : Messages.groupedString(composer, 1745326778, R.string.team_edit_bot, composer, false), null, 0L, 0L, null, FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the Android platform's OK string resource, not an app resource.
                    String text = AppUiHelpers.getStringRes(android.R.string.ok, composer);
                    composer.startReplaceGroup(-2103347393);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // A StateSetter of kind 6 becomes the tap action for the OK text.
                        cached = new StateSetter(valueState, 6);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    // Clickable is applied before the padding of 8, so the padding sits inside the
                    // clickable region and the tap target is larger than the text itself.
                    com.priviren.app.compose.UiText.Text(text, UiCalls.padding(UiCalls.clickable(modifier, false, null, thunk, 15), 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1616221000);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Cases 11, 12 and 13 share one pattern: a StateSetter of kind 9, 12 or 13
                        // is cached and then used as a text button's click action with fixed
                        // content.
                        cached = new StateSetter(valueState, 9);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, TextButtonLambdas.buttonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-727891171);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new StateSetter(valueState, 12);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, DialogButtonLambdas.firstButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-727877867);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new StateSetter(valueState, 13);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, DialogButtonLambdas.secondButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal placeholderKey = ChatComposables.compactTextStyle;
                    // The Boolean picks the icon. True shows the done icon, and false shows the
                    // copy icon.
                    ImageVector icon = ((Boolean) valueState.getValue()).booleanValue() ? AppUtilsKt2.getDoneIcon() : AppUtils5.getCopyIcon();
                    // This group wraps the colour choice because the theme lookup runs only when
                    // the state is false. The group keeps the slot layout the same either way.
                    composer.startReplaceGroup(-139215617);
                    // True gives a fixed colour constant, and false gives the theme's iconColor.
                    // The content description stays "Copy" in both states.
                    long color = ((Boolean) valueState.getValue()).booleanValue() ? AppUtilsKt2.color(4282425387L) : AppTheme.colors(composer).iconColor;
                    composer.endReplaceGroup();
                    com.priviren.app.compose.UiIcon.Icon(icon, "Copy", null, color, composer, 48, 4);
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RoundedCornerShape shape = CornerRadii.DEFAULT;
                    // Case 15 draws a surface. It uses the default rounded shape, the scheme's
                    // surface colour, zero tonal and shadow elevation, and a 0.5-wide border in
                    // the theme's border colour.
                    long surfaceColor = ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.local));
                    float elevation = 0;
                    BorderStroke border = AppUtilsKt2.borderStroke(AppTheme.colors(composer).borderColor, (float) 0.5);
                    composer.startReplaceGroup(-1836231478);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // A ClickAction of kind 28 is cached and attached through clickable, so
                        // tapping anywhere on the surface triggers it.
                        cached = new ClickAction(valueState, 28);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    SurfaceStyles.ShadowedSurface(UiCalls.clickable(modifier, false, null, thunk, 15), shape, surfaceColor, 0L, elevation, elevation, border, SurfaceLambdas.surfaceContent, composer, 12804096, 8);
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLayoutKey icon = AppUtils3.filledIcon;
                    // The Filled.SkipPrevious vector is built only on the first use. It is stored
                    // in the static AppUtils3.filledIcon, and every later composition, across all
                    // instances, reuses it.
                    if (icon == null) {
                        // Declares the default size and viewport as 24 by 24, so the path
                        // coordinates below are in a 24-unit grid.
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int iconId = IconIdGen.defaultId;
                        SolidColor brush = UiCalls.solidColor(Color2.black);
                        HeadersBuilder path = new HeadersBuilder(2);
                        // The path starts at (6, 6), moves 2 right and 12 down, which traces the
                        // left edge of a 2-wide bar spanning y 6 to 18. The helper calls then add
                        // the remaining segments from the listed coordinates.
                        path.moveTo(6.0f, 6.0f);
                        path.horizontalLineRelative(2.0f);
                        path.verticalLineRelative(12.0f);
                        Messages.appendPathSegments(path, 6.0f, 18.0f, 9.5f, 12.0f);
                        Strings.appendLineSegments(path, 8.5f, 6.0f, 18.0f, 6.0f);
                        // Fills the path with the solid black brush at full alpha. The empty
                        // string is passed in the name slot.
                        UiCalls.addPath(builder, path.nodes, 0, "", brush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                        icon = AppUtils3.filledIcon = builder.build();
                    }
                    long color;
                    // A positive count selects the enabled colour, and zero or a negative count
                    // selects the disabled one. For example, 3 gives enabledIconColor and 0 gives
                    // disabledIconColor. Each choice has its own group key.
                    if (((Number) valueState.getValue()).intValue() > 0) {
                        composer.startReplaceGroup(576929510);
                        color = AppTheme.colors(composer).enabledIconColor;
                    } else {
                        composer.startReplaceGroup(576930407);
                        color = AppTheme.colors(composer).disabledIconColor;
                    }
                    composer.endReplaceGroup();
                    // Draws the icon at size 22 with the content description "Previous".
                    PreferenceTextKt.PreferenceText(icon, "Previous", UiCalls.size(modifier, 22), color, composer, 432, 0);
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-2046817614);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Cases 17 and 18 use ResetStateAction2 kinds 7 and 8 with text buttons.
                        // Their content comes from the second and fourth SpringSpecs fields.
                        cached = new ResetStateAction2(valueState, 7);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, SpringSpecs.specSecond, composer, 805306374, 510);
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-2046803569);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new ResetStateAction2(valueState, 8);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, SpringSpecs.specFourth, composer, 805306374, 510);
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1959560550);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Cases 19 and 20 cache ResetStateAction2 kinds 15 and 21 and pass each to
                        // showOptionsMenuPlain with its own fixed content.
                        cached = new ResetStateAction2(valueState, 15);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, ButtonLambdas.buttonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(753548827);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new ResetStateAction2(valueState, 21);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, PresetTable.presetG, composer, 805306374, 510);
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-779245807);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Cases 21 and 22 form a pair. ResetStateAction2 kind 27 drives an icon
                        // button and kind 28 drives a text button, with content from
                        // ActionButtonLambdas.
                        cached = new ResetStateAction2(valueState, 27);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    AppUtils4.iconButton(thunk, null, false, null, null, ActionButtonLambdas.iconButtonContent, composer, 196614, 30);
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-779033134);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new ResetStateAction2(valueState, 28);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, ActionButtonLambdas.textButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-636518330);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        // Cases 23, 24, 26 and 28 use StateResetAction kinds 4, 7, 13 and 14. The
                        // first goes to a text button and the others go to showOptionsMenuPlain.
                        cached = new StateResetAction(valueState, 4);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ButtonComposables.textButton(thunk, null, false, null, null, null, null, null, null, EditButtonLambdas.buttonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1193385159);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new StateResetAction(valueState, 7);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, ConfirmButtonLambdas.buttonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(2070560348);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new StateResetAction(valueState, 13);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, MotionTokens.firstButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String value = (String) valueState.getValue();
                    // This group wraps the resource lookup because the lookup runs only when the
                    // value is null. The group keeps the slot layout the same in both cases.
                    composer.startReplaceGroup(2070568923);
                    // A null state shows the gui_snapshot_missing string, and any other value is
                    // shown as it is, including an empty string.
                    String s = value == null ? AppUiHelpers.getStringRes(R.string.gui_snapshot_missing, composer) : value;
                    composer.endReplaceGroup();
                    FontFamilyRef fontFamily = FontFamilies.monospace;
                    // The value 11 is packed into a long by intToPackedFloat and passed alongside
                    // the monospace font family.
                    long packed = ComposeSupport.intToPackedFloat(11);
                    // The text sits in a scroll container whose state is remembered here, so long
                    // content scrolls rather than being clipped.
                    com.priviren.app.compose.UiText.Text(s, AppUtils.scrollModifierWithFling(modifier, AppUtils.rememberDefaultScrollState(composer)), 0L, packed, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130996);
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(2070619865);
                    Object cached = composer.rememberedValue();
                    if (cached == emptyValue) {
                        cached = new StateResetAction(valueState, 14);
                        composer.updateRememberedValue(cached);
                    }
                    Thunk thunk = (Thunk) cached;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, MotionTokens.secondButtonContent, composer, 805306374, 510);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String value = (String) valueState.getValue();
                    // Default covers case 25, any index out of range, and every other unlisted
                    // index. It shows the same monospace, scrollable text as case 27, but a null
                    // value becomes an ellipsis literal with no resource lookup and no replace
                    // group.
                    String s = value == null ? "…" : value;
                    FontFamilyRef fontFamily = FontFamilies.monospace;
                    long packed = ComposeSupport.intToPackedFloat(11);
                    com.priviren.app.compose.UiText.Text(s, AppUtils.scrollModifierWithFling(modifier, AppUtils.rememberDefaultScrollState(composer)), 0L, packed, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130996);
                }
                return unit;
            }
        }
    }
}
