package app.core
import androidx.compose.runtime.MutableState as MutableState2
import kotlinx.coroutines.delay

class AutoHideBannerJob(
    private val bannerVisible: MutableState2<Boolean>,
    private val canShow: MutableState2<Boolean>,
    private val dismissed: MutableState2<Boolean>,
) {
    suspend fun run() {
        // Conditions are checked once, before the 3000 ms delay, not after.
        if (bannerVisible.value && canShow.value && !dismissed.value) {
            delay(3000L)
            bannerVisible.value = false
        }
    }
}
