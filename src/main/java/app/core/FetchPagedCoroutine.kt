/*
 * Animates a scroll to the given page and page size, using a ScrollHandle over the scope and the
 * source state's current animationSpec.
 */
package app.core

internal class FetchPagedCoroutine(
    private val source: LayoutOwner,
    private val page: Int,
    private val pageSize: Int,
): suspend (ScopeReceiver) -> Unit {
    override suspend fun invoke(scope: ScopeReceiver) {
        val layout = ScrollHandle(scope, source, 0)
        val data = source.state.value
        val animationSpec = data.animationSpec
        AnimationSupport.animateScroll(layout, page, pageSize, 100, animationSpec)
    }
}
