/*
 * Suspending wrapper that calls ViewportPair.update with the pair and both viewport sizes.
 */
package app.core

public class PairUpdater(
    private val first: ViewportSize,
    private val second: ViewportSize,
    private val pair: ViewportPair,
) {
    public suspend fun run() {
        ViewportPair.update(pair, first, second)
    }
}
