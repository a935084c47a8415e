package app.core

import com.priviren.app.data.db.ChatSessionEntity
import java.util.Calendar

/**
 * The date sections of the session list, in the order the list shows them; the header titles are
 * picked by ordinal (sessionlist_section_pinned ... sessionlist_section_earlier).
 */
enum class SessionSection {
    PINNED, TODAY, YESTERDAY, THIS_WEEK, THIS_MONTH, EARLIER;

    companion object {
        /** Pinned sessions first; the others by the calendar day of their last update. */
        fun of(session: ChatSessionEntity, now: Long = System.currentTimeMillis()): SessionSection {
            if (session.pinnedAt != null) return PINNED
            val today = Calendar.getInstance().apply {
                timeInMillis = now
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val updated = session.updatedAt
            val startOfToday = today.timeInMillis
            val startOfYesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
            val startOfWeek = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }.timeInMillis
            val startOfMonth = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
            return when {
                updated >= startOfToday -> TODAY
                updated >= startOfYesterday -> YESTERDAY
                updated >= startOfWeek -> THIS_WEEK
                updated >= startOfMonth -> THIS_MONTH
                else -> EARLIER
            }
        }
    }
}
