/*
 * Wraps one optional string in a one-value function whose integer code picks the behaviour. The
 * codes cover setting accessibility text on semantics receivers, building strings, testing strings
 * or queued request ids against the argument, filtering team activity entries, dropping a key from
 * a preferences map, and adding a lazy list item. The caller must pass a value of the type the
 * chosen code casts to; otherwise the cast throws ClassCastException.
 */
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
class ActionLambda4(internal val argument: String?, internal val `type`: Int) : (Any?) -> Any? {

    /**
     * Code 20 matches no branch, so instances built this way fall to the else branch and set the
     * content description.
     */
    constructor(argument: String?) : this(argument, 20)

    override fun invoke(arg: Any?): Any? {
        return when (this.`type`) {
            // Codes 0, 3 and the else branch act alike, and each needs a non-null argument or !!
            // throws NullPointerException.
            0 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = this.argument!!
                Unit
            }

            3 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = this.argument!!
                Unit
            }

            // Same description as code 0, but the node is also given the Image role.
            4 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = this.argument!!
                receiver.role = Role.Image
                Unit
            }

            // Joins key, argument and value, so key "a", argument "=" and value 1 give "a=1".
            6 -> {
                val entry = arg as Map.Entry<*, *>
                (entry.key.toString() + this.argument) + entry.value
            }

            // Codes 9, 10 and 14 all test equality, and a null argument never matches because arg
            // is cast to a non-null String.
            9 -> {
                (arg as String) == this.argument
            }

            10 -> {
                (arg as String) == this.argument
            }

            14 -> {
                (arg as String) == this.argument
            }

            // Codes 16 and 17 both match a queued request whose id equals the argument.
            16 -> {
                (arg as QueuedRequest).request.id == this.argument
            }

            17 -> {
                (arg as QueuedRequest).request.id == this.argument
            }

            // Prefixes arg with the argument and a colon, so "x" and "y" give "x:y".
            18 -> {
                (this.argument + ":") + (arg as String)
            }

            // Returns a copy of the map without the argument key. If that key is also an active
            // rule, it is removed there and rulesVersion is bumped by one so collectors see the
            // change. When the key is absent, the map comes back unchanged.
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

            // Case-sensitive substring test.
            21 -> {
                (arg as String).contains(this.argument!!, ignoreCase = false)
            }

            // Adds exactly one item to the list, whose content is ListItemInfo2 with the argument.
            22 -> {
                val text = this.argument
                (arg as LazyListScope).item { ListItemInfo2(text) }
                Unit
            }

            23 -> {
                (arg as String) != this.argument
            }

            // A null argument keeps every entry; otherwise only entries whose actorBotId equals it
            // match.
            24 -> {
                val entity = arg as TeamActivityEntity
                this.argument == null || entity.actorBotId == this.argument
            }

            25 -> {
                val entity = arg as TeamActivityEntity
                val z = true
                // A blank argument also keeps everything. Otherwise target is checked before
                // targetKey, ignoring case, so "deploy" matches a target of "Deploy app".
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

            else -> {
                (arg as SemanticsPropertyReceiver).contentDescription = this.argument!!
                Unit
            }
        }
    }
}
