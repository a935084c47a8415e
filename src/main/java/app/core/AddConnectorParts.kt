package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URI

/** A catalog entry's setting that AddConnectorDialog hands its confirm button: the entry's auth mode. */
class ConnectorPreset(@JvmField val authMode: AuthMode) {
    companion object {
        /**
         * The server's answer as a preset: an endpoint that answers an initialize without credential with a 401
         * naming its resource metadata (OAuthDiscovery's challenge) signs in with OAuth; any other answer gives none.
         */
        suspend fun fromServer(repository: ConnectorRepository, url: String): ConnectorPreset? = withContext(Dispatchers.IO) {
            runCatching { repository.oauthDiscovery.fetchResourceMetadataUrl(url) }.getOrNull()?.let { ConnectorPreset(AuthMode.OAUTH) }
        }
    }
}

/** AddConnectorDialog's title. */
@Composable
fun AddConnectorTitle() {
    Text(stringResource(R.string.connectors_add_choice_title))
}

/** AddConnectorDialog's cancel, off while a save runs. */
@Composable
fun AddConnectorDismissButton(onDismiss: () -> Unit, saving: MutableState<Boolean>) {
    TextButton(onClick = onDismiss, enabled = !saving.value) { Text(stringResource(R.string.connectors_cancel)) }
}

/** AddConnectorDialog's fields: name, endpoint and access token, and the dialog's error. */
@Composable
fun AddConnectorForm(
    name: MutableState<String?>,
    endpoint: MutableState<String?>,
    route: MutableState<String?>,
    token: MutableState<String>,
    error: MutableState<String?>,
) {
    Column {
        OutlinedTextField(name.value.orEmpty(), { name.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.mcp_form_name)) }, singleLine = true)
        OutlinedTextField(endpoint.value.orEmpty(), { endpoint.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.mcp_form_url)) }, singleLine = true)
        OutlinedTextField(token.value, { token.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.connectors_field_token_hint)) }, singleLine = true)
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * AddConnectorDialog's confirm: checks the name and the endpoint (an absolute http(s) url), then registers the
 * connector through ConnectorRepository.createConnector (a user connector; the preset's mode, else bearer with the
 * token, else OAuth where the server's answer asks for it ([ConnectorPreset.fromServer]), else none; the route's key,
 * direct by default) and hands the result to [onAdded]; a refusal shows its connectors_error_* message.
 */
@Composable
fun AddConnectorConfirmButton(
    repository: ConnectorRepository,
    preset: ConnectorPreset?,
    scope: CoroutineScope,
    onAdded: (Any?) -> Unit,
    saving: MutableState<Boolean>,
    name: MutableState<String?>,
    endpoint: MutableState<String?>,
    error: MutableState<String?>,
    route: MutableState<String?>,
    token: MutableState<String>,
) {
    val context = LocalContext.current
    TextButton(enabled = !saving.value, onClick = {
        val url = endpoint.value.orEmpty().trim()
        val scheme = runCatching { URI(url).scheme?.lowercase() }.getOrNull()
        error.value = when {
            name.value.isNullOrBlank() -> context.getString(R.string.connectors_error_name_required)
            url.isEmpty() -> context.getString(R.string.connectors_error_endpoint_required)
            scheme != "http" && scheme != "https" -> context.getString(R.string.connectors_error_invalid_url)
            else -> null
        }
        if (error.value == null) {
            saving.value = true
            val secret = token.value.trim()
            val routeKey = ConnectorRoute.entries.firstOrNull { it.key == route.value } ?: ConnectorRoute.DIRECT
            scope.launch {
                val authMode = (preset ?: if (secret.isEmpty()) ConnectorPreset.fromServer(repository, url) else null)?.authMode
                    ?: if (secret.isEmpty()) AuthMode.NONE else AuthMode.BEARER
                val result = repository.createConnector(name.value.orEmpty(), url, secret, authMode, routeKey, ConnectorOrigin.USER)
                saving.value = false
                if (result is RegistrationFailure) {
                    error.value = context.getString(
                        when (result.reason) {
                            DuplicateName -> R.string.connectors_error_duplicate_name
                            InvalidName -> R.string.connectors_error_name_required
                            CredentialStoreFailed -> R.string.connectors_error_credential_save
                            else -> R.string.connectors_error_internal
                        },
                    )
                } else {
                    onAdded(result)
                }
            }
        }
    }) { Text(stringResource(R.string.connectors_add_confirm)) }
}
