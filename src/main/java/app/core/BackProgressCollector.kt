/*
 * Snaps an animatable to a predictive-back gesture's progress after easing it.
 */
package app.core

import android.os.Build
import android.window.BackEvent
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
internal suspend fun ProgressAnimatable.applyBackProgress(event: BackEvent) {
    snapTo(PredictiveBackEasing.transform(event.progress))
}
