/*
 * Copies kind, payload, primary and secondary from the source onto the target, and calls commit
 * only after all four are assigned.
 */
package app.chat

internal class ConfigCopier(
    private val target: ConfigTarget,
    private val source: ConfigSource,
) {
    suspend fun copy() {
        target.kind = source.kind
        target.payload = source.payload
        target.primary = source.primary
        target.secondary = source.secondary
        target.commit()
    }
}
