/*
 * Members of TeamBotMapper (R8-merged: Java callers name it TeamUtils), moved unchanged from TeamBotMapperOtherParts.kt:
 * resolveUiContext and uiBoundsForActivity are a copy of androidx.window's WindowMetricsCalculatorCompat (the UiContext
 * walk and the activity bounds) under R8's names: UiBoundsCalculator is WindowMetricsCalculator, UiContextBounds
 * androidx.window.layout.WindowMetrics, WindowBounds androidx.window.core.Bounds, WindowBoundsProvider its BoundsHelper,
 * FontScaleProvider its DensityCompatHelper. Nothing in the sources calls them, and the real androidx.window (on the class
 * path) serves what they stand for, so this file stays out of the build under "copy of a library class".
 */
package app.core

// Members of TeamBotMapperOtherParts (class TeamBotMapperOtherParts : UiBoundsCalculator).

    override fun resolveUiContext(
        context: android.content.Context,
        fontScaleProvider: FontScaleProvider,
    ): UiContextBounds {
        // Walks down ContextWrapper layers until it reaches an Activity or an InputMethodService.
        // A null baseContext, or a context that is not a wrapper, ends the walk with
        // IllegalArgumentException.
        var base: android.content.Context? = context
        while (true) {
            when {
                base is android.app.Activity -> return uiBoundsForActivity(base, fontScaleProvider)
                base is android.inputmethodservice.InputMethodService ->
                    return UiContextBounds(
                        run {
                            // For an input method, the bounds are the full real display size
                            // starting at (0, 0), fetched through the original context.
                            val wm = context.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager
                            val display = wm.defaultDisplay
                            val size = android.graphics.Point()
                            @Suppress("DEPRECATION")
                            display.getRealSize(size)
                            android.graphics.Rect(0, 0, size.x, size.y)
                        },
                        fontScaleProvider.getFontScale(context),
                    )
                base is android.content.ContextWrapper ->
                    base = base.baseContext ?: throw IllegalArgumentException("$context is not a UiContext")
                else -> throw IllegalArgumentException("Context $context is not a UiContext")
            }
        }
    }

    override fun uiBoundsForActivity(
        activity: android.app.Activity,
        fontScaleProvider: FontScaleProvider,
    ): UiContextBounds {
        val bounds = WindowBoundsProvider.DEFAULT.getBounds2(activity)
        return UiContextBounds(
            WindowBounds(bounds),
            fontScaleProvider.getFontScale(activity),
        )
    }
