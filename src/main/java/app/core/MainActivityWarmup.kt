/*
 * Collects AppState.state with a MainActivityActions collector built from the activity and the
 * value 4.
 */
package app.core

import com.priviren.app.MainActivity
import app.core.MainActivityActions as MainActivityStateCollector

internal class MainActivityWarmup(private val activity: MainActivity) {

    suspend fun run() {
        AppState.state.collect(MainActivityStateCollector(activity, 4))
    }
}
