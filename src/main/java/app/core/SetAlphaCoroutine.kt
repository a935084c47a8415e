package app.core

/** Coroutine: animates alpha to 1 when expanded, else to 0.8. */
internal class SetAlphaCoroutine(
  @JvmField val `view`: DismissCallback,
  @JvmField val `expanded`: Boolean,
  @JvmField val `animator`: AlphaAnimator,
) {
  suspend fun run() {
    // When not expanded, the view stays 80% opaque instead of hidden.
    val target = if (expanded) 1.0f else 0.8f
    view.animateAlpha(target, animator)
  }
}
