/*
 * Hides a banner after three seconds if it is visible, allowed and not dismissed; the three flags
 * are checked only once, before the delay.
 */
package app.core
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutoHideBannerJob(
    private val bannerVisible: MutableState<Boolean>,
    private val canShow: MutableState<Boolean>,
    private val dismissed: MutableState<Boolean>,
) {
    suspend fun run() {
        if (bannerVisible.value && canShow.value && !dismissed.value) {
            delay(3000L)
            bannerVisible.value = false
        }
    }
}
