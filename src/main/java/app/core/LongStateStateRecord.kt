/*
 * Snapshot state record for one Long: create copies the value into a record for a new snapshot,
 * and assign copies another record's value.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class LongStateStateRecord(snapshotId: Long, var value: Long) : StateRecord(snapshotId) {

    override fun create(snapshotId: Long): StateRecord {
        return LongStateStateRecord(snapshotId, value)
    }

    override fun assign(value: StateRecord) {
        this.value = (value as LongStateStateRecord).value
    }
}
