package app.core
import kotlinx.coroutines.delay

class BitmapLoadLoopJob(
    private val source: AccountStore,
    private val intervalMillis: Long
) {
    suspend fun run(scope: DelegatingMutableState) {
        // Never returns on its own; a null request or bitmap leaves the last value.
        while (true) {
            val request = source.activeRequest()
            if (request != null) {
                val bitmap = request.loadBitmap()
                if (bitmap != null) {
                    scope.setValue(bitmap)
                }
            }
            AnimationFactory.delay(intervalMillis)
        }
    }
}
