package app.core

import android.view.View
import com.priviren.app.R
import kotlinx.coroutines.flow.first

/**
 * Waits until [owner] has shut down, then clears the view's composition-context
 * tag if it still points at [owner].
 */
class ComposeViewCleanup(
    private val owner: ViewModelRef,
    private val view: View,
) {
    suspend fun cleanup() {
        // The finally block also runs on cancellation, so the tag is released even if the wait
        // never completes.
        try {
            owner.state.first { it.isShutDown }
        } finally {
            // 只清自己的：若 tag 已被覆写就不碰它
            if (ComposeViewHelper.getCompositionContext(view) === owner) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
