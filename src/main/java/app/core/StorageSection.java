/*
 * Draws the body of a settings section that lists storage use in three rows, for shell, database
 * and sessions. Each row shows a byte count formatted for the locale through Android's
 * Formatter.formatFileSize. The shell and database counts are read from MutableLongState objects
 * during composition, so changes to them redraw the rows; the sessions count is the long fixed
 * when the object was made. Only the shell row receives the stored Thunk.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageSection implements TripleFunction {
    /**
     * The five-argument constructor sets 1. invoke has only a default branch, so any mode value
     * renders the storage rows.
     */
    public final int mode;
    /**
     * These fields are typed Object. invoke casts them to Context, Thunk and MutableLongState, so
     * any other type throws ClassCastException there.
     */
    public final Object context;
    public final Object selection;
    public final long totalSize;
    public final Object onClick;
    public final Object onDelete;

    /**
     * Parameter names do not match roles: widget fills onClick and holds the shell size, itemCount
     * fills onDelete and holds the database size, and j is the sessions size.
     */
    public StorageSection(Context context, Thunk uiPanel, long j, MutableLongState widget, MutableLongState itemCount) {
        this.mode = 1;
        this.context = context;
        this.selection = uiPanel;
        this.totalSize = j;
        this.onClick = widget;
        this.onDelete = itemCount;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        long j = this.totalSize;
        Object deleteRef = this.onDelete;
        Object selectionRef = this.selection;
        Object contextRef = this.context;
        Object clickRef = this.onClick;
        switch (this.mode) {
            // Mode 0 (the card of selectable speech entries, built by the list constructor, which no file calls)
            // waits in StorageSectionOther.java with that constructor.
            default:
                ColumnScope sectionScope = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                AppUtilsKt2.requireParameterNonNull(sectionScope, "$this$SettingsSection");
                // Renders unless bit 16 is set, bit 1 is clear and the composer is skipping. For
                // example, changed 16 with skipping on takes the skip branch, while 17 always
                // renders because 17 & 17 is 17.
                if ((changed2 & 17) != 16 || !composer2.getSkipping()) {
                    // Each row's color comes from AppUtilsKt2.shiftToHighBits applied to its own
                    // literal.
                    long shellColor = AppUtilsKt2.shiftToHighBits(4287401889L);
                    String shellLabel = AppUiHelpers.getStringRes(R.string.storage_overview_shell, composer2);
                    long shellSize = ((MutableLongState) clickRef).getLongValue();
                    Context ctx = (Context) contextRef;
                    // The text depends on the locale of ctx, which all three rows share.
                    String shellText = Formatter.formatFileSize(ctx, shellSize);
                    AppUtilsKt2.requireNonNullNamed(shellText, "formatFileSize(...)");
                    // Only the shell row is given the Thunk; the other two pass null in that
                    // position. The sessions row also passes false where the first two pass true.
                    SettingsWidgets.StorageRow(shellColor, shellLabel, shellText, (Thunk) selectionRef, true, composer2, 24582, 0);
                    long databaseColor = AppUtilsKt2.shiftToHighBits(4280182517L);
                    String databaseLabel = AppUiHelpers.getStringRes(R.string.storage_overview_database, composer2);
                    String databaseText = Formatter.formatFileSize(ctx, ((MutableLongState) deleteRef).getLongValue());
                    AppUtilsKt2.requireNonNullNamed(databaseText, "formatFileSize(...)");
                    SettingsWidgets.StorageRow(databaseColor, databaseLabel, databaseText, null, true, composer2, 24582, 8);
                    long sessionsColor = AppUtilsKt2.shiftToHighBits(4285695997L);
                    String sessionsLabel = AppUiHelpers.getStringRes(R.string.storage_overview_sessions, composer2);
                    // The sessions size comes from the field captured at construction, so it does
                    // not follow later changes the way the two state-backed values do.
                    String sessionsText = Formatter.formatFileSize(ctx, j);
                    AppUtilsKt2.requireNonNullNamed(sessionsText, "formatFileSize(...)");
                    SettingsWidgets.StorageRow(sessionsColor, sessionsLabel, sessionsText, null, false, composer2, 24582, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
