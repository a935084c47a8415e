/*
 * Passes a reader of the clipboard's current value and a writer that stores that value through the
 * repository's update to a_2.a.
 */
package app.core

import androidx.compose.material3.internal.a_2
import kotlinx.coroutines.flow.update

internal suspend fun runClipboardSync(
    activeSessionRepository: SettingsStateBuilder,
    clipboard: ChatSession,
) {
    a_2.a(
        { clipboard.currentValue },
        { value -> activeSessionRepository.update(clipboard, value) },
    )
}
