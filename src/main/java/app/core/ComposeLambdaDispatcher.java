/*
 * Routes thirty small composable lambda bodies through one TripleFunction class, choosing the body
 * by the integer classId fixed at construction. Each public static instance is a shared singleton
 * for one id from 0 to 29, and invoke casts its three untyped arguments to the types that id
 * expects. Ids 0 and 1 build and return a Modifier chain, reusing objects returned by
 * composer.O() unless a check calls for new ones, which are then passed to l0. Id 2 discards an
 * error, ids 25 and 26 forward to a Function2, and the rest emit one text label through
 * ComposeUtils2.textField and return Unit.INSTANCE.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.Color;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * One class stands in for many lambda bodies: behavior depends only on classId, so two instances
 * with the same id act the same. The constructor is public and does no range check, so an id
 * outside 0 to 28 is handled by the default branch, the same branch deleteButton (29) uses.
 */
public final class ComposeLambdaDispatcher implements TripleFunction {
    /**
     * Set once in the constructor and read only by the switch in invoke.
     */
    public final int classId;
    /**
     * Ids 0 and 1 are called with (Modifier, Composer, Number) and return the Modifier they
     * build; every other id returns Unit.INSTANCE.
     */
    public static final ComposeLambdaDispatcher drawModifierFactory = new ComposeLambdaDispatcher(0);
    public static final ComposeLambdaDispatcher focusRelocationModifierFactory = new ComposeLambdaDispatcher(1);
    /**
     * Id 2 expects (Throwable, Boolean, ContextElement) and does nothing beyond the two
     * checkParameterNotNull calls in its case.
     */
    public static final ComposeLambdaDispatcher ignoredErrorHandler = new ComposeLambdaDispatcher(2);
    /**
     * Ids 3 to 6 render labels written as literal strings; ids 4 and 6 use the same literal, so
     * textButtonTwo and textButtonFour render identical text.
     */
    public static final ComposeLambdaDispatcher textButtonOne = new ComposeLambdaDispatcher(3);
    public static final ComposeLambdaDispatcher textButtonTwo = new ComposeLambdaDispatcher(4);
    public static final ComposeLambdaDispatcher textButtonThree = new ComposeLambdaDispatcher(5);
    public static final ComposeLambdaDispatcher textButtonFour = new ComposeLambdaDispatcher(6);
    /**
     * Ids 7 to 20, 22 to 24 and 27 to 29 render a label looked up through
     * AppUiHelpers.getStringRes. Several share a resource: 8, 16, 17 and 28 all use
     * R.string.common_cancel, 9, 10 and 12 use R.string.provider_list_add_provider, and 19 and 24
     * use R.string.backup_dest_cancel.
     */
    public static final ComposeLambdaDispatcher saveButton = new ComposeLambdaDispatcher(7);
    public static final ComposeLambdaDispatcher cancelButton = new ComposeLambdaDispatcher(8);
    public static final ComposeLambdaDispatcher addProviderButton = new ComposeLambdaDispatcher(9);
    public static final ComposeLambdaDispatcher addProviderButtonAlt = new ComposeLambdaDispatcher(10);
    public static final ComposeLambdaDispatcher saveProviderButton = new ComposeLambdaDispatcher(11);
    public static final ComposeLambdaDispatcher addProviderDefaultButton = new ComposeLambdaDispatcher(12);
    public static final ComposeLambdaDispatcher outlinedCancelButton = new ComposeLambdaDispatcher(13);
    public static final ComposeLambdaDispatcher webappCtaButton = new ComposeLambdaDispatcher(14);
    public static final ComposeLambdaDispatcher importButton = new ComposeLambdaDispatcher(15);
    public static final ComposeLambdaDispatcher cancelTextButton = new ComposeLambdaDispatcher(16);
    public static final ComposeLambdaDispatcher cancelTextButtonAlt = new ComposeLambdaDispatcher(17);
    public static final ComposeLambdaDispatcher resetFontButton = new ComposeLambdaDispatcher(18);
    public static final ComposeLambdaDispatcher backupCancelButton = new ComposeLambdaDispatcher(19);
    public static final ComposeLambdaDispatcher backupChooseDifferentButton = new ComposeLambdaDispatcher(20);
    /**
     * Id 21 receives a ColumnScope rather than a Transformer2 and never emits any content.
     */
    public static final ComposeLambdaDispatcher settingsSection = new ComposeLambdaDispatcher(21);
    public static final ComposeLambdaDispatcher backupDoneButton = new ComposeLambdaDispatcher(22);
    public static final ComposeLambdaDispatcher removeWithFilesButton = new ComposeLambdaDispatcher(23);
    public static final ComposeLambdaDispatcher backupCancelTextButton = new ComposeLambdaDispatcher(24);
    /**
     * Ids 25 and 26 have identical bodies: they take a Function2 and call it with adjusted flags.
     */
    public static final ComposeLambdaDispatcher restartableContent = new ComposeLambdaDispatcher(25);
    public static final ComposeLambdaDispatcher restartableContentAlt = new ComposeLambdaDispatcher(26);
    public static final ComposeLambdaDispatcher archiveButton = new ComposeLambdaDispatcher(27);
    public static final ComposeLambdaDispatcher cancelButtonAlt = new ComposeLambdaDispatcher(28);
    public static final ComposeLambdaDispatcher deleteButton = new ComposeLambdaDispatcher(29);

