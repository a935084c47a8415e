package app.core

/** Wraps [block] in a suspend lambda that runs it once and hands back its result. */
fun blockInvoker(block: suspend () -> Any?): suspend () -> Any? = {
    block()
}
