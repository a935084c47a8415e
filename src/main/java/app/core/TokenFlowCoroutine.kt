/*
 * Imports a skill from the URL string held in tokenFlow, reporting progress through an updater
 * bound to statusFlow and onDone.
 */
package app.core

import androidx.compose.runtime.MutableState

import android.content.Context

suspend fun tokenFlowCoroutine(context: Context, prefs: EventBus, tokenFlow: MutableState<Any?>, statusFlow: MutableState<Any?>, onDone: MutableState<Any?>) {
    // The cast throws if the state holds null or a non-String value.
    val value = tokenFlow.value as String
    SkillUiUtils.importSkillFromUrl(context, value, prefs, PairStateUpdater(0, statusFlow, onDone))
}
