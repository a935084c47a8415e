package app.core

public class DefaultSizeAnimator(private val animator: MutableValueFlow) {
    public suspend fun run() {
        val color = ThemeColors.accentColor
        // Builds a spec with 650 and 350 and the current accent color.
        val size = SizeSpec(650, 350, color)
        animator.animateTo(1.0f, size)
    }
}