    /**
     * Any int is accepted; see the class comment for how ids outside the known range behave.
     */
    public ComposeLambdaDispatcher(int i) {
        this.classId = i;
    }

    /**
     * Casts obj, obj2 and obj3 to the types the current id expects, so arguments of other types
     * end in a ClassCastException from the cast. In every id except 2, the third argument is read
     * through Number.intValue, so any Number subclass works there. For the label ids, that int is
     * a bit set tested with mask 17 before any content is emitted.
     */
    @Override // app.core.TripleFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                Modifier modifier2 = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // a0 is called with a fixed constant here and matched by the p(false) call just
                // before the return; keep the two paired if steps are added between them.
                composer.startReplaceGroup(-2126899193);
                // j is the packed long in ColorValue.value of the object composer.j returns for
                // ThemeDefaults6.defaultTextStyle.
                long j = ((Color) composer.consume(ThemeDefaults6.defaultTextStyle)).value;
                Modifier.Companion emptyModifier = Modifier.Companion;
                // A new DrawingAction is made only when e(j) returns true or when O() returned the
                // very object ThemeDefaults2.defaultSpacing (an identity comparison). Otherwise
                // the object from O() is reused, so the same UnaryFunction instance reaches the
                // modifier on repeated calls.
                boolean e = composer.changed(j);
                Object objO = composer.rememberedValue();
                if (e || objO == ThemeDefaults2.defaultSpacing) {
                    objO = new DrawingAction(2, j);
                    composer.updateRememberedValue(objO);
                }
                // The incoming modifier is extended by then(...) rather than replaced, so anything
                // already chained on modifier2 stays ahead of the element built from Modifier.Companion
                // and the action.
                Modifier modifier2Then = modifier2.then(androidx.compose.ui.draw.DrawModifierKt.drawWithCache(emptyModifier, (UnaryFunction) objO));
                composer.endReplaceGroup();
                return modifier2Then;
            case 1:
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // The receiver is checked before any composer call is made.
                AppUtilsKt2.checkParameterNotNull(modifier, "$this$composed");
                // Two a0 calls open here, a third opens at the callback, and three p(false) calls
                // follow. The second a0 is closed after the requester, the third after the
                // callback, and the first at the very end. Every a0 in this case is therefore
                // closed before the return, with the later pairs nested inside the first.
                composer2.startReplaceGroup(2118832124);
                composer2.startReplaceGroup(1141192754);
                Object objO2 = composer2.rememberedValue();
                // appServices3 holds ThemeDefaults2.defaultSpacing, so all three identity checks
                // below compare against the same object.
                Object appServices3 = ThemeDefaults2.defaultSpacing;
                // A BringIntoViewRequester is created only when O() yields that object; otherwise
                // the object O() returned is cast and reused.
                if (objO2 == appServices3) {
                    objO2 = new BringIntoViewRequester();
                    composer2.updateRememberedValue(objO2);
                }
                BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) objO2;
                composer2.endReplaceGroup();
                Object objO3 = composer2.rememberedValue();
                if (objO3 == appServices3) {
                    // The coroutine scope follows the same rule: it is built through
                    // CoroutineLauncher.createScope only on that branch, and otherwise taken from
                    // O().
                    objO3 = CoroutineLauncher.createScope(composer2);
                    composer2.updateRememberedValue(objO3);
                }
                CoroutineScope coroutineScope = (CoroutineScope) objO3;
                // The requester is attached to the receiver first, and the focus step below wraps
                // this result, so the requester's element sits ahead of the focus one in the
                // chain.
                Modifier modifier2A = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(modifier, bringIntoViewRequester);
                composer2.startReplaceGroup(1141197741);
                // The non-short-circuit | makes h run for both the scope and the requester on
                // every call; with || the second h call would be skipped whenever the first
                // returned true.
                boolean z = composer2.changedInstance(coroutineScope) | composer2.changedInstance(bringIntoViewRequester);
                Object objO4 = composer2.rememberedValue();
                if (z || objO4 == appServices3) {
                    // The callback is rebuilt when either h check returns true or O() gave back
                    // the defaultSpacing object. FunctionDispatcher receives the scope, the int 11
                    // and the requester.
                    objO4 = new FunctionDispatcher(coroutineScope, 11, bringIntoViewRequester);
                    composer2.updateRememberedValue(objO4);
                }
                UnaryFunction unaryFunction = (UnaryFunction) objO4;
                composer2.endReplaceGroup();
                // The value returned to the caller is the result of focus.a_2.d wrapping the
                // requester-bearing modifier with the callback.
                Modifier modifier2D = androidx.compose.ui.focus.FocusEventModifierKt.onFocusEvent(modifier2A, unaryFunction);
                composer2.endReplaceGroup();
                return modifier2D;
            case 2:
                // The Boolean read next is unboxed and discarded, but the unboxing still throws
                // NullPointerException if obj2 is null.
                Throwable th = (Throwable) obj;
                ((Boolean) obj2).booleanValue();
                // Both non-Boolean arguments pass through checkParameterNotNull and are then
                // ignored; the result is always Unit.INSTANCE.
                AppUtilsKt2.checkParameterNotNull(th, "<unused var>");
                AppUtilsKt2.checkParameterNotNull((CoroutineContext) obj3, "<unused var>");
                return Unit.INSTANCE;
            case 3:
                Transformer2 transformer2 = (Transformer2) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer2, "$this$TextButton");
                // Mask 17 keeps bits 0 and 4. The label is emitted unless the masked value is
                // exactly 16 and D() returns true; in that case U() is called instead. For
                // example, flags 16 give 16 & 17 = 16, so D() decides, while flags 17 or 0 give 17
                // or 0, so the label is emitted without calling D(). Every label case below uses
                // this same test.
                if ((iIntValue & 17) != 16 || !composer3.getSkipping()) {
                    // The label is a literal string, and the argument after composer3 is 6,
                    // whereas the labels read from resources pass 0 in that position. The trailing
                    // 131070 is shared by all plain labels.
                    UiText.Text("\u6ce8\u9500", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                // Same body as id 3 except for the literal label.
                Transformer2 transformer22 = (Transformer2) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer22, "$this$TextButton");
                if ((iIntValue3 & 17) != 16 || !composer4.getSkipping()) {
                    UiText.Text("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                // Same body as id 3 except for the literal label.
                Transformer2 transformer23 = (Transformer2) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer23, "$this$TextButton");
                if ((iIntValue4 & 17) != 16 || !composer5.getSkipping()) {
                    UiText.Text("\u4fdd\u5b58", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                // Same body as id 3; the literal matches the one used by id 4.
                Transformer2 transformer24 = (Transformer2) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue5 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer24, "$this$TextButton");
                if ((iIntValue5 & 17) != 16 || !composer6.getSkipping()) {
                    UiText.Text("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Transformer2 transformer25 = (Transformer2) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue6 = ((Number) obj3).intValue();
                // The string passed to checkParameterNotNull only names the receiver; it does not
                // change what the case does.
                AppUtilsKt2.checkParameterNotNull(transformer25, "$this$AetherButton");
                if ((iIntValue6 & 17) != 16 || !composer7.getSkipping()) {
                    // The label text comes from AppUiHelpers.getStringRes with the composer, so it
                    // is looked up during the call rather than fixed in code.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_save, composer7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Transformer2 transformer26 = (Transformer2) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue7 = ((Number) obj3).intValue();
                // Id 8 and ids 16, 17 and 28 render the same R.string.common_cancel label through
                // identical calls.
                AppUtilsKt2.checkParameterNotNull(transformer26, "$this$AetherTextButton");
                if ((iIntValue7 & 17) != 16 || !composer8.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Transformer2 transformer27 = (Transformer2) obj;
                Composer composer9 = (Composer) obj2;
                int iIntValue8 = ((Number) obj3).intValue();
                // Ids 9, 10 and 12 are interchangeable: each renders
                // R.string.provider_list_add_provider with the same arguments.
                AppUtilsKt2.checkParameterNotNull(transformer27, "$this$AetherButton");
                if ((iIntValue8 & 17) != 16 || !composer9.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_list_add_provider, composer9), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Transformer2 transformer28 = (Transformer2) obj;
                Composer composer10 = (Composer) obj2;
                int iIntValue9 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer28, "$this$AetherButton");
                if ((iIntValue9 & 17) != 16 || !composer10.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_list_add_provider, composer10), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Transformer2 transformer29 = (Transformer2) obj;
                Composer composer11 = (Composer) obj2;
                int iIntValue10 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer29, "$this$AetherButton");
                if ((iIntValue10 & 17) != 16 || !composer11.getSkipping()) {
                    // Id 11 differs from its neighbours only in the resource,
                    // R.string.add_provider_save_provider.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.add_provider_save_provider, composer11), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Transformer2 transformer210 = (Transformer2) obj;
                Composer composer12 = (Composer) obj2;
                int iIntValue11 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer210, "$this$AetherButton");
                if ((iIntValue11 & 17) != 16 || !composer12.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_list_add_provider, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Transformer2 transformer211 = (Transformer2) obj;
                Composer composer13 = (Composer) obj2;
                int iIntValue12 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer211, "$this$AetherOutlinedButton");
                if ((iIntValue12 & 17) != 16 || !composer13.getSkipping()) {
                    // This label uses the platform resource android.R.string.cancel, not the app's
                    // R.string.common_cancel.
                    UiText.Text(AppUiHelpers.getStringRes(android.R.string.cancel, composer13), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Transformer2 transformer212 = (Transformer2) obj;
                Composer composer14 = (Composer) obj2;
                int iIntValue13 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer212, "$this$AetherButton");
                if ((iIntValue13 & 17) != 16 || !composer14.getSkipping()) {
                    // Renders the R.string.webapp_sheet_cta label with the same defaults as the
                    // other plain labels.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.webapp_sheet_cta, composer14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Transformer2 transformer213 = (Transformer2) obj;
                Composer composer15 = (Composer) obj2;
                int iIntValue14 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer213, "$this$AetherTextButton");
                if ((iIntValue14 & 17) != 16 || !composer15.getSkipping()) {
                    // Unlike the other labels, this call also passes the h field of the Typography
                    // found under TypographyLocal.key. Its trailing mask is 65534 instead of
                    // 131070, a difference of 65536 (bit 16).
                    UiText.Text(AppUiHelpers.getStringRes(R.string.skills_browser_import_button, composer15), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer15.consume(TypographyLocal.key)).getTitleMedium(), composer15, 0, 0, 65534);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Transformer2 transformer214 = (Transformer2) obj;
                Composer composer16 = (Composer) obj2;
                int iIntValue15 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer214, "$this$AetherTextButton");
                if ((iIntValue15 & 17) != 16 || !composer16.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer16), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Transformer2 transformer215 = (Transformer2) obj;
                Composer composer17 = (Composer) obj2;
                int iIntValue16 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer215, "$this$AetherTextButton");
                if ((iIntValue16 & 17) != 16 || !composer17.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer17), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Transformer2 transformer216 = (Transformer2) obj;
                Composer composer18 = (Composer) obj2;
                int iIntValue17 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer216, "$this$AetherTextButton");
                if ((iIntValue17 & 17) != 16 || !composer18.getSkipping()) {
                    // The third argument is the error color from the ColorScheme under
                    // ColorLocal.key instead of 0L. The trailing mask is 131066, which is 131070
                    // minus 4 (bit 2 cleared). Ids 23 and 29 follow the same pattern.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.appearance_font_reset, composer18), null, ColorRoles.error((ColorScheme) composer18.consume(ColorLocal.key)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131066);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Transformer2 transformer217 = (Transformer2) obj;
                Composer composer19 = (Composer) obj2;
                int iIntValue18 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer217, "$this$AetherTextButton");
                if ((iIntValue18 & 17) != 16 || !composer19.getSkipping()) {
                    // Ids 19 and 24 render the same R.string.backup_dest_cancel label.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.backup_dest_cancel, composer19), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Transformer2 transformer218 = (Transformer2) obj;
                Composer composer20 = (Composer) obj2;
                int iIntValue19 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer218, "$this$AetherOutlinedButton");
                if ((iIntValue19 & 17) != 16 || !composer20.getSkipping()) {
                    // Renders R.string.backup_choose_different; the receiver check names an
                    // outlined button, but the body matches the other labels.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.backup_choose_different, composer20), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer21 = (Composer) obj2;
                int iIntValue20 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                // Id 21 inverts the usual test and has no else branch. When the masked flags are
                // 16 and D() is true it calls U(); otherwise it returns without emitting anything.
                if ((iIntValue20 & 17) == 16 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Transformer2 transformer219 = (Transformer2) obj;
                Composer composer22 = (Composer) obj2;
                int iIntValue21 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer219, "$this$AetherButton");
                if ((iIntValue21 & 17) != 16 || !composer22.getSkipping()) {
                    // Renders R.string.backup_done with the plain-label arguments.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.backup_done, composer22), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Transformer2 transformer220 = (Transformer2) obj;
                Composer composer23 = (Composer) obj2;
                int iIntValue22 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer220, "$this$AetherTextButton");
                if ((iIntValue22 & 17) != 16 || !composer23.getSkipping()) {
                    // Uses the error color and the 131066 mask, like the font reset label of id
                    // 18.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.backup_history_remove_with_files, composer23), null, ColorRoles.error((ColorScheme) composer23.consume(ColorLocal.key)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131066);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Transformer2 transformer221 = (Transformer2) obj;
                Composer composer24 = (Composer) obj2;
                int iIntValue23 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer221, "$this$AetherTextButton");
                if ((iIntValue23 & 17) != 16 || !composer24.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.backup_dest_cancel, composer24), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                // Ids 25 and 26 receive a Function2 to run instead of a label receiver, and no
                // null check is made on it.
                Function2 function2 = (Function2) obj;
                Composer composer25 = (Composer) obj2;
                int iIntValue24 = ((Number) obj3).intValue();
                // When bits 1 and 2 (mask 6) are both clear, one of them is set from h(function2):
                // 4 if it returns true, 2 otherwise. For example, flags 0 with h true become 4,
                // while flags 2 are left unchanged because 2 & 6 is nonzero.
                if ((iIntValue24 & 6) == 0) {
                    iIntValue24 |= composer25.changedInstance(function2) ? 4 : 2;
                }
                // R gets bit 0 of the flags and whether the value under mask 19 (bits 0, 1 and 4)
                // differs from 18. For example, flags 4 give 4 & 19 = 0, so the second argument is
                // true, while flags 18 give 18, so it is false. When R returns false, U() runs and
                // function2 is skipped.
                if (composer25.shouldExecute((iIntValue24 & 19) != 18, iIntValue24 & 1)) {
                    // Only bits 1 to 3 (mask 14) are passed on, so bits 0 and 4 never reach
                    // function2. For example, flags 21 yield 21 & 14 = 4.
                    function2.invoke(composer25, Integer.valueOf(iIntValue24 & 14));
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                // Same body as id 25.
                Function2 function22 = (Function2) obj;
                Composer composer26 = (Composer) obj2;
                int iIntValue25 = ((Number) obj3).intValue();
                if ((iIntValue25 & 6) == 0) {
                    iIntValue25 |= composer26.changedInstance(function22) ? 4 : 2;
                }
                if (composer26.shouldExecute((iIntValue25 & 19) != 18, iIntValue25 & 1)) {
                    function22.invoke(composer26, Integer.valueOf(iIntValue25 & 14));
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Transformer2 transformer222 = (Transformer2) obj;
                Composer composer27 = (Composer) obj2;
                int iIntValue26 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer222, "$this$TextButton");
                if ((iIntValue26 & 17) != 16 || !composer27.getSkipping()) {
                    // Renders R.string.bot_archive with the plain-label arguments.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.bot_archive, composer27), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 131070);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Transformer2 transformer223 = (Transformer2) obj;
                Composer composer28 = (Composer) obj2;
                int iIntValue27 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer223, "$this$TextButton");
                if ((iIntValue27 & 17) != 16 || !composer28.getSkipping()) {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer28), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 131070);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Default handles id 29 and any id not listed above, so an unknown id renders the
            // delete label rather than failing.
            default:
                Transformer2 transformer224 = (Transformer2) obj;
                Composer composer29 = (Composer) obj2;
                int iIntValue28 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer224, "$this$TextButton");
                if ((iIntValue28 & 17) != 16 || !composer29.getSkipping()) {
                    // R.string.bot_delete is drawn with the error color and the 131066 mask, as in
                    // ids 18 and 23.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.bot_delete, composer29), null, ColorRoles.error((ColorScheme) composer29.consume(ColorLocal.key)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 131066);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
