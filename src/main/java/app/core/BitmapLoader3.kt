/*
 * Picks the block's imageFilePath or else the fallback key and writes the Bitmap computed for it
 * on the io dispatcher into the given state.
 */
package app.core

import android.graphics.Bitmap

internal class BitmapLoader3(private val source: AssistantBlock, private val fallbackKey: String?) {
    suspend operator fun invoke(into: DelegatingMutableState<Bitmap?>) {
        val key = source.imageFilePath ?: fallbackKey
        val bitmap: Bitmap? = if (key != null) {
            CoroutineLauncher.runOn(DispatcherHolder2.io, StringSuspendLambda(key, null))
        } else {
            // With neither key, nothing is dispatched and the state is set to null.
            null
        }
        into.setValue(bitmap)
    }
}
