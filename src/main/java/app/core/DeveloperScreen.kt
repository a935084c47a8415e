package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.TeamBotEntity

/**
 * The developer route's screen (RouteContentLambda kind 0, the settings root's Developer row). The first commit holds
 * its body, ConnectorsScreenLambda case 0: the built-in gateway entries of ConnectorCatalog.DEFAULT by group, each
 * row's connect through AuthStateCollector case 0, and an opened connector's page. The screen around it is in no
 * file, so this one holds the body's states under the page's title: the connect's failure, the gateway sign-in
 * (GatewaySession), the entry being connected, the stored connectors and their reload count, the opened connector's
 * id, the credential dialog's fields (no built-in entry needs one, so no dialog is drawn) and the bots a connector's
 * page lists. Back closes an opened connector first.
 */
@Composable
fun DeveloperScreen(onBack: Function0<*>, onSignIn: Function0<*>) {
    val app = LocalContext.current.applicationContext as AetherApp
    val repository = app.connectorLoader.value
    val scope = rememberCoroutineScope()
    val failure = remember { mutableStateOf<RegistrationFailure?>(null) }
    val signedIn = remember { mutableStateOf(GatewaySession.signedIn.value) }
    LaunchedEffect(Unit) { GatewaySession.signedIn.collect { signedIn.value = it } }
    val pendingId = remember { mutableStateOf<String?>(null) }
    val connectors = remember { mutableStateOf<List<ConnectorEntity>>(emptyList()) }
    val reloads = remember { mutableIntStateOf(0) }
    LaunchedEffect(reloads.intValue) { connectors.value = repository.dao.selectAll() }
    val openedId = remember { mutableStateOf<String?>(null) }
    val credentialName = remember { mutableStateOf<String?>(null) }
    val credentialEndpoint = remember { mutableStateOf<String?>(null) }
    val credentialType = remember { mutableStateOf<String?>(null) }
    val credentialRoute = remember { mutableStateOf<ConnectorRoute?>(null) }
    val credentialDialog = remember { mutableStateOf(false) }
    val bots = remember { mutableStateOf<List<TeamBotEntity>>(emptyList()) }
    val opened = connectors.value.firstOrNull { it.id == openedId.value }
    LaunchedEffect(opened?.id) { if (opened != null) bots.value = app.container.database.teamBotDao().getAllTeamBots() }
    val signIn = remember(onSignIn) { object : Thunk { override fun invoke(): Any? = onSignIn.invoke() } }
    SettingsWidgets.SettingsScaffold(
        title = opened?.name ?: stringResource(R.string.developer_title),
        onBack = { if (opened != null) openedId.value = null else onBack.invoke() },
    ) {
        ConnectorsScreenLambda(
            opened, repository, signIn, ConnectorCatalog.DEFAULT, failure, signedIn, scope, pendingId, connectors, reloads,
            openedId, credentialName, credentialEndpoint, credentialType, credentialRoute, credentialDialog, bots,
        ).invoke(this, currentComposer, 0)
    }
}

/**
 * A catalog entry's row on the developer page (ListFactory2.providerGroup): name, description and how it connects
 * (its card label, through the gateway). An entry whose endpoint a stored connector has is connected, and its button
 * opens that connector ([onOpen]); else the button connects it ([onConnect], AuthStateCollector case 0: while
 * signed out a gateway entry asks for the sign-in), reading "Sign in" while signed out and "Connecting…" while
 * [pendingId] is the entry's id.
 */
@Composable
fun CatalogEntryRow(
    entry: ConnectorCatalogEntry,
    pendingId: String?,
    connectors: List<*>,
    onConnect: Function1<Any?, *>,
    onOpen: Function1<Any?, *>,
    signedIn: Boolean,
) {
    val connected = connectors.firstOrNull { endpointsMatch((it as ConnectorEntity).endpointUrl, entry.endpoint) }
    val meta = listOfNotNull(
        entry.cardAuthLabelRes?.let { stringResource(it) },
        if (entry.route == ConnectorRoute.GATEWAY) stringResource(R.string.connectors_route_gateway) else null,
    ).joinToString(" · ")
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(entry.name, style = MaterialTheme.typography.bodyLarge)
            Text(stringResource(entry.descriptionRes), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (meta.isNotEmpty()) Text(meta, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
        }
        val pending = pendingId == entry.id
        OutlinedButton(
            onClick = { if (connected != null) onOpen.invoke(connected) else onConnect.invoke(entry) },
            enabled = !pending,
        ) {
            Text(
                stringResource(
                    when {
                        connected != null -> R.string.connectors_catalog_connected
                        pending -> R.string.connectors_catalog_connecting
                        entry.requiresLogin && !signedIn -> R.string.connectors_sign_in_button
                        else -> R.string.connectors_catalog_connect
                    },
                ),
            )
        }
    }
}
