/*
 * Iterates a trie depth-first, with one cursor per level held in a shared array. The constructor
 * primes level 0 from the root and calls advance, so hasNext is right before the first next. From
 * then on, advance stays on the current level, descends through child nodes, or climbs back when a
 * level is spent. It clears hasNextFlag once level 0 is exhausted.
 */
package app.core

import java.util.NoSuchElementException
import kotlinx.coroutines.flow.buffer

internal abstract class PersistentMapBaseIterator : Iterator<Any?> {

    val nodes: Array<TrieCursor>
    var currentIndex = 0
    var hasNextFlag = true

    final override fun hasNext(): Boolean = hasNextFlag

    override fun next(): Any? {
        if (!hasNextFlag) throw NoSuchElementException()
        val next = nodes[currentIndex].next()
        advance()
        return next
    }

    fun advance(): Unit {
        var b = currentIndex
        val cursor0 = nodes[b]
        if (cursor0.index < cursor0.limit) return
        while (-1 < b) {
            var b1: Int = findNextIndex(b)
            if (b1 == -1) {
                val cursor = nodes[b]
                // The deeper levels came up empty, so skip this child and retry from the next
                // slot.
                if (cursor.index < cursor.buffer.size) {
                    cursor.index++
                    b1 = findNextIndex(b)
                }
            }
            if (b1 != -1) {
                currentIndex = b1
                return
            }
            if (b > 0) {
                nodes[b - 1].index++
            }
            nodes[b].reset(TrieNode.EMPTY.content, 0, 0)
            b--
        }
        hasNextFlag = false
    }

    fun findNextIndex(i: Int): Int {
        val cursor1 = nodes[i]
        if (cursor1.index < cursor1.limit) return i
        if (cursor1.index >= cursor1.buffer.size) return -1
        val next = cursor1.buffer[cursor1.index]
        val child = next as TrieNode
        // at the deepest level the whole buffer of the child holds entries
        if (i == 6) {
            val nextCursor = nodes[i + 1]
            val buffer0 = child.content
            nextCursor.reset(buffer0, buffer0.size, 0)
        } else {
            // Above the deepest level each entry takes two slots, so a bitmap with three set bits
            // gives a limit of 6; slots from the limit onward hold child nodes.
            nodes[i + 1].reset(child.content, Integer.bitCount(child.bitmap) * 2, 0)
        }
        return findNextIndex(i + 1)
    }

    constructor(f: TrieNode, nodes: Array<TrieCursor>) {
        this.nodes = nodes
        nodes[0].reset(
            f.content,
            Integer.bitCount(f.bitmap) * 2,
            0,
        )
        currentIndex = 0
        advance()
    }
}
