/*
 * Maps invalidated table ids to this observer's table names and sends Unit on the emitter's
 * channel when any of its tables is among them. tableIds and tableNames are parallel arrays whose
 * equal length the constructor checks.
 */
package app.core;

import java.util.Set;
import kotlin.Unit;

public final class TableObserver {
    public final Set tableNameSet;
    public final int[] tableIds;
    public final String[] tableNames;
    public final AnimationBoundsPair emitter;

    public TableObserver(AnimationBoundsPair emitter, int[] tableIds, String[] tableNames) {
        this.emitter = emitter;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        // Prebuilt set used only for the single-table case: empty when there are no names, else
        // just the first name.
        this.tableNameSet = tableNames.length == 0 ? EmptySetValue.INSTANCE : AppUtils3.singletonSet(tableNames[0]);
        if (tableIds.length != tableNames.length) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final void dispatchInvalidated(Set invalidatedTablesIds) {
        Set invalidated;
        AppUtilsKt2.checkParameterNotNull(invalidatedTablesIds, "invalidatedTablesIds");
        int[] ids = this.tableIds;
        if (ids.length == 0) {
            invalidated = EmptySetValue.INSTANCE;
        } else if (ids.length != 1) {
            NameSetBuilder nameSetBuilder = new NameSetBuilder();
            for (int i = 0; i < ids.length; i++) {
                // Ids are boxed for contains, so the incoming set must hold Integer values; for
                // example ids {3, 5}, names {a, b} and invalidated {5} collect {b}.
                if (invalidatedTablesIds.contains(ids[i])) {
                    nameSetBuilder.add(this.tableNames[i]);
                }
            }
            invalidated = AppUtils3.coalesceEmpty(nameSetBuilder);
        } else if (invalidatedTablesIds.contains(ids[0])) {
            invalidated = this.tableNameSet;
        } else {
            invalidated = EmptySetValue.INSTANCE;
        }
        if (!invalidated.isEmpty()) {
            ((EventChannel) this.emitter.channel).send(Unit.INSTANCE);
        }
    }
}
