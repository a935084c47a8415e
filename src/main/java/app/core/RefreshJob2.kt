package app.core
import androidx.compose.material3.SheetState

internal class RefreshJob2(
    private val state: SheetState,
) : Function2 {
    /**
     * Expanding the state is the only effect.
     */
    suspend fun run() {
        state.expand()
    }
}
