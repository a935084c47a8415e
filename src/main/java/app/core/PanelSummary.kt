package app.core

/**
 * The GUI panel's summary (its header row, ComposeLambda3 id 10; ChatScreenLambda names it ListState and the panel's
 * list SettingsContent kind 6 holds it as its host): [count] steps shown of [total], their summed duration, and one
 * [ActionStat] per action ([items], the call-stat rows, ComposeLambda3 id 11).
 */
class PanelSummary(
    @JvmField val count: Int?,
    @JvmField val total: Int?,
    @JvmField val durationMs: Long?,
    @JvmField val items: List<ActionStat>,
) {
    companion object {
        /** The summary of the steps [shown] out of [total]: per action its count, failures and average duration. */
        @JvmStatic
        fun of(shown: List<ActionRecord>, total: Int): PanelSummary {
            val durations = shown.mapNotNull { it.durationMs }
            val stats = shown.groupBy { it.action }.map { (action, steps) ->
                val timed = steps.mapNotNull { it.durationMs }
                ActionStat(action, steps.size, steps.count { !it.success }, if (timed.isEmpty()) null else timed.sum() / timed.size)
            }
            return PanelSummary(shown.size, total, if (durations.isEmpty()) null else durations.sum(), stats)
        }
    }
}
