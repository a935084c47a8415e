package app.core
import androidx.compose.material3.SheetState as ExpandableState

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
