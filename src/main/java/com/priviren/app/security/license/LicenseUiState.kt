/*
 * Wraps a licence state for the UI, turning a failed Result into Error with the exception's
 * message, or its class's simple name when the message is null.
 */
package com.priviren.app.security.license

sealed interface LicenseUiState {
    data class Ok(val state: LicenseState) : LicenseUiState
    data class Error(val message: String) : LicenseUiState

    companion object {
        fun of(state: LicenseState): LicenseUiState = Ok(state)

        fun from(result: Result<LicenseState>): LicenseUiState =
            result.fold(
                onSuccess = { Ok(it) },
                onFailure = { Error(it.message ?: it.javaClass.simpleName) }
            )
    }
}
