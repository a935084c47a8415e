/*
 * Builds an integrity report for the running app by combining several independent checks into one
 * bit-flag integer plus readable detail strings. check hashes the installed signing certificate
 * and compares it with the digest in the code. It then asks NativeGuard for a second verdict and a
 * self-test, compares each packaged native library for the device ABI with its on-disk copy, and
 * inspects the class loader's dex paths by reflection. The helpers catch their own exceptions and
 * report a verdict, so check returns a Result instead of throwing from them.
 */
package com.priviren.app.security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Log
import java.io.File
import java.lang.reflect.Field
import java.security.MessageDigest
import java.util.zip.ZipFile

/**
 * Verifies that the process and installed app match the expected distribution.
 *
 * Checks:
 *  - signing-certificate digest vs. the expected digest via PackageManager and the native guard;
 *  - native library bytes vs. the ABI slices embedded in the signed APK;
 *  - dex element paths vs. the signed APK / package data directory.
 *
 * Failures of the native library and dex path checks themselves are treated as passing.
 */
object IntegrityVerifier {
    private const val TAG = "IntegrityVerifier"

    data class Result(
        val flags: Int,
        val signatureOk: Boolean,
        val expectedCert: String,
        val actualCert: String,
        val vmOk: Boolean, // certificate accepted by the native guard VM
        val nativeLibsOk: Boolean,
        val dexPathsOk: Boolean,
        val details: List<String>
    )

    /**
     * Each failure ORs in its own bit, so a certificate mismatch plus a native library mismatch
     * gives 0x100 or 0x200 = 0x300; the 0x100 bit can be raised twice, adding two details entries.
     */
    fun check(context: Context): Result {
        val details = mutableListOf<String>()
        var flags = 0

        val expectedCert = "80def49722fa7b369efd2cbe7a562c2a08132923d2e15e85a5c583f90bd2ed36".trim().lowercase()
        /**
         * When stubDigest is true, signatureOk stays false and neither the mismatch nor the
         * native-guard-unavailable flag is raised, so only 0x2000 reports it.
         */
        val stubDigest = expectedCert.all { it == '0' }
        if (stubDigest) {
            flags = flags or 0x2000 // no usable expected digest
            details += "expected cert digest not baked into build"
        }

        /**
         * A null lookup becomes an empty string, which never satisfies signatureOk and also skips
         * the native VM calls below.
         */
        val actualCert = signingCertSha256(context).orEmpty()
        val signatureOk = !stubDigest && actualCert.isNotEmpty() && actualCert == expectedCert
        if (!stubDigest && !signatureOk) {
            flags = flags or 0x100 // certificate mismatch
            details += "signature mismatch expected=$expectedCert actual=$actualCert"
        }

        var vmOk = false
        /**
         * Exceptions from the native calls count as rejection (false) or a failed self-test (-1)
         * instead of aborting the report.
         */
        if (NativeGuard.ensureLoaded() && actualCert.isNotEmpty()) {
            vmOk = runCatching { NativeGuard.nativeVmVerifyCert(actualCert) }.getOrDefault(false)
            val vmResult = runCatching { NativeGuard.nativeVmSelfTest() }.getOrDefault(-1)
            if (vmResult != 0) {
                flags = flags or 0x1000 // VM self-test failed
                details += "guard VM self-test returned $vmResult"
            }
            if (!stubDigest && !vmOk) {
                flags = flags or 0x100 // certificate mismatch
                details += "native VM rejected signing certificate"
            }
        } else if (!stubDigest) {
            flags = flags or 0x800 // native guard unavailable
            details += "native guard unavailable for VM signature check"
        }

        val nativeCheck = nativeLibsOk(context)
        val nativeLibsOk = nativeCheck.first
        val nativeMessage = nativeCheck.second
        if (!nativeLibsOk) {
            flags = flags or 0x200 // native library mismatch
            details += nativeMessage
        }

        val dexPathsOk = dexPathsOk(context)
        if (!dexPathsOk) {
            details += "unexpected dex element outside signed APK"
            flags = flags or 0x400 // suspicious dex path
        }

        return Result(
            flags = flags,
            signatureOk = signatureOk,
            expectedCert = expectedCert,
            actualCert = actualCert,
            vmOk = vmOk,
            nativeLibsOk = nativeLibsOk,
            dexPathsOk = dexPathsOk,
            details = details
        )
    }

    // ---- certificate (PackageManager + native VM) ----

