package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.priviren.app.data.db.TeamArtifactVersionEntity
import java.util.Locale

/** [bytes] in B, KB or MB, one decimal past B (the card's counts and file rows). */
fun formatByteSize(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
    else -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
}

/** The version's state where it is not a plain applied one (its status, its content's state), as stored. */
@Composable
fun ArtifactBadges(version: TeamArtifactVersionEntity) {
    val badges = listOfNotNull(version.status.takeIf { it != "applied" && it != "interrupted" }, version.contentState.takeIf { it != "ok" })
    if (badges.isEmpty()) return
    Row(Modifier.padding(top = 4.dp)) {
        for (badge in badges) {
            Text(badge, Modifier.padding(end = 8.dp), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelSmall)
        }
    }
}
