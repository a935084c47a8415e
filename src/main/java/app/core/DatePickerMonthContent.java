/*
 * Composable body of a date-picker list whose items are indexed by calendar pages and whose scroll
 * actions are described with earlier-years and later-years strings. It finds the pages of the
 * current month and of the selected date. It then remembers a list state opened a few rows above
 * the selected entry, along with a coroutine scope. From these, the year range, both callbacks and
 * the picker colours, it builds one item callback. That callback goes to TextFieldDecorated,
 * together with a background-filled modifier with appended semantics and centred spacing.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.semantics.SemanticsActions;

import androidx.compose.material3.internal.CalendarModelImpl;

import androidx.compose.foundation.pager.PageInfo;

import androidx.compose.material3.internal.CalendarModel;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.time.LocalDate;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class DatePickerMonthContent extends Lambda implements Function2 {
    public final CalendarModel $calendar;
    public final long $selectedDate;
    public final IntRange $yearRange;
    public final ColorScheme3 $pickerState;
    public final Modifier $modifier;
    public final UnaryFunction $onDaySelected;
    public final ConfigPolicy $onMonthChanged;

    public DatePickerMonthContent(CalendarModel calendarModel, long j, IntRange configRef2, ColorScheme3 colorScheme3, Modifier modifier2, UnaryFunction c, ConfigPolicy c2) {
        super(2);
        this.$calendar = calendarModel;
        this.$selectedDate = j;
        this.$yearRange = configRef2;
        this.$pickerState = colorScheme3;
        this.$modifier = modifier2;
        this.$onDaySelected = c;
        this.$onMonthChanged = c2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Bit 1 set with bit 0 clear means no input changed and nothing is forced, so the whole
        // body is skipped when the composer allows it.
        if ((((Number) p2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CalendarModel calendar = this.$calendar;
            YearMonthInfo currentMonth = calendar.currentMonth();
            // The cast requires the calendar to be a CalendarModelImpl; the page found is the one
            // holding the first day of the current month.
            PageInfo initialPage = ((CalendarModelImpl) calendar).pageForDate(LocalDate.of(currentMonth.year, currentMonth.month, 1));
            PageInfo selectedPage = calendar.pageForMillis(this.$selectedDate);
            // Example for the list start below: with yearRange.start 0, a selected index of 10
            // starts at item 7, and an index of 1 clamps to 0.
            int selectedIndex = selectedPage.index;
            // Start three rows above the selected year, never before the first one
            LazyListState state = ListStates.rememberListState(Math.max(0, selectedIndex - this.$yearRange.start - 3), 2, $composer);
            ColorScheme3 colorScheme3 = this.$pickerState;
            long background = colorScheme3.background;
            Object it$iv$iv = $composer.rememberedValue();
            // An empty slot holds this sentinel, so the coroutine scope is created once, wrapped
            // in a ScopeHolder and reused on later recompositions.
            if (it$iv$iv == ThemeDefaults2.defaultSpacing) {
                CoroutineScope it = CoroutineLauncher.createScope($composer);
                ScopeHolder holder = new ScopeHolder(it);
                $composer.updateRememberedValue(holder);
                it$iv$iv = holder;
            }
            CoroutineScope coroutineScope = ((ScopeHolder) it$iv$iv).scope;
            String previousMonthDescription = AppHelpers4.getStringResource(R.string.m3c_date_picker_scroll_to_earlier_years, $composer);
            String previousMonthDescription2 = AppHelpers4.getStringResource(R.string.m3c_date_picker_scroll_to_later_years, $composer);
            LazyListConfig nextPage = new LazyListConfig(3);
            Modifier b = SemanticsModifiers.appendSemantics(UiCalls.background(this.$modifier, background, CardColors.defaultShape), false, SemanticsActions.DefaultBlock);
            VerticalSpec verticalTop = AlignmentValues.centerVertically;
            Arrangement.HorizontalOrVertical verticalArrangement = AlignmentValues.spacingOf(DatePickerTokens.contentPadding);
            // The non-short-circuit | makes every changed call run, since each call reads or
            // writes its own slot and skipping some would shift the rest.
            boolean changed = $composer.changedInstance(this.$yearRange) | $composer.changed(state) | $composer.changedInstance(coroutineScope) | $composer.changed(previousMonthDescription) | $composer.changed(previousMonthDescription2) | $composer.changed(selectedIndex);
            int initialIndex = initialPage.index;
            boolean changed2 = changed | $composer.changed(initialIndex) | $composer.changed(this.$onDaySelected) | $composer.changed(this.$onMonthChanged) | $composer.changed(colorScheme3);
            Object it$iv$iv$iv = $composer.rememberedValue();
            // The item callback is rebuilt only on first composition or when one of those inputs
            // changed; otherwise the list keeps the same instance.
            if (changed2 || it$iv$iv$iv == ThemeDefaults2.defaultSpacing) {
                it$iv$iv$iv = new DatePickerMonthCallback(this.$yearRange, state, coroutineScope, previousMonthDescription, previousMonthDescription2, selectedIndex, initialIndex, this.$onDaySelected, this.$onMonthChanged, this.$pickerState);
                $composer.updateRememberedValue(it$iv$iv$iv);
            }
            AetherUtil.TextFieldDecorated(nextPage, b, state, null, false, verticalArrangement, verticalTop, null, false, (UnaryFunction) it$iv$iv$iv, $composer, 1769472);
        }
        return Unit.INSTANCE;
    }
}
