package app.core

import android.util.Log

/** Persists the error info through the repository; a failure is only logged. */
suspend fun ChatViewModel.persistErrorInfo(infoKey: String, infoValue: String) {
    // Any Exception is logged and swallowed, so callers never see the failure.
    try {
        chatRepository.updateSessionTitle(infoKey, infoValue)
    } catch (e: Exception) {
        Log.e("ChatViewModel", "persist error_info failed: ${e.message}")
    }
}
