package app.core
import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the state off the main thread, publishes it and clears the loading flag.
suspend fun loadState(
    context: Context,
    resultState: MutableState<UiState>,
    loadingState: MutableState<Boolean>,
) {
    val uiState = withContext(Dispatchers.IO, ContextLoadContinuation(context, null)) as UiState
    val modalityTypes = ProviderDetailUi.allModalityTypes
    // The result is published before the loading flag clears, so observers never see loading
    // finished without a state.
    resultState.value = uiState
    loadingState.value = false
}
