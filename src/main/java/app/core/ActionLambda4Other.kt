/*
 * Kinds of ActionLambda4 (app/core/ActionLambda4.kt, one function object for several small bodies behind `type`)
 * that no file constructs, moved unchanged. They belong to ActionLambda4.invoke (argument and type are its fields)
 * and move back there once what they read exists:
 * - 1: ScopeHolder.id (this ScopeHolder has no id; MultiLambdaOther kind 20 has the same path over ScopeInfo);
 * - 2: a writable ModelEntry.name, which this ModelEntry lacks;
 * - 5: VideoPreparedListener(videoView, controller) and MediaErrorListener(1, path), constructors that this
 *   version's classes do not have;
 * - 11, 13: ProviderConfig.id and ModelEntry.id, which these classes lack;
 * - 7, 8, 12, 15: ModelEntry2 (entry, overrides, enabled, id), in no file;
 * - 20 (the one-argument constructor's kind): RunState and StateRules.resume, in no file;
 * - 26, 27: TeamTaskEntity's output and summary, columns another version's task table has.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import com.priviren.app.data.db.TeamTaskEntity
import java.io.File

internal fun ActionLambda4.invokeOther(arg: Any?): Any? {
        return when (this.`type`) {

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

            12 -> {
                (arg as ModelEntry2).id == this.argument
            }

            15 -> {
                (arg as ModelEntry2).id == this.argument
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

            11 -> {
                (arg as ProviderConfig).id == this.argument
            }

            13 -> {
                (arg as ModelEntry).id == this.argument
            }

            else -> null
        }
}
