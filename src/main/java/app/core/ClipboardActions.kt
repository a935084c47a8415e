/*
 * Runs one of two clipboard-related actions picked by mode: mode 0 copies the trimmed text of the
 * first primary clip item into input and clears output, while any other mode removes the stored
 * tokens for the client id held in input and sets output to false.
 */
package app.core

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState

class ClipboardActions(
    val context: Context,
    val input: MutableState<Any?>,
    val output: MutableState<Any?>,
    val mode: Int,
) : Thunk {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                val value = clipboard.primaryClip
                    ?.getItemAt(0)
                    ?.text
                    ?.toString()
                    ?.trim()
                // A missing clip, missing text or text that is empty after trimming leaves both
                // states untouched.
                if (!value.isNullOrEmpty()) {
                    input.value = value
                    output.value = null
                }
            }
            else -> {
                // Input must hold a String here; an id that is blank after trimming removes
                // nothing and leaves output as it was.
                val clientId = (input.value as String).trim()
                if (clientId.isNotEmpty()) {
                    McpBridge.VARIANT_7.prefs(context)
                        .edit()
                        .remove("tokens::${clientId}")
                        .apply()
                    output.value = false
                }
            }
        }
        return Unit
    }
}
