package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.TeamBotEntity
import app.core.TeamDialogState as ProjectForm

/**
 * Fields are saved as a positional list (name, mode, members), so save and restore must keep the
 * same order. The member set is stored as a list, and restore keeps only its String entries.
 */
val ProjectFormSaver: Saver<ProjectForm, Any> = Saver(
    save = { form -> listOf(form.name, form.memberMode, form.memberIds.toList()) },
    restore = { saved ->
        val values = saved as List<*>
        ProjectForm(
            values[0] as String,
            values[1] as String,
            (values[2] as List<*>).filterIsInstance<String>().toSet(),
        )
    },
)

@Composable
fun ComposableHostBox(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerLowest)
            .padding(14.dp),
    ) {
        content()
    }
}

@Composable
fun ShowLabel(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
fun BotAvatarStack(bots: List<TeamBotEntity>, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Overlapping avatars of the first five bots
        Row(
            horizontalArrangement = Arrangement.spacedBy((-10).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // At most five avatars are drawn. The negative spacing overlaps them, and each one's
            // padded background leaves a 2dp ring between neighbours.
            bots.take(5).forEach { bot ->
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(11.dp))
                        .background(MaterialTheme.colorScheme.surfaceContainerLowest)
                        .padding(2.dp),
                ) {
                    BotAvatar(
                        bot = bot,
                        size = 30,
                        modifier = Modifier.alpha(1f),
                        shape = RoundedCornerShape(9.dp),
                    )
                }
            }
            // Counts the bots not drawn, e.g. 8 bots shows five avatars and "+3".
            if (bots.size > 5) {
                Text(
                    text = "+${bots.size - 5}",
                    modifier = Modifier.padding(start = 12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // Lists every bot's name, not only the five drawn, and cuts the text to two lines.
        Text(
            text = bots.joinToString("、") { it.name },
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Priority order: leader flag, then the default bot with handle "priviren", then any default, then
 * the first bot. Returns null only for an empty list.
 */
fun pickDefaultBot(bots: List<TeamBotEntity>): TeamBotEntity? {
    return bots.firstOrNull { it.isLeader == 1 }
        ?: bots.firstOrNull { it.isDefault == 1 && it.handle == "priviren" }
        ?: bots.firstOrNull { it.isDefault == 1 }
        ?: bots.firstOrNull()
}
