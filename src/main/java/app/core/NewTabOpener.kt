/*
 * Opens a tab unless three are already open, selects it, awaits its manager when a blank page is
 * still pending, refreshes the tab list and reports the new id.
 */
package app.core

class NewTabOpener(
    private val tabManager: AlertBuilder,
    private val url: String?,
) {
    suspend fun open(): BrowserActionResult {
        val tabs = tabManager.openTabs.value.toMutableList()
        // For example, two open tabs pass this check, while three fail it.
        if (tabs.size >= 3) {
            return BrowserActionResult(text = "Error: Maximum 3 tabs reached", success = false)
        }
        val newTab = tabManager.createTab(url = url, tabs = tabs)
            ?: return BrowserActionResult(text = "Error: Failed to create new tab", success = false)
        val createdId = newTab.id
        tabManager.selectedTab.value = createdId

        // Wait until the new tab is ready before first use
        if (newTab.needsInitialBlankPage) {
            // The flag is cleared before the await, so a later check on this tab skips the wait.
            newTab.needsInitialBlankPage = false
            newTab.manager.await()
        }

        tabManager.refreshTabs()

        val urlInfo = if (url != null) " at $url" else ""
        return BrowserActionResult(
            text = "Opened new tab $createdId$urlInfo. Use tab_id: $createdId to target this tab.",
            tabId = createdId,
        )
    }
}
