/*
 * Holds the appearance settings: preference readers used elsewhere, lookup tables for font size
 * steps, scales and language choices, and two Compose screens. AppearanceScreen reads each setting
 * once from the appearance_prefs file into remembered snapshot state, then passes those states,
 * the prefs object and colour constants to the AppearanceSettingsScreen content lambda, which
 * renders and edits them. FontSizeRow draws one labelled slider over the indices of fontSizeSteps
 * and passes its callback to the slider's finish handler. fontSizeSteps, fontSizeLabels and
 * fontScales are parallel lists of six entries, so one index picks a step, its label and its
 * scale.
 */
package app.core;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.Typography;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.List;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public abstract class AppearanceKt {

    public static final float maxContentWidth = 192;
    public static final List fontSizeLabels;
    /**
     * Stored size steps. A preference value is turned into an index into this list, and that index
     * then selects from fontSizeLabels and fontScales.
     */
    public static final List fontSizeSteps;
    /**
     * Scale for each step index. For example, step 0 sits at index 2 and scales by 1.0, and step 3
     * sits at index 5 and scales by 1.21.
     */
    public static final List fontScales;
    /**
     * Each entry pairs a code with two display strings. The first entry's code equals the fallback
     * AppearanceScreen uses when app_language is unset.
     */
    public static final List languageOptions;

    static {
        fontSizeLabels = ListFactory.listOf(new String[]{"XS", "Small", "Default", "Medium", "Large", "XL"});
        fontSizeSteps = ListFactory.listOf(new Integer[]{-2, -1, 0, 1, 2, 3});
        fontScales = ListFactory.listOf(new Float[]{0.88F, 0.94F, 1.0F, 1.06F, 1.12F, 1.21F});
        languageOptions = ListFactory.listOf(new LanguageOption[]{
                new LanguageOption("", "\ud83c\udf10", ""),
                new LanguageOption("en", "\ud83c\uddfa\ud83c\uddf8", "English"),
                new LanguageOption("zh", "\ud83c\udde8\ud83c\uddf3", "\u7b80\u4f53\u4e2d\u6587"),
                new LanguageOption("zh-Hant", "\ud83c\udded\ud83c\uddf0", "\u7e41\u9ad4\u4e2d\u6587"),
                new LanguageOption("ja", "\ud83c\uddef\ud83c\uddf5", "\u65e5\u672c\u8a9e"),
                new LanguageOption("ko", "\ud83c\uddf0\ud83c\uddf7", "\ud55c\uad6d\uc5b4"),
                new LanguageOption("fr", "\ud83c\uddeb\ud83c\uddf7", "Fran\u00e7ais"),
                new LanguageOption("de", "\ud83c\udde9\ud83c\uddea", "Deutsch"),
                new LanguageOption("ru", "\ud83c\uddf7\ud83c\uddfa", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"),
                new LanguageOption("es", "\ud83c\uddea\ud83c\uddf8", "Espa\u00f1ol"),
                new LanguageOption("id", "\ud83c\uddee\ud83c\udde9", "Bahasa Indonesia"),
                new LanguageOption("ms", "\ud83c\uddf2\ud83c\uddfe", "Bahasa Melayu"),
                new LanguageOption("fil", "\ud83c\uddf5\ud83c\udded", "Filipino"),
                new LanguageOption("th", "\ud83c\uddf9\ud83c\udded", "\u0e44\u0e17\u0e22"),
                new LanguageOption("tr", "\ud83c\uddf9\ud83c\uddf7", "T\u00fcrk\u00e7e"),
                new LanguageOption("pl", "\ud83c\uddf5\ud83c\uddf1", "Polski"),
                new LanguageOption("ro", "\ud83c\uddf7\ud83c\uddf4", "Rom\u00e2n\u0103"),
                new LanguageOption("pt-BR", "\ud83c\udde7\ud83c\uddf7", "Portugu\u00eas (Brasil)")
        });
    }

    /**
     * Defaults to true when the key has never been written, the same default the screen's grouping
     * toggle starts from.
     */
    public static final boolean isAutoGroupingEnabled(Context context) {
        AppUtils.checkParameterNotNull(context, "context");
        return getAppearancePrefs(context).getBoolean("autoGroupingEnabled", true);
    }

    /**
     * Every helper here and the screen use this one preferences file, so a key the screen writes
     * is the one these helpers read. Mode 0 is Context.MODE_PRIVATE.
     */
    public static final SharedPreferences getAppearancePrefs(Context context) {
        AppUtils.checkParameterNotNull(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("appearance_prefs", 0);
        AppUtils.requireNonNullNamed(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Only a stored value of exactly 1 yields true. The default 0 and any other number give false.
     */
    public static final boolean isReturnKeyNewline(Context context) {
        return getAppearancePrefs(context).getInt("returnKeyBehavior", 0) == 1;
    }

    /**
     * Finds the step's position in fontSizeSteps and clamps it with coerceIn to the index range of
     * fontScales. Example: step 1 is at index 3 and gives 1.06, while an unknown step such as 7
     * gives index -1, which is clamped to 0 and gives 0.88.
     */
    public static final float fontScaleFor(int i) {
        List list = AppearanceKt.fontScales;
        return ((Number) list.get(AetherUiKt.coerceIn(AppearanceKt.fontSizeSteps.indexOf(Integer.valueOf(i)), 0, ListFactory.lastIndex(list)))).floatValue();
    }

    /**
     * Composable settings screen. The i argument carries Compose's per-argument change bits, three
     * bits per parameter starting at bit 1.
     */
    public static final void AppearanceScreen(final Thunk onBack, UnaryFunction onThemeChanged, Composer composer, final int i) {
        int i2;
        boolean z;
        AppUtils.checkParameterNotNull(onBack, "onBack");
        composer.startRestartGroup(1923303492);
        // If bits 1-2 are empty, the caller gave no stability info for onBack, so it is compared
        // here: 4 marks it changed, 2 unchanged.
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(onBack) ? 4 : 2);
        } else {
            i2 = i;
        }
        // 48 marks the second parameter as known-unchanged, so onThemeChanged never forces a
        // recomposition.
        i2 |= 48;
        // The screen can skip only when bit 0 is clear and both parameters are unchanged. With i =
        // 0 and an unchanged onBack, i2 = 2 | 48 = 50, and 50 & 19 = 18.
        if ((i2 & 19) != 18 || !composer.getSkipping()) {
            Object empty = RememberSentinel.EMPTY;
            composer.startReplaceableGroup(2130796093);
            // The theme callback is created once and reused. This remembered object, not the
            // onThemeChanged argument, goes to the content lambda and to the restart scope.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == empty) {
                objRememberedValue = new NavRouteConfigurator(28);
                composer.updateRememberedValue(objRememberedValue);
            }
            final UnaryFunction themeCb = (UnaryFunction) objRememberedValue;
            composer.endReplaceGroup();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(2130798147);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                // The SharedPreferences object is remembered, so recompositions reuse it instead
                // of looking it up again.
                objRememberedValue2 = getAppearancePrefs(context);
                composer.updateRememberedValue(objRememberedValue2);
            }
            SharedPreferences sharedPreferences = (SharedPreferences) objRememberedValue2;
            // Each slot below reads one preference only while its remembered value is still the
            // EMPTY sentinel, that is on first composition, and wraps it in snapshot state. Later
            // recompositions reuse that state, so edits made outside this screen show only after
            // the group is recreated. Slots match by position, so their order must stay fixed and
            // none may be made conditional.
            Object objWriteAndRead = BackupUtils.writeAndRead(2130800186, composer, false);
            if (objWriteAndRead == empty) {
                int i3 = sharedPreferences.getInt("theme_mode", 0);
                MutableIntState intStateObservableIntState = SnapshotIntStateKt.mutableIntStateOf(i3);
                composer.updateRememberedValue(intStateObservableIntState);
                objWriteAndRead = intStateObservableIntState;
            }
            final MutableIntState observableIntState = (MutableIntState) objWriteAndRead;
            Object objWriteAndRead2 = BackupUtils.writeAndRead(2130803171, composer, false);
            if (objWriteAndRead2 == empty) {
                int i4 = sharedPreferences.getInt("returnKeyBehavior", 0);
                MutableIntState intStateObservableIntState2 = SnapshotIntStateKt.mutableIntStateOf(i4);
                composer.updateRememberedValue(intStateObservableIntState2);
                objWriteAndRead2 = intStateObservableIntState2;
            }
            final MutableIntState observableIntState2 = (MutableIntState) objWriteAndRead2;
            Object objWriteAndRead3 = BackupUtils.writeAndRead(2130806374, composer, false);
            if (objWriteAndRead3 == empty) {
                // Defaults to false, unlike the other boolean toggles here, which default to true.
                boolean z3 = sharedPreferences.getBoolean("keepScreenAwakeDuringTasks", false);
                MutableState mutableStateOf$default = ComposeSupport.toBooleanState(z3);
                composer.updateRememberedValue(mutableStateOf$default);
                objWriteAndRead3 = mutableStateOf$default;
            }
            MutableState mutableState2 = (MutableState) objWriteAndRead3;
            Object objWriteAndRead4 = BackupUtils.writeAndRead(2130809536, composer, false);
            if (objWriteAndRead4 == empty) {
                z = false;
                boolean z4 = sharedPreferences.getBoolean("tool_preview", true);
                MutableState mutableStateOf$default2 = ComposeSupport.toBooleanState(z4);
                composer.updateRememberedValue(mutableStateOf$default2);
                objWriteAndRead4 = mutableStateOf$default2;
            } else {
                z = false;
            }
            MutableState mutableState22 = (MutableState) objWriteAndRead4;
            Object objWriteAndRead5 = BackupUtils.writeAndRead(2130812778, composer, z);
            if (objWriteAndRead5 == empty) {
                boolean z5 = sharedPreferences.getBoolean("chat.autoFocusAfterReply", true);
                MutableState mutableStateOf$default3 = ComposeSupport.toBooleanState(z5);
                composer.updateRememberedValue(mutableStateOf$default3);
                objWriteAndRead5 = mutableStateOf$default3;
            }
            MutableState mutableState23 = (MutableState) objWriteAndRead5;
            Object objWriteAndRead6 = BackupUtils.writeAndRead(2130816296, composer, z);
            if (objWriteAndRead6 == empty) {
                boolean z6 = sharedPreferences.getBoolean("chat.autoExpandThinking", true);
                MutableState mutableStateOf$default4 = ComposeSupport.toBooleanState(z6);
                composer.updateRememberedValue(mutableStateOf$default4);
                objWriteAndRead6 = mutableStateOf$default4;
            }
            MutableState mutableState24 = (MutableState) objWriteAndRead6;
            Object objWriteAndRead7 = BackupUtils.writeAndRead(2130819587, composer, z);
            if (objWriteAndRead7 == empty) {
                boolean z7 = sharedPreferences.getBoolean("appearance.show_chat_title", true);
                MutableState mutableStateOf$default5 = ComposeSupport.toBooleanState(z7);
                composer.updateRememberedValue(mutableStateOf$default5);
                objWriteAndRead7 = mutableStateOf$default5;
            }
            MutableState mutableState25 = (MutableState) objWriteAndRead7;
            Object objWriteAndRead8 = BackupUtils.writeAndRead(2130822689, composer, z);
            if (objWriteAndRead8 == empty) {
                boolean z8 = sharedPreferences.getBoolean("autoGroupingEnabled", true);
                MutableState mutableStateOf$default6 = ComposeSupport.toBooleanState(z8);
                composer.updateRememberedValue(mutableStateOf$default6);
                objWriteAndRead8 = mutableStateOf$default6;
            }
            final MutableState mutableState26 = (MutableState) objWriteAndRead8;
            Object objWriteAndRead9 = BackupUtils.writeAndRead(2130825808, composer, z);
            if (objWriteAndRead9 == empty) {
                // Font sizes default to step -2, which is index 0 in fontSizeSteps and index 0 in
                // fontScales, scale 0.88.
                int i5 = sharedPreferences.getInt("font_chat_input", -2);
                MutableIntState intStateObservableIntState3 = SnapshotIntStateKt.mutableIntStateOf(i5);
                composer.updateRememberedValue(intStateObservableIntState3);
                objWriteAndRead9 = intStateObservableIntState3;
            }
            final MutableIntState observableIntState3 = (MutableIntState) objWriteAndRead9;
            Object objWriteAndRead10 = BackupUtils.writeAndRead(2130829325, composer, z);
            if (objWriteAndRead10 == empty) {
                int i6 = sharedPreferences.getInt("font_message", -2);
                MutableIntState intStateObservableIntState4 = SnapshotIntStateKt.mutableIntStateOf(i6);
                composer.updateRememberedValue(intStateObservableIntState4);
                objWriteAndRead10 = intStateObservableIntState4;
            }
            final MutableIntState observableIntState4 = (MutableIntState) objWriteAndRead10;
            Object objWriteAndRead11 = BackupUtils.writeAndRead(2130832750, composer, false);
            if (objWriteAndRead11 == empty) {
                int i7 = sharedPreferences.getInt("font_app_base", -2);
                MutableIntState intStateObservableIntState5 = SnapshotIntStateKt.mutableIntStateOf(i7);
                composer.updateRememberedValue(intStateObservableIntState5);
                objWriteAndRead11 = intStateObservableIntState5;
            }
            final MutableIntState observableIntState5 = (MutableIntState) objWriteAndRead11;
            Object objWriteAndRead12 = BackupUtils.writeAndRead(2130836319, composer, false);
            if (objWriteAndRead12 == empty) {
                String string = sharedPreferences.getString("app_language", "");
                // Keeps the state's value a non-null String even if getString returns null.
                if (string == null) {
                    string = "";
                }
                MutableState mutableStateOf$default7 = ComposeSupport.toBooleanState(string);
                composer.updateRememberedValue(mutableStateOf$default7);
                objWriteAndRead12 = mutableStateOf$default7;
            }
            MutableState mutableState27 = (MutableState) objWriteAndRead12;
            Object objWriteAndRead13 = BackupUtils.writeAndRead(2130839386, composer, false);
            if (objWriteAndRead13 == empty) {
                // The icon choice is read through AppUtils, not from this prefs file.
                AppIconVariant zReadSelectedAppIcon = AppUtils.readSelectedAppIcon(context);
                MutableState mutableStateOf$default8 = ComposeSupport.toBooleanState(zReadSelectedAppIcon);
                composer.updateRememberedValue(mutableStateOf$default8);
                objWriteAndRead13 = mutableStateOf$default8;
            }
            final MutableState mutableState28 = (MutableState) objWriteAndRead13;
            composer.endReplaceGroup();
            // True when any of the font sizes differs from the default step
            final boolean z9 = observableIntState3.getIntValue() != -2 || observableIntState4.getIntValue() != -2 || observableIntState5.getIntValue() != -2;
            // These colour constants are recomputed on every non-skipped run and passed by value
            // into the content lambda.
            final long jWithAlpha = AppUtils.shiftToHighBits(4285695997L);
            final long jShiftToHighBits = AppUtils.shiftToHighBits(4280182517L);
            final long jWithAlpha2 = AppUtils.shiftToHighBits(4294861835L);
            final long jWithAlpha3 = AppUtils.shiftToHighBits(4282425387L);
            final long jWithAlpha4 = AppUtils.shiftToHighBits(4287225067L);
            // (i2 << 6) & 896 moves onBack's change bits from slot 0 (mask 14) to slot 2, matching
            // its place as the third argument. 805306368 sets bits 28-29, marking slot 9, the
            // content lambda, as static. 506 (bits 1 and 3-8) tells titledScaffold to use defaults
            // for arguments 1 and 3 through 8.
            SettingsWidgets.titledScaffold(StringResources.getStringRes(R.string.appearance_title, composer), null, onBack, null, null, false, null, false, 0.0f, (kotlin.jvm.functions.Function3) ActionParser.composableLambda(-169166621, new AppearanceSettingsScreen(jWithAlpha, jWithAlpha2, sharedPreferences, themeCb, observableIntState, observableIntState2, jWithAlpha3, mutableState2, jWithAlpha4, mutableState22, mutableState24, jShiftToHighBits, mutableState23, mutableState25, mutableState26, z9, observableIntState3, observableIntState4, observableIntState5, context, mutableState28, mutableState27), composer), composer, ((i2 << 6) & 896) | 805306368, 0, 506);
            // The remembered callback replaces the argument, so the restart lambda below receives
            // it.
            onThemeChanged = themeCb;
        } else {
            // Nothing changed, so the UI emitted last time is kept.
            composer.skipToGroupEnd();
        }
        // Registering a restart lambda lets Compose rerun only this function, with the same
        // arguments, when state it read changes. A null scope means there is nothing to register.
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new AppearanceScreenUpdate(onBack, onThemeChanged, i, 0));
        }
    }

    /**
     * Draws one row: the label and the current size name, a slider between a small and a large
     * "A", and a divider when z is true. i is a stored step value from fontSizeSteps, and
     * unaryFunction is given to the slider's finish handler.
     */
    public static final void FontSizeRow(final String str, final int i, final UnaryFunction unaryFunction, final boolean z, Composer composer, final int i2) {
        final String str2;
        int i3;
        composer.startRestartGroup(1089848006);
        // Change bits per parameter: str in bits 1-3, i in 4-6, unaryFunction in 7-9, z in 10-12.
        // Each is tested only when the caller left it unset.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changedInstance(unaryFunction) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer.changed(z) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the low change bit of all four slots. A result of 1170 means every
        // argument was reported unchanged and the call was not forced.
        if ((i3 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Converts the stored step to a slider index clamped to 0..5. Step 0 gives 2, step -2
            // gives 0, and a value not in the list makes indexOf return -1, which becomes 0.
            int iIndexOf = AppearanceKt.fontSizeSteps.indexOf(Integer.valueOf(i));
            List list = AppearanceKt.fontSizeSteps;
            int iCoerceIn2 = AetherUiKt.coerceIn(iIndexOf, 0, ListFactory.lastIndex(list));
            composer.startReplaceableGroup(1843641279);
            // True when i changed, so a new stored step resets the slider instead of keeping the
            // earlier local position.
            boolean zChanged = (i3 & 112) == 32;
            Object objRememberedValue = composer.rememberedValue();
            Object empty = RememberSentinel.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(iCoerceIn2);
                composer.updateRememberedValue(objRememberedValue);
            }
            final MutableFloatState parcelableFloatState = (MutableFloatState) objRememberedValue;
            composer.endReplaceGroup();
            // The float slider value is rounded to pick a label; for example, 2.4 rounds to index
            // 2, "Default". The bounds check falls back to "Default" for any index outside the six
            // labels.
            int iRoundFloatToInt = Closeables.roundFloatToInt(parcelableFloatState.getFloatValue());
            List list2 = AppearanceKt.fontSizeLabels;
            if (iRoundFloatToInt >= 0 && iRoundFloatToInt < list2.size()) {
                str2 = (String) list2.get(iRoundFloatToInt);
            } else {
                str2 = "Default";
            }
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier modifierO = UiCalls.padding(emptyModifier, 16, 8);
            // The outer column node is created on first insertion and reused afterwards. Its
            // measure policy, locals, key hash and modifier are then applied in this order.
            MeasurePolicy measurePolicy = LayoutFactory.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.alignmentStart, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierO);
            ComposeHelpers.helper.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, nodeSetter, measurePolicy);
            Function2 nodeSetter2 = ComposeNodeSetters.setLocalMap;
            NodeUpdater.set(composer, nodeSetter2, currentNode);
            Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a redundant node update.
            if (composer.getInserting() || !AppUtils.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
            NodeUpdater.set(composer, nodeSetter4, modifierRememberModifierScoped);
            // Title and current size label
            Modifier modifierE = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            Arrangement.Horizontal alignmentHorizontalStart = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical alignmentVerticalCenter = LayoutTokens.centerVertically;
            // 54 sets 6 in slot 0 and 48 in slot 1, marking both the arrangement and the alignment
            // as static.
            MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(alignmentHorizontalStart, alignmentVerticalCenter, composer, 54);
            int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifierE);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, columnMeasureRememberCachedValue);
            NodeUpdater.set(composer, nodeSetter2, currentNode2);
            if (composer.getInserting() || !AppUtils.objectsEqual(composer.rememberedValue(), compositeKeyHash2)) {
                ComposerUtils.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifierRememberModifierScoped2);
            ProvidableCompositionLocal typographyLocal = LocalColorScheme.localTypography;
            String str3 = str;
            // i3 & 14 forwards str's change bits as the first argument's.
            TextComposables.textField(str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyLarge(), composer, i3 & 14, 0, 65534);
            TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
            ProvidableCompositionLocal colorLocal = ColorLocal.localAetherColors;
            TextComposables.textField(str2, null, ((AetherColors) composer.consume(colorLocal)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
            // Closes the title row. The three endNode calls in this method must stay paired with
            // its three startReusableNode calls.
            composer.endNode();
            // Slider between a small and a large "A"
            Modifier modifierE2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            MeasurePolicy columnMeasureRememberCachedValue2 = RememberHelper.rememberCachedValue(Arrangement.INSTANCE.getStart(), alignmentVerticalCenter, composer, 48);
            int compositeKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, modifierE2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, columnMeasureRememberCachedValue2);
            NodeUpdater.set(composer, nodeSetter2, currentNode3);
            if (composer.getInserting() || !AppUtils.objectsEqual(composer.rememberedValue(), compositeKeyHash3)) {
                ComposerUtils.updateCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifierRememberModifierScoped3);
            // 3078 = 6 | 3072, marking the text (slot 0) and the size 12 (slot 3) as static.
            TextComposables.textField("A", null, ((AetherColors) composer.consume(colorLocal)).textSecondary, ComposeSupport.intToPackedFloat(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            float fReadValue = parcelableFloatState.getFloatValue();
            // The slider works in index space 0..5, matching the six entries of fontSizeSteps, not
            // in step values.
            ClosedFloatingPointRange floatClosedRange = RangesKt.rangeTo(0.0f, 5.0f);
            if (!(1.0f > 0.0)) {
                IllegalArgument.require("invalid weight; must be greater than zero");
            }
            // A weight of 1 lets the slider fill the width left between the two letters.
            Modifier modifier2P = UiCalls.padding(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true), 8, 0.0f, 2);
            composer.startReplaceableGroup(-969087655);
            // Rebuilt whenever the slider state object changes, so the handler writes into the
            // current state.
            boolean zChanged2 = composer.changed(parcelableFloatState);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new FontSizeStepChanged(parcelableFloatState, 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            UnaryFunction unaryFunction2 = (UnaryFunction) objRememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceableGroup(-969085531);
            // Also rebuilt when unaryFunction changed ((i3 & 896) == 256), so the finish handler
            // never holds an outdated callback.
            boolean zChanged3 = composer.changed(parcelableFloatState) | ((i3 & 896) == 256);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                objRememberedValue3 = new FontSizeStepFinished(unaryFunction, parcelableFloatState);
                composer.updateRememberedValue(objRememberedValue3);
            }
            composer.endReplaceGroup();
            // 196608 = 6 << 15 marks slot 5, the 4, as static. 392 (bits 3, 7 and 8) leaves
            // arguments 3, 7 and 8 at their defaults.
            SliderHelper.slider(fReadValue, unaryFunction2, modifier2P, false, floatClosedRange, 4, (Thunk) objRememberedValue3, null, null, composer, 196608, 392);
            TextComposables.textField("A", null, ((AetherColors) composer.consume(colorLocal)).textSecondary, ComposeSupport.intToPackedFloat(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endNode();
            composer.endNode();
            if (z) {
                // The divider is 0.5 thick and uses the border colour at half alpha.
                long dividerColor = Color2.withAlpha(((AetherColors) composer.consume(colorLocal)).borderColor, 0.5f);
                Dividers.DividerLine(UiCalls.background(UiCalls.height(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 0.0f, 14, 0.0f, 10), (float) 0.5), dividerColor, ActionParser.cardColors), composer, 0);
            }
        }
        // The restart lambda gets the original i2, not the computed i3.
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new FontSizeRowUpdate(str, i, unaryFunction, z, i2));
        }
    }
}
