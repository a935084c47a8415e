/*
 * Lazily yields the index ranges between successive matches of the source's matcher, starting from
 * the clamped start index. hasNext and next share nextState, so each range is computed once and
 * consumed once. With a positive limit, the limit-th range takes all remaining input.
 */
package app.core

private class RangeIterator(source: SplitSequence) : Iterator<IntRange> {
    private var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
    private var nextRange: IntRange? = null
    private var nextStart = source.startIndex.coerceIn(0, source.input.length)
    private var nextSearchIndex = nextStart
    private var counter = 0
    private val source: SplitSequence = source

    override operator fun hasNext(): Boolean {
        if (nextState == -1) {
            advanceRange()
        }
        return nextState == 1
    }

    override operator fun next(): IntRange {
        if (nextState == -1) {
            advanceRange()
        }
        if (nextState == 0) throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        nextState = -1
        return result
    }

    private fun advanceRange() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextRange = null
        } else {
            if (source.limit > 0) {
                counter++
                if (counter >= source.limit) {
                    nextRange = nextStart..source.input.lastIndex
                    nextSearchIndex = -1
                    nextState = 1
                    return
                }
            }
            // Past the input end, the tail from nextStart becomes the last range. It is empty when
            // nextStart equals the length.
            if (nextSearchIndex > source.input.length) {
                nextRange = nextStart..source.input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = source.matcher(source.input, nextSearchIndex)
                if (match == null) {
                    nextRange = nextStart..source.input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextRange = nextStart..<index
                    nextStart = index + length
                    // After an empty match the search moves one past it, so the same spot is not
                    // matched again. For example, input "a,b" with a comma match at index 1 yields
                    // 0..<1 and continues from 2.
                    nextSearchIndex = nextStart + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }
}
