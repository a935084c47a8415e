/*
 * Holds the arguments for one refreshDiffState call and runs it when invoked. The store is the
 * first constructor argument but is passed last.
 */
package app.core

import com.priviren.app.AetherApp

class SyncRunJob(
    private val store: SyncStore,
    private val source: Page,
    private val app: AetherApp,
    private val key: String,
    private val sink: Page,
    private val mapper: Page,
    private val tag: String,
    private val limit: Page,
    private val offset: Page,
    private val retryPolicy: Page,
    private val timeout: Page,
    private val scheduler: Page,
    private val dispatcher: Page,
    private val ticker: Page,
) {
    suspend operator fun invoke() {
        // Argument order must match refreshDiffState's parameters; most of them are Page values,
        // so swapping two would still compile.
        refreshDiffState(
            source, app, key, sink, mapper, tag, limit, offset, retryPolicy, timeout, scheduler, dispatcher, ticker, store,
        )
    }
}
