/*
 * Resolves a token entry to a target and fetches a value for it at most once per target key within
 * the shared seen set. It returns null when the target is skipped or the fetch fails.
 */
package app.core

import java.util.LinkedHashSet

suspend fun refreshToken(input: TokenEntry, repository: TeamTaskRunner, seenTokens: LinkedHashSet<Any>, tokenSource: TaskFilter, session: ToolCall): String? {
    val matcher = ToolTargetResolver.emptyMatcherA
    val kind = input.kind
    val value = input.value
    val target = ToolTargetResolver.resolveTarget(kind, value)
    // Unresolved or disabled targets and ones already handled are skipped.
    if ((target == null || !target.enabled) || !seenTokens.add(target.key())) {
        return null
    }
    // The key is already recorded before fetching, so a fetch that throws, or returns a
    // non-string, yields null and is not retried for that key.
    return runCatching {
        tokenSource.fetch(session, input.kind, value) as String?
    }.getOrNull()
}
