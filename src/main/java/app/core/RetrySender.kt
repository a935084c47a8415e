/*
 * Animates sender to code using the spec ActionParser.createSpec builds from 350.
 */
package app.core

class RetrySender(
    private val sender: DismissCallback,
    private val code: Int
) {
    suspend fun run() {
        sender.animateTo(code, ActionParser.createSpec(350))
    }
}
