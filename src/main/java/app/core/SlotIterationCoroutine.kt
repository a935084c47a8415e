/*
 * Walks the control words of a slot table and emits the value of each slot whose control byte has
 * its top bit clear. Each 64-bit word covers 8 slots, so the index is word index times 8 plus the
 * byte position.
 */
package app.core

/** Emits every occupied slot of the source's storage, scanning one control word (8 slots) at a time. */
suspend fun YieldScope.iterateSlots(source: SlotCollection) {
    val storage = source.storage
    val entries = storage.values
    val ctrl = storage.controlWords
    var i = 0
    // Fewer than two control words means nothing is emitted.
    val lastBase = ctrl.size - 2
    if (lastBase < 0) return
    while (true) {
        var word = ctrl[i]
        val high = -9187201950435737472L // 0x8080808080808080
        val isNotEmpty = ((word.inv() shl 7) and word and high) != high
        if (isNotEmpty) {
            // Gives 8 for every word before lastBase and 7 for lastBase, where (0).inv() ushr 31
            // is 1.
            val lowBitCount = 8 - (((i - lastBase).inv() ushr 31))
            for (bit in 0 until lowBitCount) {
                if ((word and 255L) < 128L) {
                    val idx = (i shl 3) + bit
                    val entry = entries[idx]
                    emit(entry)
                }
                word = word shr 8
            }
            if (lowBitCount != 8) return
        }
        if (i == lastBase) return
        i++
    }
}
