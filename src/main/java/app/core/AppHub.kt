package app.core

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CancellationSignal
import android.preference.PreferenceManager
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.security.license.LicenseAudit
import com.priviren.app.security.license.LicenseAuditEvent
import com.priviren.app.security.license.LicenseAuditRecord
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock
import org.json.JSONObject
import kotlinx.serialization.json.add
import java.util.TreeSet
import java.net.InetAddress
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Shared implementation behind several small adapters.
 *
 * [kind] selects the role an instance plays; [delegate] holds the object that role works on.
 */
open class AppHub(@JvmField val kind: Int, @JvmField var delegate: Any?) :
    Any() {

    companion object {
        @Volatile
        @JvmField
        var current: AppHub? = null

        @Volatile
        @JvmField
        var active: AppHub? = null

        /** Bradford adaptation matrix. */
        @JvmField
        val bradford = AppHub(
            0,
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
        )

        @JvmField
        val lock = Any()
    }

    fun addExtraData(virtualViewId: Int, info: AccessibilityNodeInfoCompat, extraDataKey: String, arguments: Bundle) {}

    fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? = null

    @Synchronized
    fun clearTurn(sessionId: String, turnId: String) {
        (delegate as HashMap<*, *>).remove(TurnKey(sessionId, turnId))
    }

    fun findFocusedNode(focus: Int): AccessibilityNodeInfoCompat? = null

    /**
     * Kind 17, the URL factory's address check (delegate: the UrlFactory) that the connector HTTP
     * client's DNS (Scaler) runs on each resolved address: the kind of non-public address, or null.
     */
    fun classifyAddress(address: InetAddress): AddressType? = UrlFactory.classifyAddress(address)

    override fun toString(): String {
        return when (kind) {
            0 -> "Bradford"
            26 -> (delegate as TreeSet<*>).toString()
            else -> super.toString()
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    constructor(kind: Int, marker: Boolean) : this(kind, null)
}
