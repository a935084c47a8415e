/*
 * Sets the loading flag to true, runs the loading work on the IO dispatcher, then sets the flag
 * back to false.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingStateLambda(
    val loading      : ObservableValue,
    val context      : Context,
    val database     : SessionQueries,
    val settings     : ValueSlot,
    val preferences  : ValueSlot,
    val stateHolder  : ObservableValue
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        loading.setValue(true)
        val jl = LoadingWork(context, database, settings, preferences, stateHolder)
        // The reset below runs only after this returns normally; an exception skips it and leaves
        // the flag true.
        withContext(Dispatchers.IO, jl)
        loading.setValue(false)
    }
}
