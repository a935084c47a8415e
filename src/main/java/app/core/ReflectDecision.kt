package app.core

/** Whether a task-triggered reflection may run now (ProposalUtils.decideReflection). */
sealed interface ReflectDecision

/** The run is skipped: [code] such as "skipped(cooldown)" and a [message] for the user. */
data class SkipDecision(@JvmField val code: String, @JvmField val message: String) : ReflectDecision

/** The run may go ahead. */
object ProceedDecision : ReflectDecision
