/*
 * Stores a viewport size clamped to 200..4096 on each side, so a request of 100x5000 is saved as
 * 200x4096.
 */
package app.core

class ViewportSizeSetter(
    private val settingsRepo: AlertBuilder,
    private val width: Int,
    private val height: Int,
) {
    suspend fun apply() {
        val w = width.coerceIn(200, 4096)
        val h = height.coerceIn(200, 4096)
        settingsRepo.setViewportSize(w, h)
        Logger3.instance.d("BrowserSettings", "viewport set to ${width}x$height (custom)")
    }
}
