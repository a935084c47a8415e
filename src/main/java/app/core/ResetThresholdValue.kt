package app.core

/** 使用给定的规格将 glowAnim 归零。 */
suspend fun resetThresholdValue(
    controller: AnimationSequence,
    placeholder: ThresholdTarget
) {
    // placeholder is passed as the spec used to reach 0f.
    controller.glowAnim.set(0f, placeholder)
}
