/*
 * Applies the stored width and height to the viewport, then logs the size.
 */
package app.core

class ViewportSettingsApplier(
    private val viewport: AlertBuilder,
    private val width: Int,
    private val height: Int,
) {
    suspend fun invoke() {
        viewport.applyViewport(width, height)
        Logger3.d("BrowserSettings", "viewport applied ${width}x${height}")
    }
}
