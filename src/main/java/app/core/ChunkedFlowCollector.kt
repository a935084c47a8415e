package app.core

private class ChunkedFlowCollector(
    private val source: HashSetWrapper
) {
    // Walks the metadata words, 8 slots per word, and yields the element of every full slot.
    suspend fun SequenceScope<Any?>.run() {
        val set = source.set
        val elements = set.elements
        val metadata = set.metadata
        // The final metadata word is never scanned. Metadata shorter than two words yields
        // nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return
        for (index in 0..lastIndex) {
            var word = metadata[index]
            // Skip words whose slots are all empty or deleted.
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // This gives 8 slots for every word before lastIndex and 7 for lastIndex. For
                // example, with lastIndex 2, index 0 gives (-2).inv() = 1, then ushr 31 = 0, so 8.
                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // A slot byte below 0x80 (high bit clear) marks a full slot.
                    if ((word and 0xFFL) < 0x80L) {
                        yield(elements[(index shl 3) + slot])
                    }
                    word = word shr 8
                }
                // Only the last word has fewer than 8 slots, so scanning ends there.
                if (slotCount != 8) return
            }
        }
    }
}
