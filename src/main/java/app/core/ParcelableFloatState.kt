/*
 * Holds a float in snapshot records: reads resolve the readable record, while writes take the
 * global lock to get a writable record and then send a notification. Concurrent changes merge only
 * when both sides hold the same value. Parceling keeps just the current value, so CREATOR builds a
 * fresh state from it.
 */
package app.core
import androidx.compose.runtime.MutableState

import android.os.Parcel
import android.os.Parcelable

class ParcelableFloatState(
    value: Float,
) : StateObjectBase(), Parcelable, PolicyState<Float>, MutableState<Float>, FloatValueState {

    /**
     * The initial record takes the current snapshot's id.
     */
    private var state: FloatStateRecord = GraphicsState.currentSnapshot().let { snapshot ->
        FloatStateRecord(snapshot.id, value).also {
            // Outside the global snapshot, keep a second record valid for snapshot id 1
            if (snapshot !is GlobalSnapshot) {
                it.withOffset = FloatStateRecord(1, value)
            }
        }
    }

    override var value: Float
        get() = readValue()
        set(newValue) = updateValue(newValue)

    fun readValue(): Float = GraphicsState.readable(state, this).value

    override fun firstStateRecord(): ChainLink = state

    override fun prependStateRecord(value: ChainLink) {
        state = value as FloatStateRecord
    }

    override fun policy(): ValueMatcher = TeamBotMapper.REFERENTIAL_POLICY

    fun updateValue(newValue: Float) {
        val stateObject = GraphicsState.firstReadable(state)
        // Equal writes are skipped, so observers get no notification.
        if (stateObject.value != newValue) {
            val current = state
            val snapshot = synchronized(GraphicsState.lock) {
                GraphicsState.currentSnapshot().also {
                    GraphicsState.writable(current, this, it, stateObject).value = newValue
                }
            }
            // The notification is sent after the lock is released.
            GraphicsState.notifyWrite(snapshot, this)
        }
    }

    override fun mergeRecords(previous: ChainLink, current: ChainLink, applied: ChainLink): ChainLink? {
        // Differing values return null, marking the merge as a conflict.
        if ((current as FloatStateRecord).value == (applied as FloatStateRecord).value) {
            return current
        }
        return null
    }

    override fun toString(): String =
        "MutableFloatState(value=${GraphicsState.firstReadable(state).value})@${hashCode()}"

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Only the value is written; the record chain is not.
        parcel.writeFloat(readValue())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFloatState> =
            ParcelableCreator { ParcelableFloatState(it.readFloat()) }
    }
}
