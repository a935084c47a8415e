/*
 * Renders a date text field whose pattern follows the current locale. DateInput derives a
 * DateInputFormat (a fixed-width pattern plus its separator) once per locale. It builds a
 * SourceBinding from the IntRange, policy, labels and three error strings, and hands both to
 * DateInputContent. DateInputContent keeps the typed text and the current error text in saved
 * state. It wires a change handler that captures both states and the caller's callback, and tells
 * the field whether the error text is non-blank. Both functions follow Compose's restart protocol:
 * they compute per-parameter change flags, skip when nothing changed, and register a lambda to
 * re-run.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;

public abstract class DateInputs {

    public static final float DefaultSpacing = 16;
    public static final PaddingValues DefaultPadding = UiCalls.paddingValues(24, 10, 24, 0.0F, 8);

    public static final void DateInput(Long date, UnaryFunction unaryFunction, Sheet sheet, IntRange configRef2, LocalizedLabels localizedLabels, ConfigPolicy configPolicy, ColorScheme3 colorScheme3, Composer composer, int i) {
        int changed;
        composer.startRestartGroup(643325609);
        // Each parameter owns a 3-bit slot in i: date at bits 1–2, unaryFunction at bits 4–5, and
        // so on. When the caller left a slot at 0, the composer compares the value itself and
        // records 4 for changed or 2 for same, shifted 3 bits per slot. For example, unaryFunction
        // gets 32 or 16.
        if ((i & 6) == 0) {
            changed = (composer.changed(date) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.changedInstance(unaryFunction) ? 32 : 16;
        }
        int i2 = changed;
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(sheet) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(configRef2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            // When bit 32768 of i is set, localizedLabels is compared by identity with
            // changedInstance; otherwise it is compared by equality with changed.
            i2 |= ((32768 & i) == 0 ? composer.changed(localizedLabels) : composer.changedInstance(localizedLabels)) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changed(configPolicy) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changed(colorScheme3) ? 1048576 : 524288;
        }
        // 599186 is the sum of every slot's "same" value (2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288). The body runs when any slot lacks its "same" bit, when bit 0 is set, or when
        // the composer is not skipping.
        if ((599187 & i2) != 599186 || !composer.getSkipping()) {
            Locale locale = LocaleSupport.currentLocale(composer);
            boolean f = composer.changed(locale);
            Object O = composer.rememberedValue();
            Object companion = ThemeDefaults2.defaultSpacing;
            // The format is recomputed only on first composition, while the remembered slot still
            // holds the companion sentinel, or when the locale changes.
            if (f || O == companion) {
                ((SheetSource) sheet).getClass();
                // Reduce the locale's short date pattern to a fixed-width "dd MM yyyy" form and find its separator.
                String localizedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, Chronology.ofLocale(locale), locale);
                // Example: the short pattern "M/d/yy" keeps all its characters here. The next
                // steps turn it into "M/dd/yy", then "MM/dd/yy", then "MM/dd/yyyy". Any other
                // letters, spaces and punctuation are removed first.
                String patternChars = StringBuilders.matcherFor("[^dMy/\\-.]", "compile(...)", localizedPattern, "input", localizedPattern).replaceAll("");
                String withDays = Strings.compiledMatcher(patternChars, "replaceAll(...)", "d{1,2}", "compile(...)", patternChars).replaceAll("dd");
                String withMonths = Strings.compiledMatcher(withDays, "replaceAll(...)", "M{1,2}", "compile(...)", withDays).replaceAll("MM");
                String withYears = Strings.compiledMatcher(withMonths, "replaceAll(...)", "y{1,4}", "compile(...)", withMonths).replaceAll("yyyy");
                // Where month and year end up adjacent, as in "MMyyyy", a "/" is put between them.
                // A trailing "." is dropped, so "dd.MM.yyyy." becomes "dd.MM.yyyy".
                String pattern = StringUtils.removeSuffix(StringReplacer.replace(withYears, "My", "M/y"), ".");
                Pattern separatorRegex = Pattern.compile("[/\\-.]");
                Matcher matcher = separatorRegex.matcher(pattern);
                // Only the first separator found is kept: for "MM/dd/yyyy" the match starts at
                // index 2, giving '/'.
                MatchResult match = RegexSupport.find(matcher, 0, pattern);
                MatchedGroup group = match.getGroups().get(0);
                int start = group.range.start;
                String separator = pattern.substring(start, start + 1);
                O = new DateInputFormat(pattern, separator.charAt(0));
                composer.updateRememberedValue(O);
            }
            DateInputFormat dateInputFormat = (DateInputFormat) O;
            String q = AppHelpers4.getStringResource(R.string.m3c_date_input_invalid_for_pattern, composer);
            String q2 = AppHelpers4.getStringResource(R.string.m3c_date_input_invalid_year_range, composer);
            String q3 = AppHelpers4.getStringResource(R.string.m3c_date_input_invalid_not_allowed, composer);
            // The SourceBinding is rebuilt only when the format changes or localizedLabels reads
            // as changed. That means slot value 16384, or a fresh equality check when identity bit
            // 32768 is set. A change to configRef2, configPolicy or the three messages alone keeps
            // the remembered binding.
            boolean changedInstance = composer.changed(dateInputFormat) | ((i2 & 57344) == 16384 || ((i2 & 32768) != 0 && composer.changed(localizedLabels)));
            Object O2 = composer.rememberedValue();
            if (changedInstance || O2 == companion) {
                SourceBinding sourceBinding = new SourceBinding(configRef2, configPolicy, dateInputFormat, localizedLabels, q, q2, q3);
                composer.updateRememberedValue(sourceBinding);
                O2 = sourceBinding;
            }
            SourceBinding sourceBinding2 = (SourceBinding) O2;
            // Upper-cased with Locale.ROOT so the result, e.g. "MM/DD/YYYY", does not depend on
            // locale case rules. The same string feeds both composable lambdas below.
            String upperCase = dateInputFormat.patternWithDelimiters.toUpperCase(Locale.ROOT);
            String stringResource = AppHelpers4.getStringResource(R.string.m3c_date_input_label, composer);
            Modifier e = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), DefaultPadding);
            sourceBinding2.getClass();
            // The flags shift date, unaryFunction and sheet up 3 bits into DateInputContent's l,
            // unaryFunction and sheet slots. The constant 1794054 sets both bits (6) in the
            // modifier, both lambda slots and the constant-0 slot, so DateInputContent does not
            // compare those. colorScheme3's slot comes down 18 bits into slot 0 of the second
            // flags word.
            DateInputContent(e, date, unaryFunction, sheet, ActionParser.rememberLambda(-1819015125, new ComposableContentLambda(stringResource, 4, upperCase), composer), ActionParser.rememberLambda(-564233108, new TextContentComposable(upperCase, 0), composer), sourceBinding2, dateInputFormat, locale, colorScheme3, composer, ((i2 << 3) & 112) | 1794054 | ((i2 << 3) & 896) | ((i2 << 3) & 7168), (i2 >> 18) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the group can be invalidated. The registered
        // lambda is given the same seven arguments and flags i.
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope(new AnimationLambda(date, unaryFunction, sheet, configRef2, localizedLabels, configPolicy, colorScheme3, i, 1));
        }
    }

    /**
     * Draws the field. Its flags i and i2 use the same 3-bit slots as DateInput, with colorScheme3
     * alone in i2.
     */
    public static final void DateInputContent(Modifier modifier, Long l, UnaryFunction unaryFunction, Sheet sheet, ComposableLambda composableLambda, ComposableLambda composableLambda2, SourceBinding sourceBinding, DateInputFormat dateInputFormat, Locale locale, ColorScheme3 colorScheme3, Composer composer, int i, int i2) {
        composer.startRestartGroup(-857008589);
        int changed = (i & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= composer.changed(l) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.changedInstance(unaryFunction) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= composer.changedInstance(sheet) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            changed |= composer.changedInstance(composableLambda) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            changed |= composer.changedInstance(composableLambda2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            // This slot compares the literal 0, not a parameter. DateInput always marks it with
            // both bits set, so the comparison does not run from there.
            changed |= composer.changed(0) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            changed |= composer.changed(sourceBinding) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            changed |= composer.changed(dateInputFormat) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            changed |= composer.changedInstance(locale) ? 536870912 : 268435456;
        }
        int i6 = i2 & 6;
        int changed2 = i6 == 0 ? i2 | (composer.changed(colorScheme3) ? 4 : 2) : i2;
        int i7 = changed;
        // 306783378 is the "same" value of all ten slots in i. Together with colorScheme3 reading
        // "same" in changed2 and a skipping composer, the whole body is skipped.
        if ((306783379 & i7) == 306783378 && (changed2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Holds the current validation error text; empty while the input is valid.
            MutableState mutableState2 = (MutableState) ComposeSupport.rememberSavedValue(new Object[0], null, null, DefaultStates.emptyTextState, composer, 3072, 6);
            Object[] objArr = new Object[0];
            // z5 is true when l's slot reads changed (32). i8 isolates dateInputFormat's slot,
            // where 67108864 means changed.
            boolean z5 = (i7 & 112) == 32;
            int i8 = 234881024 & i7;
            // The initial-text callback is rebuilt when the date, sheet, format or locale changes.
            boolean h = composer.changedInstance(sheet) | z5 | i8 == 67108864 | composer.changedInstance(locale);
            Object O = composer.rememberedValue();
            Object companion = ThemeDefaults2.defaultSpacing;
            if (h || O == companion) {
                O = new DateSelectionCallback(l, sheet, dateInputFormat, locale, 1);
                composer.updateRememberedValue(O);
            }
            MutableState q = ComposeSupport.rememberSavedObjects(objArr, (Thunk) O, composer);
            TextValue value = (TextValue) q.getValue();
            // The change handler is rebuilt when any value it captures changes. Those are the text
            // or error state object, the format, unaryFunction (256), the sheet, the SourceBinding
            // (8388608), the constant-0 slot (1048576) or the locale.
            boolean f = composer.changed(q) | i8 == 67108864 | composer.changed(mutableState2) | (i7 & 896) == 256 | composer.changedInstance(sheet) | (29360128 & i7) == 8388608 | (3670016 & i7) == 1048576 | composer.changedInstance(locale);
            Object O2 = composer.rememberedValue();
            if (f || O2 == companion) {
                O2 = new DateInputChangeHandler(dateInputFormat, mutableState2, unaryFunction, sheet, sourceBinding, locale, q);
                composer.updateRememberedValue(O2);
            }
            UnaryFunction onValueChange = (UnaryFunction) O2;
            // Bottom spacing is only reserved while no error text is shown.
            Modifier modifierAppendGapSpace = UiCalls.padding(modifier, 0.0f, 0.0f, 0.0f, !StringUtils.isBlank((CharSequence) mutableState2.getValue()) ? 0.0f : DefaultSpacing, 7);
            boolean zF = composer.changed(mutableState2);
            Object O3 = composer.rememberedValue();
            // The semantics lambda reads the error state, so it is rebuilt only when that state
            // object changes.
            if (zF || O3 == companion) {
                O3 = new StateSemanticsLambda(mutableState2, 1);
                composer.updateRememberedValue(O3);
            }
            // (changed << 6) & 33030144 moves the two lambda slots 6 bits up into TextField's flag
            // positions. The boolean after the DateLabelLambda argument is true exactly when the
            // error text is non-blank. SeparatorTransformation receives the format so it can place
            // its separator.
            AppHelpers7.TextField(value, onValueChange, SemanticsModifiers.semantics(modifierAppendGapSpace, false, (UnaryFunction) O3), false, false, null, composableLambda, composableLambda2, null, null, null, null, ActionParser.rememberLambda(-591991974, new DateLabelLambda(mutableState2, 2), composer), !StringUtils.isBlank((CharSequence) mutableState2.getValue()), new SeparatorTransformation(dateInputFormat), UiCalls.keyboardOptions(Boolean.FALSE, 3, 7, 113), null, true, 0, 0, null, null, colorScheme3.shapes, composer, (changed << 6) & 33030144, 12779904, 0);
        }
        ScopeUpdateScope scopeStateT = composer.endRestartGroup();
        if (scopeStateT != null) {
            scopeStateT.updateScope(new ContentLambda7(modifier, l, unaryFunction, sheet, composableLambda, composableLambda2, sourceBinding, dateInputFormat, locale, colorScheme3, i, i2));
        }
    }
}
