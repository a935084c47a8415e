package com.priviren.app.security

import android.util.Log

/**
 * JNI bridge to the native guard library: the native RASP self-check that folds the JVM mask into
 * its own result, and the guard VM that verifies the signing certificate. [ensureLoaded] loads the
 * library once (through [EncryptedLibLoader]); when it cannot be loaded every caller takes its
 * JVM-only path.
 */
object NativeGuard {
    private const val TAG = "NativeGuard"

    @Volatile
    private var loaded: Boolean? = null

    /** Loads the native library on first call; true when the native methods can be called. */
    @Synchronized
    fun ensureLoaded(): Boolean {
        loaded?.let { return it }
        val ok = try {
            EncryptedLibLoader.INSTANCE.loadSystemLibrary("aetherguard")
            true
        } catch (t: Throwable) {
            Log.w(TAG, "native guard not loaded: " + t.message)
            false
        }
        loaded = ok
        return ok
    }

    /** Native RASP checks; [javaFlags] is the JVM-side mask, the result the combined mask. */
    external fun nativeSelfCheck(javaFlags: Int): Int

    /** True when the guard VM accepts [certSha256] as the signing certificate. */
    external fun nativeVmVerifyCert(certSha256: String): Boolean

    /** Runs the guard VM's self-test; 0 means it passed. */
    external fun nativeVmSelfTest(): Int
}