    fun signingCertSha256(context: Context): String? = runCatching {
        val pm = context.packageManager
        val pkg = context.packageName
        // From Android P, several signers select the current APK signers; otherwise the rotation
        // history is used.
        val certs: Array<Signature>? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES)
            val signingInfo = info.signingInfo
            if (signingInfo == null) {
                null
            } else if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures
        }
        // Only the first certificate is hashed, and any exception during the lookup makes the
        // function return null.
        certs?.firstOrNull()?.let { sha256Hex(it.toByteArray()) }
    }.getOrNull()

    // ---- native library integrity vs signed APK ----

    private fun nativeLibsOk(context: Context): Pair<Boolean, String> = runCatching {
        val info = context.applicationInfo
        val libDir = File(info.nativeLibraryDir)
        val apk = File(info.sourceDir)
        if (!libDir.isDirectory || !apk.isFile) {
            return Pair(true, "") // cannot enumerate — inconclusive, not a hard anti-tamper proof
        }

        // Only entries under lib/<abi>/ are compared, for example lib/arm64-v8a/libfoo.so on a
        // 64-bit ARM device.
        val abi = resolveAbi(context)
        val prefix = "lib/$abi/"
        val mismatches = mutableListOf<String>()
        ZipFile(apk).use { zip ->
            val entries = zip.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val name = entry.name
                if (entry.isDirectory || !name.startsWith(prefix) || !name.endsWith(".so")) continue
                // The disk copy is matched by bare file name; a library absent from
                // nativeLibraryDir is skipped, not counted as a mismatch.
                val lib = File(libDir, name.substringAfterLast('/'))
                if (!lib.isFile) continue
                val apkHash = zip.getInputStream(entry).use { sha256Hex(it.readBytes()) }
                val diskHash = sha256Hex(lib.readBytes())
                if (apkHash != diskHash) {
                    mismatches += "${lib.name} apk=$apkHash disk=$diskHash"
                }
            }
        }
        // An exception while opening or reading the APK becomes a passing result through getOrElse
        // below.
        if (mismatches.isEmpty()) Pair(true, "")
        else Pair(false, mismatches.joinToString("; "))
    }.getOrElse { Pair(true, "") }

    private fun resolveAbi(context: Context): String = runCatching {
        // x86_64 is tested before x86 so it is not taken as x86; a missing or unmatched ABI falls
        // back to arm64-v8a.
        val primary = Build.SUPPORTED_ABIS.firstOrNull() ?: "arm64-v8a"
        when {
            primary.startsWith("arm64") -> "arm64-v8a"
            primary.startsWith("x86_64") -> "x86_64"
            primary.startsWith("x86") -> "x86"
            primary.startsWith("armeabi") -> "armeabi-v7a"
            else -> "arm64-v8a"
        }
    }.getOrDefault("arm64-v8a")

    private fun dexPathsOk(context: Context): Boolean = runCatching {
        // If any reflected field or value is missing, the dex check passes rather than fails.
        val pathListField = findField(context.classLoader.javaClass, "pathList") ?: return true
        pathListField.isAccessible = true
        val pathList = pathListField.get(context.classLoader) ?: return true
        val dexElementsField = findField(pathList.javaClass, "dexElements") ?: return true
        dexElementsField.isAccessible = true
        val elements = dexElementsField.get(pathList) as? Array<*> ?: return true
        // A .dex under the APK path or dataDir passes, while one elsewhere, such as external
        // storage, makes the function return false.
        val allowedPrefixes = listOf(
            context.applicationInfo.sourceDir,
            context.applicationInfo.dataDir
        )
        for (element in elements) {
            if (element == null) continue
            val path = extractElementPath(element) ?: continue
            // Elements not ending in .dex, such as the APK itself, are never judged.
            if (!path.endsWith(".dex")) continue
            if (allowedPrefixes.any { path.startsWith(it) }) continue
            Log.w(TAG, "suspicious dex element: $path")
            return false
        }
        true
    }.getOrDefault(true)

    private fun extractElementPath(element: Any): String? {
        // A failure reading "path" falls through to the "dexFile" lookup.
        runCatching {
            findField(element.javaClass, "path")?.let { field ->
                field.isAccessible = true
                (field.get(element) as? String)?.let { return it }
            }
        }
        // The dexFile object's name is read through its getName method; null results at any step
        // give null.
        return runCatching {
            findField(element.javaClass, "dexFile")?.let { field ->
                field.isAccessible = true
                val dexFile = field.get(element) ?: return null
                dexFile.javaClass.getMethod("getName").invoke(dexFile) as? String
            }
        }.getOrNull()
    }

    /**
     * getDeclaredField sees only the exact class, so on failure superclasses are searched upward;
     * a null klass gives null without searching.
     */
    private fun findField(klass: Class<*>?, name: String): Field? =
        runCatching { klass?.getDeclaredField(name) }.getOrElse {
            var parent = klass?.superclass
            while (parent != null) {
                runCatching { return parent.getDeclaredField(name) }
                parent = parent.superclass
            }
            null
        }

    fun sha256Hex(bytes: ByteArray): String {
        val md = MessageDigest.getInstance("SHA-256")
        // Each byte becomes two lowercase hex digits, negatives included (-1 gives ff), yielding
        // 64 characters comparable with expectedCert.
        return md.digest(bytes).joinToString("") { "%02x".format(it) }
    }
}
