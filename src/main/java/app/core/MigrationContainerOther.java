/*
 * Members of MigrationContainer (app/core/MigrationContainer.java) that wait for classes missing from
 * the sources. MigrationContainer is R8's merge of Room's migration container (a copy of the library
 * class: the real androidx.room one serves Room) with the app's pack trust anchor (verifyPack, in the
 * build). The Room copy's members stay here, bodies unchanged, as nothing in the project calls them:
 * - addMigrations: PositionedAction (Room's Migration, with start and end versions as x and y);
 * - the constructor from a MigrationSource (Room's migrations as a map; no file defines MigrationSource
 *   and nothing constructs MigrationContainer from one).
 */
package app.core;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.TreeMap;

final class MigrationContainerOther {
    public final LinkedHashMap migrations;

    /**
     * Groups actions by x and then by y. A later action with the same (x, y) pair replaces the
     * earlier one and logs a warning. A null array is rejected.
     */
    public final void addMigrations(PositionedAction... positionedActionArr) {
        AppUtilsKt2.checkParameterNotNull(positionedActionArr, "migrations");
        for (PositionedAction positionedAction : positionedActionArr) {
            int i = positionedAction.x;
            LinkedHashMap linkedHashMap = this.migrations;
            // On an access-ordered map this lookup also moves key i to the end of iteration.
            Object existing = linkedHashMap.get(Integer.valueOf(i));
            if (existing == null) {
                existing = new TreeMap();
                linkedHashMap.put(Integer.valueOf(i), existing);
            }
            TreeMap targets = (TreeMap) existing;
            int target = positionedAction.y;
            if (targets.containsKey(Integer.valueOf(target))) {
                Log.w("ROOM", "Overriding migration " + ((TreeMap) existing).get(Integer.valueOf(target)) + " with " + positionedAction);
            }
            targets.put(Integer.valueOf(target), positionedAction);
        }
    }

    public MigrationContainerOther(MigrationSource migrationSource) {
        this.migrations = MapUtils.toLinkedHashMap(migrationSource.entries);
    }
}
