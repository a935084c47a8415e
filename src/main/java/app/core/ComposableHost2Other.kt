/*
 * Moved unchanged from app/core/ComposableHost2.kt: BotAvatarStack (the project editor's overlapping member avatars),
 * which waits for BotAvatar (BotAvatarKt.java, out: its coil image request and the restart classes are joined under
 * other names). Nothing in the build calls it; the project editor's content (ProjectEditor.kt) lists the members'
 * names. It moves back once BotAvatarKt compiles. TeamBotPicker, which waited here, is back in ComposableHost2.kt.
 */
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

