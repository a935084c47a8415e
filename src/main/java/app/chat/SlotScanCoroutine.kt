/*
 * Yields every occupied value of a table kept as groups of eight control bytes in metadata, with
 * the values in a parallel array. After each yield the scan picks up at the following byte. The
 * scan position is saved to fields before yielding and restored at label 1: the group index, the
 * byte position slot, the shifted word and the group's bitCount. The table is read from
 * holder.table once, when the scan starts.
 */
package app.chat
import kotlin.Unit

class SlotScanCoroutine(
    val holder: SlotTableHolder,
    completion: Resumable
) : RestrictedSuspendBlock(2, completion), Invokable2 {
    lateinit var values: Array<Any?>
    lateinit var metadata: LongArray
    var lastIndex = 0
    var index = 0
    var bitCount = 0
    var slot = 0
    var word = 0L
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Resumable): Resumable {
        val block = SlotScanCoroutine(holder, completion)
        block.scope = value
        return block
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as ItemYieldScope, completion as Resumable) as SlotScanCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        var slot = 0
        var bitCount = 0
        var word = 0L
        var index = 0
        var lastIndex = 0
        lateinit var metadata: LongArray
        lateinit var values: Array<Any?>
        lateinit var scope: ItemYieldScope
        found@ do {
            scan@ do {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    slot = this.slot
                    bitCount = this.bitCount
                    word = this.word
                    index = this.index
                    lastIndex = this.lastIndex
                    metadata = this.metadata
                    values = this.values
                    scope = this.scope as ItemYieldScope
                    ResultChecks.throwOnFailure(result)
                    // Continue with the control byte after the slot that was yielded last.
                    do {
                        word = word shr 8
                        if (++slot >= bitCount) {
                            // When a group is used up, the scan moves to the next one, unless this
                            // was the last group or the short group.
                            if (bitCount == 8 && index != lastIndex) {
                                index++
                                break@scan
                            }
                            return Unit.INSTANCE
                        }
                    } while ((0xffL and word) >= 128L)
                    break@found
                }
                ResultChecks.throwOnFailure(result)
                scope = this.scope as ItemYieldScope
                val table = holder.table as SlotTable
                values = table.values
                metadata = table.metadata
                // The final long of metadata is not scanned as a group, so lastIndex is the last
                // group visited. A metadata array of one long gives -1, and the scan yields
                // nothing.
                lastIndex = metadata.size - 2
                if (lastIndex < 0) {
                    return Unit.INSTANCE
                }
                index = 0
            } while (false)
            scanLoop@ while (true) {
                word = metadata[index]
                // Each long holds eight control bytes; a byte below 0x80 marks a full slot.
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    slot = 0
                    // Gives 8 for groups before lastIndex and 7 for the last one. For example,
                    // index 2 with lastIndex 5 gives 8, and index 5 gives 7.
                    bitCount = 8 - ((index - lastIndex).inv() ushr 31)
                    while (slot < bitCount) {
                        if ((0xffL and word) < 128L) {
                            break@scanLoop
                        }
                        word = word shr 8
                        slot++
                    }
                    // A short group can only be the last one, so running off its end finishes the
                    // scan.
                    if (bitCount != 8) {
                        return Unit.INSTANCE
                    }
                }
                if (index == lastIndex) {
                    return Unit.INSTANCE
                }
                index++
            }
        } while (false)
        // A value's position is group * 8 + byte position. For example, group 2, byte 3 reads
        // values[19].
        val item = values[(index shl 3) + slot]
        this.scope = scope
        this.values = values
        this.metadata = metadata
        this.lastIndex = lastIndex
        this.index = index
        this.word = word
        this.bitCount = bitCount
        this.slot = slot
        this.label = 1
        // yieldItem resumes this block at label 1 when the consumer asks for the next item. Until
        // then this call ends with the marker.
        scope.yieldItem(this, item)
        return suspended
    }
}
