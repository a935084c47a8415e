/*
 * Record holding an elements reference with size and modCount. a copies all three from another
 * record while synchronized on wm1.g. b makes a record for the given Long that shares the same
 * elements, but its size and modCount start again at zero.
 */
package app.chat

import app.chat.E11
import app.chat.e0
import app.chat.wm1

class StateListRecord(l: Long, var elements: e0) : E11(l) {
    var modCount = 0
    var size = 0

    override fun a(e: E11) {
        val lock = wm1.g
        synchronized(lock) {
            val source = e as StateListRecord
            this.elements = source.elements
            this.size = source.size
            this.modCount = source.modCount
        }
    }

    override fun b(l: Long): E11 {
        val listStore = this.elements
        return StateListRecord(l, listStore)
    }
}
