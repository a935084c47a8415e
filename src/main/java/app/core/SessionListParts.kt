@file:JvmMultifileClass
@file:JvmName("SessionListKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity

/** Title resource of a date section of the session list. */
fun sectionTitle(section: SessionSection): Int = when (section) {
    SessionSection.PINNED -> R.string.sessionlist_section_pinned
    SessionSection.TODAY -> R.string.sessionlist_section_today
    SessionSection.YESTERDAY -> R.string.sessionlist_section_yesterday
    SessionSection.THIS_WEEK -> R.string.sessionlist_section_this_week
    SessionSection.THIS_MONTH -> R.string.sessionlist_section_this_month
    SessionSection.EARLIER -> R.string.sessionlist_section_earlier
}

/** The header line above a date section (or a folder) of the session list. */
@Composable
fun sectionHeader(title: String, modifier: Modifier) {
    Text(
        title,
        modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** sectionHeader with the title of [section]. */
@Composable
fun SectionHeaderFor(section: SessionSection, modifier: Modifier = Modifier) {
    sectionHeader(stringResource(sectionTitle(section)), modifier)
}

/**
 * One session of the list: its title (the placeholder "New Chat" while it has none) and its last
 * message, highlighted when [selected]. The date section's header comes first when the session
 * above it ([previous]) is in another section, or when it is the first one. [trailing] is drawn at
 * the end of the row; [onDelete], when given, adds a delete button.
 */
@Composable
fun SessionItem(
    session: ChatSessionEntity,
    onSelect: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    previous: ChatSessionEntity? = null,
    selected: Boolean = false,
    onDelete: (() -> Unit)? = null,
) {
    val now = System.currentTimeMillis()
    val section = SessionSection.of(session, now)
    if (previous == null || SessionSection.of(previous, now) != section) SectionHeaderFor(section)
    val background = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
    Row(
        Modifier.fillMaxWidth().background(background).clickable(onClick = onSelect).padding(start = 16.dp, end = 8.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                session.title?.takeIf { it.isNotBlank() } ?: "New Chat",
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            session.lastMessage?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        trailing?.invoke()
        if (onDelete != null) {
            IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
        }
    }
}
