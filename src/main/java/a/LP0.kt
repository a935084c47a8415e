/*
 * Holds an Int in a chain of Ai1 records whose field c carries the value, and also writes it to a
 * Parcel as a bare Int. Reads go through xi1.t. A write in h compares against the record from
 * xi1.i and acts only on a change: it sets c on the record that xi1.o returns while holding the
 * xi1.c lock, then passes that snapshot to xi1.n.
 */
package a

import android.os.Parcel
import android.os.Parcelable

class LP0(initial: Int) :
    Kk1(),
    Parcelable,
    Ci1,
    NG0,
    zk1 {
    @JvmField
    var b: Ai1

    init {
        val snapshot = xi1.k()
        val record = Ai1(initial, snapshot.g())
        // When the current snapshot is not an Ie0, a second record with 1 as its second argument
        // is chained behind the first.
        if (snapshot !is Ie0) {
            record.b = Ai1(initial, 1)
        }
        b = record
    }

    override fun a(): Lk1 = b

    override fun c(record: Lk1) {
        b = record as Ai1
    }

    override fun d(): Ei1 = ca1.y

    override fun describeContents(): Int = 0

    fun g(): Int = (xi1.t(b, this) as Ai1).c

    override var value: Any?
        get() = g()
        set(v) {
            h((v as Number).toInt())
        }

    fun h(newValue: Int) {
        val current = xi1.i(this.b) as Ai1
        if (current.c != newValue) {
            val record = this.b
            val snapshot: pi1
            synchronized(xi1.c) {
                snapshot = xi1.k()
                (xi1.o(record, this, snapshot, current) as Ai1).c = newValue
            }
            xi1.n(snapshot, this)
        }
    }

    override fun i(base: Lk1, first: Lk1, second: Lk1): Lk1? {
        val firstRecord = first as Ai1
        val secondRecord = second as Ai1
        // If the two candidates hold different values, null is returned; if they agree, the first
        // is kept.
        return if (firstRecord.c != secondRecord.c) null else first
    }

    override fun toString(): String = "MutableIntState(value=${(xi1.i(b) as Ai1).c})@${hashCode()}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(g())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LP0> = x2(8)
    }
}
