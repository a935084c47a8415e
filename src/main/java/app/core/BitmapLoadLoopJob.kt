package app.core
import kotlinx.coroutines.delay
import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation

class BitmapLoadLoopJob(
    private val source: AccountStore,
    private val intervalMillis: Long
) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
    /** The compiled lambda's constructor, as ChatComposables builds it for produceState (the completion is the coroutine's own). */
    constructor(source: AccountStore, intervalMillis: Long, completion: Continuation<*>?) : this(source, intervalMillis)

    /** produceState's producer: its scope is the state the screenshot is written to. */
    override suspend fun invoke(scope: ProduceStateScope<Bitmap?>) = run(scope)

    suspend fun run(scope: ProduceStateScope<Bitmap?>) {
        // Never returns on its own; a null request or bitmap leaves the last value.
        while (true) {
            val request = source.activeRequest()
            if (request != null) {
                val bitmap = request.loadBitmap()
                if (bitmap != null) {
                    scope.value = bitmap
                }
            }
            delay(intervalMillis)
        }
    }
}
