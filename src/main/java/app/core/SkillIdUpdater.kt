/*
 * Scrolls to the skill's key with zero offset.
 */
package app.core

internal suspend fun Callbacks.onPageScrollFinished(skillId: String) {
    scrollToKey(skillId, 0f)
}
