/*
 * Holds wallet account summaries and model options for the UI. accountSummary shares a flow built
 * from the repository store in the view model scope, starting from an empty list. result wraps a
 * nullable state that resetResult clears. Calls into the app container first check that context is
 * an initialized AetherApp, and return null or an empty list otherwise.
 */
package app.core

import androidx.compose.runtime.MutableState
import android.content.Context
import com.priviren.app.AetherApp
import androidx.lifecycle.ViewModel

class WalletViewModel(val context: Context) : ViewModel() {

    val repository: WalletRepository = WalletRepository(context)

    val accountSummary: SharedFlowAdapter = FeatureFlags.stateIn(
        FeatureFlags.toFlow(AccountSummaryProducer(repository.store, null)),
        ActionParser.viewModelScope(this),
        SharingPolicies.whileSubscribed(2, 5_000L),
        emptyList<Any?>(),
    )

    val resultState: MutableState = ConnectorUi.toMutableState(null)

    val result: SharedFlowAdapter = SharedFlowAdapter(resultState)

    fun resetResult() {
        resultState.value = null
    }

    fun isAppAttached(): Boolean {
        // A context that is not an AetherApp counts as not attached, the same as an uninitialized
        // app.
        val app = context as? AetherApp
        return app != null && app.initialized
    }

    /**
     * This is an unchecked cast that throws if context is not an AetherApp, so callers gate it
     * with isAppAttached.
     */
    fun requireApp(): AetherApp = context as AetherApp

    fun currentWallet(): SettingsStore? {
        return if (isAppAttached()) requireApp().container.providerRepository else null
    }

    fun buildItems(): List<ModelOption> {
        if (!isAppAttached()) return emptyList()
        return requireApp().container.providerRepository.models().mapNotNull { configured ->
            val provider = requireApp().container.providerRepository.provider(configured.providerId) ?: return@mapNotNull null
            ModelOption(
                configured.entryId,
                configured.model.id,
                configured.spec().name,
                provider.label.ifEmpty { configured.spec().label },
            )
        }
    }
}
