package app.core

internal class RefreshJob2(
    private val state: ExpandableState,
) : Function2 {
    /**
     * Expanding the state is the only effect.
     */
    suspend fun run() {
        state.expand()
    }
}
