/*
 * Record holding one Long value. a copies the value from another record and casts it to
 * LongStateRecord, so any other E11 type throws ClassCastException. b builds a new record for the
 * given Long that carries this value.
 */
package app.chat

import app.chat.E11

class LongStateRecord(l: Long, var value: Long) : E11(l) {
    override fun a(e: E11) {
        value = (e as LongStateRecord).value
    }

    override fun b(l: Long): E11 {
        return LongStateRecord(l, value)
    }
}
