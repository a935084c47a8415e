/*
 * Holds one Int per chain link: withOffset copies it under a new id, and linkTo copies in another
 * record's value.
 */
package app.core

class SnapshotIntStateRecord(
    value: Int,
    id: Long
) : ChainLink(id) {

    @JvmField
    var value: Int = value

    override fun withOffset(id: Long): ChainLink {
        return SnapshotIntStateRecord(value, id)
    }

    override fun linkTo(source: ChainLink) {
        value = (source as SnapshotIntStateRecord).value
    }
}
