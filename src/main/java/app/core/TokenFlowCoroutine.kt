package app.core

import android.content.Context

suspend fun tokenFlowCoroutine(context: Context, prefs: EventBus, tokenFlow: MutableState2, statusFlow: MutableState2, onDone: MutableState2) {
    // Throws ClassCastException if tokenFlow holds a non-String value, including null.
    val value = tokenFlow.value as String
    SkillUiUtils.importSkillFromUrl(context, value, prefs, StateUpdater(0, statusFlow, onDone))
}
