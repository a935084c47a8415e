/*
 * Runs a PressHandler through AnimationFactory.runInScope, but only when the owner is enabled and
 * has an indication.
 */
package app.core

class ChatStreamCollector(
    val owner: PressOwner
) {
    suspend operator fun invoke(delegatingDensity: DelegatingDensity, delayMillis: Long) {
        if (owner.enabled) {
            // Copied to a local so the null check also covers the value passed on.
            val indication = owner.indication
            if (indication != null) {
                AnimationFactory.runInScope(
                    PressHandler(
                        delegatingDensity,
                        delayMillis,
                        indication,
                        owner,
                        null
                    )
                )
            }
        }
    }
}
