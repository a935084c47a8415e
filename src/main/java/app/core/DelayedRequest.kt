/*
 * Calls ModifierCalls.n, then springs the particle alpha at index value to zero.
 */
package app.core

suspend fun delayedRequest(sec: Long, millis: Long, item: AnimationSequence, value: Int, config: ItemsPhase) {
    ModifierCalls.n(sec, millis)
    val x = item.particleAlphas[value]
    x.animateTo(0f, config.spring)
}
