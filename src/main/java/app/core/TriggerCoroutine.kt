/*
 * Suspends until the gate finishes awaitOpen.
 */
package app.core

suspend fun triggerCoroutine(gate: ExpandableState) {
    gate.awaitOpen()
}
