/*
 * Pairs the search text with the focus flag and reports each new pair to the view model. It then
 * refreshes search results once the pairs stay unchanged for 300 ms.
 */
package app.core

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

internal class StateCollector(private val viewModel: SessionListViewModel) {

    @OptIn(FlowPreview::class)
    suspend fun run() {
        // onEach runs before debounce, so onSearchChanged sees every distinct pair right away and
        // only the refresh waits.
        combine(viewModel.searchText, viewModel.isSearchFocused) { query, focused -> query to focused }
            .distinctUntilChanged()
            .onEach { (query, focused) -> viewModel.onSearchChanged(query, focused) }
            .debounce(300L)
            .collect { viewModel.refreshSearchResults() }
    }
}
