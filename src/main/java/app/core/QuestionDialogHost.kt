@file:JvmName("QuestionDialogHostKt")

package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.priviren.app.R
import kotlinx.coroutines.delay

/**
 * The app-wide dialog of the ask-user question queue (AppUtils3.defaultRuleList, whose restart scope is
 * IntArgLambda): the gate's active request is shown one page per question (QuestionDialogContent), with
 * the time it has left; Next turns the page and, on the last page, Submit hands the answers to the
 * waiting agent (DeferredAction3 mode 0); Cancel closes the request without an answer (QuestionGate.cancel,
 * as DispatchTask's task 9 does).
 */
@Composable
fun QuestionDialogHost(gate: QuestionGate) {
    val active by gate.activeRequestFlow.collectAsState()
    val request = active ?: return
    key(request.id) {
        val chosen = remember { mutableStateMapOf<Any, Any>() }
        val texts = remember { mutableStateMapOf<Any, Any>() }
        val custom = remember { mutableStateMapOf<Any, Any>() }
        val page = remember { mutableIntStateOf(0) }
        // A request asked with no timeout never expires (QuestionGate.ask gives it Long.MAX_VALUE).
        val timed = request.expiresAtMillis != Long.MAX_VALUE
        val timeLeft = remember { mutableLongStateOf(request.expiresAtMillis - System.currentTimeMillis()) }
        if (timed) {
            LaunchedEffect(Unit) {
                while (timeLeft.longValue > 0) {
                    delay(1000)
                    timeLeft.longValue = (request.expiresAtMillis - System.currentTimeMillis()).coerceAtLeast(0)
                }
            }
        }
        val span = (request.expiresAtMillis - request.timestampMillis).coerceAtLeast(1)
        val fraction = if (timed) (timeLeft.longValue.toFloat() / span).coerceIn(0f, 1f) else 1f
        val pageCount = request.questions.size
        val last = page.intValue >= pageCount - 1
        AlertDialog(
            onDismissRequest = { QuestionGate.cancel(request.id) },
            title = { Text(stringResource(if (pageCount > 1) R.string.question_dialog_title_multi else R.string.question_dialog_title_default)) },
            text = { QuestionDialogContent(request, chosen, texts, page, custom, timed, fraction, pageCount, timeLeft).invoke(currentComposer, 0) },
            confirmButton = {
                val next = DeferredAction3(last, gate, request, chosen, texts, custom, page)
                TextButton(onClick = { next.invoke() }) {
                    Text(stringResource(if (last) R.string.question_dialog_submit else R.string.question_dialog_next))
                }
            },
            dismissButton = {
                TextButton(onClick = { QuestionGate.cancel(request.id) }) { Text(stringResource(R.string.question_dialog_cancel)) }
            },
        )
    }
}
