package app.core

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

// Captures the given area of the session and reports the resulting bounds to the callback.
class ScrollCaptureRequest internal constructor(
    private val source: ScrollCaptureSource,
    private val session: ScrollCaptureSession,
    private val rect: Rect,
    private val callback: Consumer<Rect>,
) {
    suspend fun onScrollCaptureRequest() {
        // The callback gets the bounds returned by the capture, converted back from BoundsRect to
        // Rect.
        callback.accept(source.captureImage(session, BoundsRect(rect.left, rect.top, rect.right, rect.bottom)).toRect())
    }
}
