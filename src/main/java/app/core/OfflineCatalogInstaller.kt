/*
 * Installs one extension from the remote catalog after a chain of checks. The checks are a fresh
 * offline snapshot with offline entitlements, a non-blank token, a fetched and parsed catalog
 * holding the extension, and a resolved category whose entitlement is in the offline set. Between
 * stages it writes progress statuses, with busyId set, to the controller's shared state. Any
 * failed check ends the run with an OperationFailed status. The final status comes from the
 * install result.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineCatalogInstaller(
    private val controller: ExtensionsController,
    private val extensionId: String,
) {
    /**
     * Every early exit goes through here, so a failed run always leaves busyId null and the
     * extension is no longer marked busy.
     */
    private fun showMessage(message: String) {
        val state = controller.state
        state.value = state.value.copy(status = OperationFailed(message), busyId = null)
    }

    suspend operator fun invoke() {
        val client = controller.client
        val context = controller.context
        val state = controller.state
        val snapshot = loadOfflineSnapshot(context)
        if (snapshot == null) {
            showMessage("\u79bb\u7ebf\u5feb\u7167\u5df2\u8fc7\u671f\uff08\u9700 7 \u5929\u5185\u7684\u5df2\u7b7e\u540d\u5feb\u7167\uff09")
            return
        }
        // A stale snapshot or an empty offline entitlement set ends the run with the same message
        // as a missing snapshot.
        if (snapshot.freshness != SnapshotFreshness.FRESH || offlineEntitlements(context).isEmpty()) {
            showMessage("\u79bb\u7ebf\u5feb\u7167\u5df2\u8fc7\u671f\uff08\u9700 7 \u5929\u5185\u7684\u5df2\u7b7e\u540d\u5feb\u7167\uff09")
            return
        }
        // The token is read on the IO dispatcher, and a null or blank token stops the run before
        // any network call.
        val token = withContext(Dispatchers.IO) { controller.readAuthToken() }
        if (token == null || token.isBlank()) {
            showMessage("\u8bf7\u5148\u767b\u5f55")
            return
        }
        state.value = state.value.copy(
            status = OperationProgress("\u8bfb\u53d6\u6269\u5c55\u76ee\u5f55\u2026"),
            busyId = extensionId,
        )
        val json = client.fetchText("/index.json", null)
        if (json == null) {
            showMessage("\u65e0\u6cd5\u83b7\u53d6\u6269\u5c55\u76ee\u5f55")
            return
        }
        val catalog = parseCatalog(json)
        if (catalog == null) {
            showMessage("\u76ee\u5f55\u89e3\u6790\u5931\u8d25")
            return
        }
        // Newest catalog entry for this extension
        val entry = catalog.filter { it.id == extensionId }.maxByOrNull { it.versionCode }
        // Null when no catalog entry has this id; with duplicates, maxByOrNull keeps the highest
        // versionCode, for example 3 over 2.
        if (entry == null) {
            showMessage("\u76ee\u5f55\u4e2d\u6ca1\u6709\u8be5\u6269\u5c55")
            return
        }
        state.value = state.value.copy(
            status = OperationProgress("\u786e\u8ba4\u54c1\u7c7b\u2026"),
            busyId = entry.id,
        )
        val category = when (val result = controller.resolveCategory(entry)) {
            is CategoryResolved -> result.category
            is CategoryFailed -> {
                showMessage("\u65e0\u6cd5\u786e\u8ba4\u54c1\u7c7b\uff1a" + result.reason)
                return
            }
        }
        // The resolved category must map to an entitlement in categoryEntitlements, and that
        // entitlement must also be in the offline set.
        val entitlement = categoryEntitlements[category]
        if (entitlement == null) {
            showMessage("\u672a\u77e5\u54c1\u7c7b\uff08" + category + "\uff09")
            return
        }
        if (!offlineEntitlements(context).contains(entitlement)) {
            showMessage("\u9700\u8981\u4f1a\u5458\u6743\u76ca\uff08" + entitlement + "\uff09")
            return
        }
        state.value = state.value.copy(
            status = OperationProgress("\u4e0b\u8f7d v" + entry.version + "\u2026"),
            busyId = entry.id,
        )
        // The download uses the resolved category, the entry id and version, and the token; a null
        // result ends the run with a failure status.
        val bytes = client.downloadPackage(category, entry.id, entry.version, token)
        if (bytes == null) {
            showMessage("\u4e0b\u8f7d\u88ab\u62d2\u7edd\uff08\u53ef\u80fd\u9700\u8981\u4f1a\u5458\u6743\u76ca\uff09")
            return
        }
        state.value = state.value.copy(
            status = OperationProgress("\u9a8c\u7b7e\u5e76\u5b89\u88c5\u2026"),
            busyId = entry.id,
        )
        val installResult = withContext(Dispatchers.IO) { controller.installPackage(category, bytes, entry) }
        val status = when (installResult) {
            is InstallSucceeded -> OperationDone(entry.id, entry.version)
            is InstallRejected -> {
                val detail = installResult.detail
                // A blank detail adds no suffix; otherwise the detail goes after the reason,
                // between the bracket characters.
                val suffix = if (detail.isBlank()) "" else "\uff08" + detail + "\uff09"
                OperationFailed("\u9a8c\u7b7e/\u5b89\u88c5\u88ab\u62d2\uff1a" + installResult.reason + suffix)
            }
        }
        // Success and rejection both clear busyId here, which ends the operation.
        state.value = state.value.copy(status = status, busyId = null)
    }
}
