/*
 * Imports a skill from the text the user entered, running the import on the IO dispatcher, then
 * either calls the success callback or writes an error message into the dialog's error state.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import com.priviren.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Skill import action: imports a skill from the trimmed input and updates the dialog state. */
internal class SkillImportAction(
    private val repository: EventBus,
    private val onImported: () -> Unit,
    private val context: Context,
    private val inputState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            val url = (inputState.value).trim()
            val imported = withContext(Dispatchers.IO) {
                repository.importSkill(url)
            }
            // A null import result is shown as the localized invalid-input message; a thrown
            // exception shows its own message instead.
            if (imported != null) {
                onImported()
            } else {
                errorState.value = context.getString(R.string.skill_import_error_invalid)
            }
        } catch (e: Exception) {
            errorState.value = "Error: ${e.message}"
        } finally {
            // Runs after success, null result or exception, so loading is always cleared.
            loadingState.value = false
        }
    }
}
