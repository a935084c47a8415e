/*
 * Suspends on owner.load for the request and returns its result unchanged.
 */
package app.core

import androidx.compose.ui.node.Owner
private suspend fun ReadFlowContinuation(owner: Owner, request: ResourceFontKey): Any? =
    owner.load(request)
