/*
 * Compose content lambda whose invoke renders one of seven bodies chosen by kind, reading the four
 * generic fields with kind-specific types. Kind 0 lays out a column of one or two buttons sharing
 * a MutableState, and kind 1 draws a tinted icon. Kinds 2 and 4 choose between two button forms by
 * flag. Kind 3 builds the update panel with changelog, hint, progress, failure and permission
 * texts. Kind 5 and the default branch show one button, enabled by flag or by state checks.
 * Constructors fix kind 0, 3 or 6, or take it as given.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.priviren.app.compose.UiProgress;
import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UpdateContent implements Function2 {
    // Selects which composable body invoke renders.
    public final int kind;
    /**
     * Kind-dependent: a Function0 click action in kinds 0, 2 and 4 and the default branch, an
     * ImageVector in kind 1, an UpdateRelease in kind 3, and a Function2 callback in kind 5.
     */
    public final Object firstArg;
    /**
     * In kinds 0, 2 and 4 it chooses what is shown; in kind 1 the icon colour; in kind 3 whether
     * the permission warning appears; in kind 5 the enabled state; in the default branch it is one
     * of three enabling conditions.
     */
    public final boolean flag;
    /**
     * Kind-dependent: a MutableState in kinds 0 and 5 and the default branch, an optional Color in
     * kind 1, an optional Float in kind 2, and a String in kinds 3 and 4.
     */
    public final Object thirdArg;
    /**
     * Kind-dependent: a Function0 in kinds 0, 2 and 4, a String in kinds 1 and 5, an optional
     * Float fraction in kind 3, and a State holding a LengthResult in the default branch.
     */
    public final Object secondArg;

    /**
     * Kind 0: firstArg and secondArg are the two button actions, and thirdArg is the MutableState
     * that both StatefulActions share.
     */
    public UpdateContent(Function0 firstArg, boolean flag, Function0 secondArg, MutableState thirdArg) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Every branch starts with this check: when the low two bits of the change flags
                // equal 2 and the composer is skipping, skipToGroupEnd keeps the previous output
                // instead of emitting again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierCalls.D(composer, modifier);
                    ComposeUiNodeCompanion.k.getClass();
                    Function0 nodeFactory = ComposeUiNodeSetters.b;
                    // Starts a reusable layout node: createNode with the factory on first
                    // insertion, otherwise useNode on the existing node; the endNode at the end of
                    // this branch must close it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, composite-key hash and materialized
                    // modifier are written into the node; the hash is set only on insertion or
                    // when the remembered value differs from it.
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, measurePolicy);
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                    Function2 hashSetter = ComposeUiNodeSetters.g;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                        ComposeAndTextHelpers.r(hashCode, composer, hashCode, hashSetter);
                    }
                    ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                    composer.startReplaceGroup(-827884271);
                    Function0 firstAction = (Function0) this.firstArg;
                    // The StatefulAction for the first button is rebuilt only when firstAction
                    // changed or nothing is remembered yet (MM.a); otherwise the remembered one is
                    // reused, so the click lambda stays the same object across recompositions.
                    boolean f = composer.changed(firstAction);
                    Object O = composer.rememberedValue();
                    Object empty = MM.a;
                    MutableState state = (MutableState) this.thirdArg;
                    if (f || O == empty) {
                        O = new StatefulAction(firstAction, state, 1);
                        composer.updateRememberedValue(O);
                    }
                    Function0 thunk = (Function0) O;
                    composer.endReplaceGroup();
                    boolean z = this.flag;
                    // Primary button running the remembered action, with ButtonLabelContent built
                    // from flag as its label.
                    ButtonCalls.f(thunk, null, false, null, null, null, null, null, null, LambdasAndShapes.d0(-1878136038, new ButtonLabelContent(z, 0), composer), composer, 805306368, 510);
                    composer.startReplaceGroup(-827869543);
                    // The second button appears only when flag is set; its StatefulAction takes
                    // the constant 2 and shares the same MutableState as the first.
                    if (z) {
                        composer.startReplaceGroup(-827866686);
                        Function0 secondAction = (Function0) this.secondArg;
                        boolean f2 = composer.changed(secondAction);
                        Object O2 = composer.rememberedValue();
                        if (f2 || O2 == empty) {
                            O2 = new StatefulAction(secondAction, state, 2);
                            composer.updateRememberedValue(O2);
                        }
                        Function0 thunk2 = (Function0) O2;
                        composer.endReplaceGroup();
                        ButtonCalls.f(thunk2, null, false, null, null, null, null, null, null, SecondaryButtonLambdas.content, composer, 805306368, 510);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The icon size is fixed at 22 through UiCalls.size.
                    Modifier o = UiCalls.size(Modifier.Companion, 22);
                    long j = 0;
                    // When flag is true, the colour is thirdArg if non-null, else the theme's q.
                    // When flag is false, it is q passed with 0.3f to Color2.withAlpha, and thirdArg is
                    // ignored.
                    if (this.flag) {
                        composer2.startReplaceGroup(-389261494);
                        Color color = (Color) this.thirdArg;
                        if (color != null) {
                            j = Color2.unbox(color);
                        } else {
                            j = ColorRoles.onSurface((ColorScheme) composer2.consume(ColorSchemeLocal.a_4));
                        }
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1675126113);
                        j = Color2.withAlpha(ColorRoles.onSurface((ColorScheme) composer2.consume(ColorSchemeLocal.a_4)), 0.3f);
                        composer2.endReplaceGroup();
                    }
                    // The ImageVector from firstArg and the String from secondArg go to
                    // IconCalls.a with the 22-size modifier and the colour chosen above.
                    IconCalls.a((ImageVector) this.firstArg, (String) this.secondArg, o, j, composer2, 384, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // With flag set, only firstArg is wired to a button with PlainButtonLambdas
                    // content; otherwise secondArg is the action and the Float in thirdArg shapes
                    // the button.
                    boolean z3 = this.flag;
                    if (z3) {
                        composer3.startReplaceGroup(1112975159);
                        ButtonCalls.a((Function0) this.firstArg, null, false, null, null, null, null, null, null, PlainButtonLambdas.content, composer3, 805306368, 510);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1113179821);
                        Float f3 = (Float) this.thirdArg;
                        // The button is enabled only while thirdArg is null, so any value such as
                        // 0.4f disables it; the same Float is captured by ComposeLambda3 with 5
                        // for the label.
                        boolean z4 = f3 == null;
                        ComposableLambdaImpl d0 = LambdasAndShapes.d0(1028418310, new ComposeLambda3(5, f3), composer3);
                        ButtonCalls.a((Function0) this.secondArg, null, z4, null, null, null, null, null, null, d0, composer3, 805306368, 506);
                        composer3.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier4 = Modifier.Companion;
                    // Full-width column spaced by ArrangementValues.g(12); it holds every text and
                    // progress row of the update panel.
                    Modifier e2 = SizeKt.fillMaxWidth(modifier4, 1.0f);
                    MeasurePolicy measurePolicy3 = ColumnPolicies.columnMeasurePolicy(ArrangementValues.g(12), a1.y, composer4, 6);
                    int hashCode3 = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ModifierCalls.D(composer4, e2);
                    ComposeUiNodeCompanion.k.getClass();
                    Function0 nodeFactory3 = ComposeUiNodeSetters.b;
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory3);
                    } else {
                        composer4.useNode();
                    }
                    ComposerAndNavCalls.O(composer4, ComposeUiNodeSetters.f, measurePolicy3);
                    ComposerAndNavCalls.O(composer4, ComposeUiNodeSetters.e, localMap3);
                    Function2 hashSetter3 = ComposeUiNodeSetters.g;
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(hashCode3))) {
                        ComposeAndTextHelpers.r(hashCode3, composer4, hashCode3, hashSetter3);
                    }
                    ComposerAndNavCalls.O(composer4, ComposeUiNodeSetters.d, materialized3);
                    composer4.startReplaceGroup(200296070);
                    String str = ((UpdateRelease) this.firstArg).changelog;
                    // The changelog header and body appear unless fm1.Z0 holds for the changelog
                    // text. The body is full width, passed through ScrollCalls.d0 with the
                    // ScrollCalls.S state, and padded.
                    if (!fm1.Z0(str)) {
                        String header = LabelText.format(StringResources.stringResource(R.string.check_update_changelog_header, composer4), composer4, 0);
                        ProvidableCompositionLocal typographyLocal = MaterialTypographyLocal.a_4;
                        TextStyle headerStyle = ((Typography) composer4.consume(typographyLocal)).getLabelSmall();
                        FontWeight weight = FontWeightValues.f;
                        UiText.Text(header, null, ColorRoles.onSurfaceVariant((ColorScheme) composer4.consume(ColorSchemeLocal.a_4)), 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer4, 196608, 0, 65498);
                        TextStyle bodyStyle = ((Typography) composer4.consume(typographyLocal)).getBodySmall();
                        UiText.Text(str, UiCalls.padding(ScrollCalls.d0(SizeKt.fillMaxWidth(modifier4, 1.0f), ScrollCalls.S(composer4)), 0.0f, 4, 1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer4, 0, 0, 65532);
                    }
                    composer4.endReplaceGroup();
                    // The install hint is shown whatever the other fields hold.
                    String hint = StringResources.stringResource(R.string.check_update_install_hint, composer4);
                    ProvidableCompositionLocal typography = MaterialTypographyLocal.a_4;
                    TextStyle hintStyle = ((Typography) composer4.consume(typography)).getBodySmall();
                    ProvidableCompositionLocal colors = ColorSchemeLocal.a_4;
                    UiText.Text(hint, null, ColorRoles.onSurfaceVariant((ColorScheme) composer4.consume(colors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer4, 0, 0, 65530);
                    // Each optional section sits in its own replace group, so it can appear or
                    // vanish without disturbing the groups around it.
                    composer4.startReplaceGroup(200329205);
                    // A non-null secondArg is the download fraction. It feeds the progress bar
                    // through a remembered CapturedValueLambda, rebuilt only when the Float
                    // changes, and a percentage text truncated by the int cast, so 0.456f shows
                    // 45.
                    Float f4 = (Float) this.secondArg;
                    if (f4 != null) {
                        float floatValue = f4.floatValue();
                        composer4.startReplaceGroup(200332351);
                        boolean f5 = composer4.changed(f4);
                        Object O3 = composer4.rememberedValue();
                        if (f5 || O3 == MM.a) {
                            O3 = new CapturedValueLambda(19, f4);
                            composer4.updateRememberedValue(O3);
                        }
                        Function0 thunk7 = (Function0) O3;
                        composer4.endReplaceGroup();
                        UiProgress.LinearProgressIndicator(thunk7, SizeKt.fillMaxWidth(modifier4, 1.0f), 0L, 0L, 0, 0.0f, null, composer4, 48, 124);
                        UiText.Text(StringResources.stringResourceFormatted(R.string.check_update_downloading, new Object[]{Integer.valueOf((int) (floatValue * 100))}, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer4.consume(typography)).getBodySmall(), composer4, 0, 0, 65534);
                    }
                    composer4.endReplaceGroup();
                    composer4.startReplaceGroup(200344795);
                    // A non-null thirdArg is formatted into the download-failed string and shown
                    // in the error colour.
                    String str2 = (String) this.thirdArg;
                    if (str2 != null) {
                        UiText.Text(StringResources.stringResourceFormatted(R.string.check_update_download_failed, new Object[]{str2}, composer4), null, ColorRoles.error((ColorScheme) composer4.consume(colors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer4.consume(typography)).getBodySmall(), composer4, 0, 0, 65530);
                    }
                    composer4.endReplaceGroup();
                    composer4.startReplaceGroup(200355597);
                    // flag adds the install-permission warning, also in the error colour.
                    if (this.flag) {
                        UiText.Text(StringResources.stringResource(R.string.check_update_install_perm_required, composer4), null, ColorRoles.error((ColorScheme) composer4.consume(colors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer4.consume(typography)).getBodySmall(), composer4, 0, 0, 65530);
                    }
                    composer4.endReplaceGroup();
                    composer4.endNode();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    boolean z5 = this.flag;
                    // With flag set, a button runs firstArg; otherwise an icon button runs
                    // secondArg and shows the thirdArg string as its content.
                    if (z5) {
                        composer5.startReplaceGroup(-1705964303);
                        ButtonCalls.f((Function0) this.firstArg, null, false, null, null, null, null, null, null, ThemeKeys.primaryKey, composer5, 805306368, 510);
                        composer5.endReplaceGroup();
                    } else {
                        composer5.startReplaceGroup(-1705788347);
                        String stringRes = StringResources.stringResource(R.string.home_profile_entry, composer5);
                        Modifier.Companion modifier5 = Modifier.Companion;
                        composer5.startReplaceGroup(-470654117);
                        // The ActionLambda4 semantics block built from the home_profile_entry text
                        // is remembered and rebuilt only when that text changes, then applied to
                        // the modifier through Wa1.b.
                        boolean f6 = composer5.changed(stringRes);
                        Object O4 = composer5.rememberedValue();
                        if (f6 || O4 == MM.a) {
                            O4 = new ActionLambda4(stringRes, 3);
                            composer5.updateRememberedValue(O4);
                        }
                        Function1 semanticsBlock = (Function1) O4;
                        composer5.endReplaceGroup();
                        Modifier semantics = Wa1.b(modifier5, false, semanticsBlock);
                        ComposableLambdaImpl content = LambdasAndShapes.d0(-1197893295, new TextContentLambda((String) this.thirdArg, 14), composer5);
                        IconButtonCalls.h((Function0) this.secondArg, semantics, false, null, null, content, composer5, 196608, 28);
                        composer5.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    composer6.startReplaceGroup(-442189583);
                    Function2 callback = (Function2) this.firstArg;
                    boolean f7 = composer6.changed(callback);
                    String text = (String) this.secondArg;
                    // The ProviderActionTask is keyed on callback and text only, so a different
                    // thirdArg state with the same callback and text keeps the earlier remembered
                    // task.
                    boolean changed = f7 | composer6.changed(text);
                    Object O5 = composer6.rememberedValue();
                    if (changed || O5 == MM.a) {
                        O5 = new ProviderActionTask(callback, text, (MutableState) this.thirdArg, 5);
                        composer6.updateRememberedValue(O5);
                    }
                    Function0 thunk5 = (Function0) O5;
                    composer6.endReplaceGroup();
                    // The button is enabled exactly when flag is set.
                    ButtonCalls.f(thunk5, null, this.flag, null, null, null, null, null, null, ActionButtonLambdas.content, composer6, 805306368, 506);
                }
                return Unit.INSTANCE;
            // Reached for kind 6 and for any kind not listed above.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    boolean z7 = false;
                    // The button is enabled only when thirdArg holds true, flag is set and
                    // secondArg's LengthResult is a UnitSingleton; secondArg is read only after
                    // the first two checks pass.
                    if (!((Boolean) ((MutableState) this.thirdArg).getValue()).booleanValue() || !this.flag) {
                        z7 = false;
                    } else {
                        LengthResult lengthResult = (LengthResult) ((State) this.secondArg).getValue();
                        // getClass() throws a NullPointerException if the State holds null.
                        lengthResult.getClass();
                        if (lengthResult instanceof UnitSingleton) {
                            z7 = true;
                        }
                    }
                    ButtonCalls.f((Function0) this.firstArg, null, z7, null, null, null, null, null, null, ComposableSingletons.lambda0, composer7, 805306368, 506);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 6 goes to the default branch: thirdArg is the boolean state and secondArg the state
     * holding the LengthResult.
     */
    public UpdateContent(Function0 firstArg, boolean flag, MutableState thirdArg, State secondArg) {
        this.kind = 6;
        this.firstArg = firstArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Kind 3, the update panel: the release, an optional progress fraction, an optional error text
     * and the permission flag.
     */
    public UpdateContent(UpdateRelease firstArg, Float secondArg, String thirdArg, boolean flag) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
    }

    /**
     * kind is taken as given; it suits kinds that read secondArg as a String, as kinds 1 and 5 do.
     */
    public UpdateContent(Object firstArg, String secondArg, boolean flag, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
    }

    /**
     * kind is taken as given. Kinds 2 and 4 read both firstArg and secondArg as Function0<Any?>.
     */
    public UpdateContent(boolean flag, Function0 firstArg, Function0 secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
