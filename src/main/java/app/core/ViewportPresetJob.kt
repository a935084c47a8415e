/*
 * Saves a width-by-height viewport preset through the builder, then logs the size.
 */
package app.core

suspend fun runViewportPresetJob(
    alertBuilder: AlertBuilder,
    width: Int,
    height: Int,
) {
    alertBuilder.saveViewportPreset(width, height)
    Logger3.d(
        "BrowserSettings",
        "viewport preset ${width}x${height}",
    )
}
