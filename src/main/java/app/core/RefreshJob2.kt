/*
 * Coroutine body that expands the Material3 sheet state, suspending until the expand finishes; the
 * given scope is unused.
 */
package app.core
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class RefreshJob2(
    private val state: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        state.expand()
    }
}
