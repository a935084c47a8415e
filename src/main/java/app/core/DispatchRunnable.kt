/*
 * Runs one deferred action chosen by the integer kind, casting target to the type that kind
 * expects, so a target of the wrong type throws ClassCastException. The helpers forward a redirect
 * Uri to a loopback HTTP server, limit how long a child process may run, and raise the soft
 * keyboard for a view.
 */
package app.core

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

import android.app.Activity
import android.graphics.Typeface
import android.net.Uri
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.acra.builder.ReportExecutor

class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        // Kinds 0-11, 14, 16, 18-20, 22 and the else branch, which no file in the build constructs, wait in
        // DispatchRunnableOther.kt.
        when (kind) {
            12 -> (target as Uri).forwardToLocalCallback()
            13 -> (target as Process).awaitOrKill()
            15 -> (target as Activity).finish()
            // ACRA shows its toast from its own ReportExecutor thread; this copied lambda has nothing left to do.
            17 -> { target as ReportExecutor }
            21 -> (target as View).showKeyboard()
        }
    }

    private fun Uri.forwardToLocalCallback() {
        var connection: HttpURLConnection? = null
        try {
            val defaultPort = 54545
            // Uri.port is -1 when absent, so -1 falls back to 54545.
            val actualPort = port.let { if (it > 0) it else defaultPort }
            val targetUrl = "http://127.0.0.1:$actualPort${path}${query?.let { "?$it" } ?: ""}"

            Log.d("OAuthRedirect", "Forwarding to local server: $targetUrl")

            connection = URL(targetUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.requestMethod = "GET"

            // Reading responseCode sends the GET. The body is never read, and any failure,
            // including a 5-second timeout, is only logged.
            val responseCode = connection.responseCode
            Log.i("OAuthRedirect", "Local server response: $responseCode")
        } catch (e: Exception) {
            Log.e("OAuthRedirect", "Failed to forward to local server", e)
        }
        finally { connection?.disconnect() }
    }

    private fun Process.awaitOrKill() {
        try {
            // If the process has not exited within 600 ms, or the wait is interrupted, it is
            // killed. Other exceptions are ignored.
            if (!waitFor(600L, TimeUnit.MILLISECONDS)) {
                destroyForcibly()
            }
        } catch (e: InterruptedException) {
            destroyForcibly()
        } catch (e: Exception) {
        }
    }

    private fun View.showKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        val fm = context.getSystemService("input_method") as InputMethodManager
        fm.showSoftInput(this, 0)
    }
}
