package app.core

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

import com.priviren.app.data.db.TeamActivityEntity
import com.priviren.app.data.db.TeamTaskEntity

import java.io.File

/** Single-argument action selected by [type]; every variant works with the same string [argument]. */
class ActionLambda4(private val argument: String?, private val `type`: Int) : (Any?) -> Any? {

    /**
     * The single-argument form selects variant 20.
     */
    constructor(argument: String?) : this(argument, 20)

    override fun invoke(arg: Any?): Any? {
        return when (this.`type`) {
            // Variants 0, 3 and the fallback all set only the content description.
            0 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = this.argument!!
                Unit
            }

            // Builds /var/aether/<id>/<argument>; a null argument is concatenated as "null".
            1 -> {
                "/var/aether/" + (arg as ScopeHolder).id + "/" + this.argument
            }

            2 -> {
                val entry = arg as ModelEntry
                val b = this.argument!!
                entry.name = b
                Unit
            }

            3 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = this.argument!!
                Unit
            }

            4 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = this.argument!!
                receiver.role = Role.Image
                Unit
            }

            // Returns a VideoView with media controls anchored to itself; errors are reported with
            // the path.
            5 -> {
                val context = arg as Context
                val videoView = VideoView(context)
                val path = this.argument!!
                val file = File(path)
                // Local files play directly; anything else is treated as a URI.
                videoView.setVideoURI(if (file.exists()) Uri.fromFile(file) else Uri.parse(path))
                val mediaController = MediaController(context)
                mediaController.setAnchorView(videoView)
                videoView.setMediaController(mediaController)
                videoView.setOnPreparedListener(VideoPreparedListener(videoView, mediaController))
                videoView.setOnErrorListener(MediaErrorListener(1, path))
                videoView
            }

            6 -> {
                val entry = arg as Map.Entry<*, *>
                (entry.key.toString() + this.argument) + entry.value
            }

            7 -> {
                val model = arg as ModelEntry2
                // An empty value, or one equal to the entry's own initField, clears the override
                // to null.
                val str2 = if (this.argument!!.length == 0 || this.argument == model.entry.initField) null else this.argument
                model.copy(overrides = model.overrides.copy(initField = str2))
            }

            8 -> {
                (arg as ModelEntry2).enabled == this.argument
            }

            // Variants 9, 10 and 14 are the same equality test; 23 is its negation.
            9 -> {
                (arg as String) == this.argument
            }

            10 -> {
                (arg as String) == this.argument
            }

            11 -> {
                (arg as ProviderConfig).id == this.argument
            }

            12 -> {
                (arg as ModelEntry2).id == this.argument
            }

            13 -> {
                (arg as ModelEntry).id == this.argument
            }

            14 -> {
                (arg as String) == this.argument
            }

            15 -> {
                (arg as ModelEntry2).id == this.argument
            }

            // Variants 16 and 17 both match on the queued request's id.
            16 -> {
                (arg as QueuedRequest).request.id == this.argument
            }

            17 -> {
                (arg as QueuedRequest).request.id == this.argument
            }

            18 -> {
                (this.argument + ":") + (arg as String)
            }

            // Removes the key and, if a rule is active for it, drops the rule and bumps
            // rulesVersion so watchers see the change.
            19 -> {
                var modelPrefs = arg as Map<String?, Any?>
                if (modelPrefs.containsKey(this.argument)) {
                    if (StateRules.activeRules.containsKey(this.argument)) {
                        StateRules.activeRules = StateRules.activeRules - this.argument
                        val mutableStateFlow = StateRules.rulesVersion
                        mutableStateFlow.value = mutableStateFlow.value + 1L
                    }
                    modelPrefs = modelPrefs - this.argument
                }
                modelPrefs
            }

            // Drops PAUSED states for the key and resumes it; an emptied list removes the key, and
            // an absent key leaves the map unchanged.
            20 -> {
                val map2 = arg as Map<String?, Any?>
                val list = map2[this.argument] as List<RunState>?
                if (list != null) {
                    val list2 = ArrayList<RunState>()
                    for (obj2 in list) {
                        if (obj2 != RunState.PAUSED) {
                            list2.add(obj2)
                        }
                    }
                    StateRules.resume(this.argument)
                    if (list2.isEmpty()) map2 - this.argument else map2 + (this.argument to list2)
                } else {
                    map2
                }
            }

            21 -> {
                (arg as String).contains(this.argument!!, ignoreCase = false)
            }

            22 -> {
                // Adds a single lazy-list item showing the argument.
                val text = this.argument
                (arg as LazyListScope).item { ListItemInfo2(text) }
                Unit
            }

            23 -> {
                (arg as String) != this.argument
            }

            24 -> {
                val entity = arg as TeamActivityEntity
                // A null argument matches every actor.
                this.argument == null || entity.actorBotId == this.argument
            }

            // A null or blank filter matches everything; otherwise target or targetKey must
            // contain it, ignoring case.
            25 -> {
                val entity = arg as TeamActivityEntity
                val z = true
                if (this.argument == null || this.argument.isBlank()) {
                    z
                } else {
                    val target = entity.target
                    if (target != null && target.contains(this.argument, ignoreCase = true)) {
                        z
                    } else {
                        val targetKey = entity.targetKey
                        targetKey != null && targetKey.contains(this.argument, ignoreCase = true)
                    }
                }
            }

            // Output keeps only the first 500 characters of the argument.
            26 -> {
                (arg as TeamTaskEntity).copy(output = this.argument!!.take(500))
            }

            // Output is cut to 500 characters, while the summary is computed from the full
            // argument.
            27 -> {
                (arg as TeamTaskEntity).copy(
                    output = this.argument!!.take(500),
                    summary = TeamTaskStatus.summarize(500, this.argument),
                )
            }

            else -> {
                (arg as SemanticsPropertyReceiver).contentDescription = this.argument!!
                Unit
            }
        }
    }
}
