package app.core

/**
 * Scrolls the pager to the next page when there is one.
 */
class PrefetchNextJob(
    private val pager: PagerController,
) {
    suspend fun run() {
        val nextPage = pager.currentPage + 1
        // On the last page nextPage equals pageCount, so nothing scrolls.
        if (nextPage < pager.pageCount)
            PagerScroll.scrollToPage(pager, nextPage)
    }
}
