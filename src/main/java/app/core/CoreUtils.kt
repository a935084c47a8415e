package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.Image
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.ZipInputStream
import kotlin.math.sign
import org.json.JSONObject
import app.core.Bb1
import app.core.Ca0
import app.core.Ce
import app.core.Cf0
import app.core.FE0
import app.core.HM
import app.core.Ih1
import app.core.Ip
import app.core.Iv
import app.core.JH
import app.core.JM
import app.core.Jq
import app.core.Kb
import app.core.Ll0
import app.core.Lq
import app.core.MM
import app.core.Pd0
import app.core.RH
import app.core.Rd0
import app.core.Rr0
import androidx.compose.runtime.Composer as SM
import app.core.Sr0
import app.core.TU
import app.core.UT
import app.core.Ui0
import app.core.Uy0
import app.core.V61
import app.core.VT
import app.core.WU
import app.core.Wa1
import app.core.XI
import app.core.XV
import app.core.a1
import app.core.a20
import app.core.bb0
import app.core.bj1
import app.core.cV
import app.core.dj0
import app.core.dr
import app.core.eD1
import app.core.eN
import app.core.ej0
import app.core.fH0
import app.core.gg1
import app.core.h
import app.core.hH0
import app.core.IL
import app.core.jM0
import app.core.jd0
import app.core.lh
import app.core.me
import app.core.nE
import app.core.p01
import androidx.compose.runtime.internal.ComposableLambda as pJ
import app.core.pU
import app.core.sq0
import app.core.tE0
import app.core.tq0
import app.core.uG1
import app.core.vy0
import androidx.compose.ui.Modifier as wE0
import app.core.ww0
import app.core.xJ0
import app.core.yY

object CoreUtils {
    @JvmField
    var favoriteIcon: ej0? = null

    @JvmField
    var folderIcon: ej0? = null

    @JvmField
    var cachedIconC: ej0? = null

    @JvmField
    var iosShareIcon: ej0? = null

    @JvmField
    var cachedIconE: ej0? = null

    @JvmField
    var cachedIconF: ej0? = null

    /**
     * Reads bit 1 of a value built by packFloatWithFlags.
     */
    @JvmStatic
    fun isSecondFlagSet(l: Long): Boolean = (l and 2L) != 0L

    /**
     * Reads bit 0 of a value built by packFloatWithFlags.
     */
    @JvmStatic
    fun isFirstFlagSet(l: Long): Boolean = (l and 1L) != 0L

    /**
     * The type comes from "type", or from "kind" only when "type" is absent. It is trimmed and
     * lower-cased, and both underscore and joined spellings are accepted. Unknown types or a
     * missing required field give null. "required" defaults to true.
     */
    @JvmStatic
    fun parseCondition(obj: JSONObject): VerificationCondition? {
        val rawType = obj.optString("type", obj.optString("kind", ""))
        val type = rawType.trim().lowercase(Locale.ROOT)
        val required = obj.optBoolean("required", true)
        return when (type) {
            "fileexists", "file_exists" ->
                obj.optString("path", "").takeIf { !it.isBlank() }?.let { FileExistsCondition(it, required) }
            "filecontains", "file_contains" -> {
                val path = obj.optString("path", "")
                val needle = obj.optString("needle", obj.optString("text", ""))
                // The path must be non-blank, but the needle only needs to be non-empty, so a
                // whitespace-only needle is accepted.
                if (path.isBlank() || needle.isEmpty()) null else FileContainsCondition(path, needle, required)
            }
            "browser_state_reached", "browserstatereached" ->
                obj.optString("state", obj.optString("predicate", "")).takeIf { !it.isBlank() }
                    ?.let { BrowserStateReachedCondition(it, required) }
            "file_not_contains", "filenotcontains" -> {
                val path = obj.optString("path", "")
                val needle = obj.optString("needle", obj.optString("text", ""))
                if (path.isBlank() || needle.isEmpty()) null else FileNotContainsCondition(path, needle, required)
            }
            "custom" ->
                obj.optString("id", "").takeIf { !it.isBlank() }?.let { CustomCondition(it, required) }
            "workflowcompleted", "workflow_completed" ->
                obj.optString("runId", obj.optString("run_id", "")).takeIf { !it.isBlank() }
                    ?.let { WorkflowCompletedCondition(it, required) }
            "ui_state_reached", "uistatereached" ->
                obj.optString("state", obj.optString("predicate", "")).takeIf { !it.isBlank() }
                    ?.let { UiStateReachedCondition(it, required) }
            "state_equals", "stateequals" -> {
                val key = obj.optString("key", "")
                val expected = obj.optString("expected", obj.optString("value", ""))
                // Unlike the file needles, expected must be non-blank.
                if (key.isBlank() || expected.isBlank()) null else StateEqualsCondition(key, expected, required)
            }
            "command_succeeded", "commandsucceeded" ->
                obj.optString("cmd", obj.optString("command", "")).takeIf { !it.isBlank() }
                    ?.let { CommandSucceededCondition(it, required) }
            else -> null
        }
    }

    @JvmStatic
    fun buildAssessment(
        assessmentKey: String,
        contextKey: String?,
        goal: String,
        sources: AssessmentSources,
        candidates: ArrayList<*>?,
    ): AssessmentResult? {
        // A blank goal returns null before any source is read, so the non-empty source checks in
        // assembleAssessment are not reached.
        if (goal.isBlank()) return null
        val defaultPolicy = AssessmentInputs(goal, true, false, false, false, false, false, 0, false, 8188)
        return assembleAssessment(AssessmentPhase.PRE_RUN, assessmentKey, contextKey, goal, sources, candidates, defaultPolicy)
    }

    @JvmStatic
    fun formatFloat(f: Float): String {
        // NaN and infinities are returned as text before the scaling below. maxDecimalDigits is
        // always 1 here, giving half-up rounding to one decimal. Example: 2.36f → 23.6 → 24 →
        // "2.4".
        if (f.isNaN()) return "NaN"
        if (f.isInfinite()) return if (f < 0f) "-Infinity" else "Infinity"
        val maxDecimalDigits = maxOf(1, 0)
        val roundedValue = Math.pow(10.0, maxDecimalDigits.toDouble()).toFloat()
        val roundedFloat = f * roundedValue
        val truncated = roundedFloat.toInt()
        val result = (if (roundedFloat - truncated >= 0.5f) truncated + 1 else truncated) / roundedValue
        return if (maxDecimalDigits > 0) result.toString() else result.toInt().toString()
    }

    @JvmStatic
    fun resetHandle(
        handle: fH0,
    ) {
        (handle as hH0).g(null)
    }

    @JvmStatic
    fun averageSize(
        result: Rr0,
    ): Int {
        // Integer division truncates, then r is added. Example: q values 3 and 4 with r = 1 give 7
        // / 2 + 1 = 4. An empty list throws ArithmeticException.
        val items = result.k as List<*>
        val size = items.size
        var total = 0
        for (index in 0 until size) {
            total += (items[index] as Sr0).q
        }
        return total / items.size + result.r
    }

    @JvmStatic
    fun selectBound(
        selectFirst: Boolean,
        info: sq0,
        index: Int,
    ): Int {
        // index must be within info.m. selectFirst picks v, otherwise w.
        val item = (info.m as List<*>)[index] as tq0
        return if (selectFirst) item.v else item.w
    }

    /**
     * java.util.concurrent.CancellationException has no cause constructor, so the cause is
     * attached with initCause.
     */
    @JvmStatic
    fun newCancellation(
        s: String,
        e: Throwable,
    ): CancellationException {
        val cancellationException = CancellationException(s)
        cancellationException.initCause(e)
        return cancellationException
    }

    /**
     * This writes the float bits into both halves. Reading flags from such a value returns the
     * float's own low bits; for 1.0f (0x3F800000) both flags are false.
     */
    @JvmStatic
    fun packFloat(f: Float): Long {
        val intBits = java.lang.Float.floatToRawIntBits(f)
        return (intBits.toLong() shl 32) or (intBits.toLong() and 4294967295L)
    }

    /**
     * The float's raw bits go in the high 32 bits and the flags in the low bits (bit 0 = z, bit 1
     * = z1). Example: 1.0f, true, false gives 0x3F80000000000001.
     */
    @JvmStatic
    fun packFloatWithFlags(
        f: Float,
        z: Boolean,
        z1: Boolean,
    ): Long {
        return ((if (z) 1L else 0L) or (if (z1) 2L else 0L) and 4294967295L) or (java.lang.Float.floatToRawIntBits(f).toLong() shl 32)
    }

    @JvmStatic
    fun painterImage(
        painter: Jq,
        description: String?,
        modifier: wE0,
        alignment: Kb?,
        contentScale: VT?,
        alpha: Float,
        colorFilter: Lq?,
        composer: SM,
        changed: Int,
        defaults: Int,
    ) {
        composer.c0(1142754848)
        // Each parameter has a 3-bit group in changed/dirty: painter 0x6, description 0x30,
        // modifier 0x180, alignment 0xC00, scale 0x6000, alpha 0x30000, filter 0x180000. An empty
        // group is filled by comparing with the slot: the higher bit means different, the lower
        // bit means same.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(painter)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(description)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        // defaults bits are 8 for alignment, 0x10 for scale, 0x20 for alpha and 0x40 for filter. A
        // defaulted parameter sets both bits of its group, and the default value is substituted
        // only inside the branch below.
        val alignmentDefault = defaults and 8
        var alignmentValue = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(alignment)) 2048 else 1024)
        }
        val scaleDefault = defaults and 0x10
        var scaleValue = contentScale
        if (scaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(contentScale)) 16384 else 8192)
        }
        val alphaDefault = defaults and 0x20
        var alphaValue = alpha
        if (alphaDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.c(alpha)) 131072 else 65536)
        }
        val filterDefault = defaults and 0x40
        var filterValue = colorFilter
        if (filterDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(colorFilter)) 1048576 else 524288)
        }
        // The second argument is false only when dirty & 0x92493 equals 0x92492 (599186): bit 0
        // clear and the "same" bit set in every group.
        if (composer.R(dirty and 1, (0x92493 and dirty) != 599186)) {
            if (alignmentDefault != 0) {
                alignmentValue = a1.q
            }
            if (scaleDefault != 0) {
                scaleValue = UT.b
            }
            if (alphaDefault != 0) {
                alphaValue = 1.0f
            }
            if (filterDefault != 0) {
                filterValue = null
            }
            val empty = MM.a
            var semantics = tE0.a
            if (description != null) {
                composer.a0(1899234820)
                // True only when the description group reports "different". The semantics block is
                // rebuilt then or when the slot is still empty; otherwise the remembered block is
                // reused.
                val descriptionChanged = (dirty and 0x70) == 32
                var block = composer.O()
                if (descriptionChanged || block == empty) {
                    block = dr(description, 4)
                    composer.l0(block)
                }
                semantics = Wa1.b(semantics, false, block as Rd0)
                composer.p(false)
            } else {
                composer.a0(1899393602)
                composer.p(false)
            }
            val painted = androidx.compose.ui.draw.a_2.d(
                Iv.s(modifier.g(semantics)),
                painter,
                alignmentValue,
                scaleValue,
                alphaValue,
                filterValue,
                2
            )
            // The measure policy is stored once on first composition and read back afterwards.
            var policy = composer.O()
            if (policy == empty) {
                policy = me.j
                composer.l0(policy)
            }
            val measurePolicy = policy as Uy0
            val hashCode = composer.T.hashCode()
            val materialized = Iv.D(composer, painted)
            val locals = composer.l()
            val factory = HM.b
            composer.e0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            xJ0.O(composer, HM.f, measurePolicy)
            xJ0.O(composer, HM.e, locals)
            xJ0.O(composer, HM.d, materialized)
            val setHash = HM.g
            // The hash is rewritten when inserting or when the stored one differs from the current
            // T hash.
            if (composer.S || composer.O() != hashCode) {
                Ih1.r(hashCode, composer, hashCode, setHash)
            }
            composer.p(true)
        } else {
            composer.U()
        }
        // The restart lambda gets the original changed and defaults masks, so defaults are
        // resolved again on the next restart.
        val scope = composer.t()
        if (scope != null) {
            scope.d = Ui0(painter, description, modifier, alignmentValue, scaleValue, alphaValue, filterValue, changed, defaults)
        }
    }

    @JvmStatic
    fun bitmapImage(
        bitmap: Ce,
        description: String?,
        modifier: wE0,
        contentScale: VT?,
        composer: SM,
        changed: Int,
        defaults: Int,
    ) {
        val alignment = a1.q
        val scale = if ((defaults and 0x10) != 0) UT.b else contentScale
        val bitmapChanged = composer.f(bitmap)
        var painter = composer.O()
        // The painter is rebuilt when f(bitmap) is true or the slot is empty; otherwise the
        // remembered one is reused.
        if (bitmapChanged || painter == MM.a) {
            painter = jM0.c(bitmap, 1)
            composer.l0(painter)
        }
        // Masking with 0x3ffff0 drops bits 0–3, so painterImage recomputes the painter group
        // itself. defaults is 0 because scale is already resolved here and alignment, alpha and
        // filter are passed explicitly.
        painterImage(painter as Jq, description, modifier, alignment, scale, 1.0f, null, composer, changed and 0x3ffff0, 0)
    }

    @JvmStatic
    fun nodeHost(
        content: pJ,
        composer: SM,
        changed: Int,
    ) {
        composer.c0(441837433)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(content)) 4 else 2) or changed
        } else {
            changed
        }
        // This is the same skip rule as painterImage, reduced to content's single group: false
        // only when dirty & 3 equals 2.
        if (composer.R(dirty and 1, (dirty and 3) != 2)) {
            var node = composer.O()
            val empty = MM.a
            // The node is created once per composition position and remembered; a_4 starts as
            // null.
            if (node == empty) {
                val created = ww0()
                node = created
                created.a_4 = null
                composer.l0(node)
            }
            val host = node as ww0
            var factory = composer.O()
            if (factory == empty) {
                factory = eN.J
                composer.l0(factory)
            }
            val nodeFactory = factory as Pd0
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            if (composer.S) {
                composer.b(Bb1(14), uG1.a)
            }
            xJ0.O(composer, IL.t, host)
            // Shifting by 3 moves content's group (bits 1–2) into bits 4–5. Example: dirty = 4
            // gives 32.
            content.invoke(host, composer, dirty shl 3 and 0x70)
            composer.p(true)
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = JM(changed, 3, content)
        }
    }

    @JvmStatic
    fun decayTargetValue(
        spec: yY,
        value: Float,
        velocity: Float,
    ): Float {
        val floatSpec = spec.a
        // Only component 0 receives value and velocity; any further components are computed from
        // zeros. The result is read from a.
        val vector = lh(0.0f)
        val size = vector.b()
        for (index in 0 until size) {
            vector.e(floatSpec.l(if (index == 0) value else 0.0f, if (index == 0) velocity else 0.0f), index)
        }
        return vector.a
    }

    @JvmStatic
    fun requirePositiveParallelism(
        i: Int,
    ) {
        // Zero counts as invalid along with negative values.
        if (i < 1) {
            throw IllegalArgumentException("Expected positive parallelism level, but got $i".toString())
        }
    }

    /**
     * A set first flag sorts first. If either float is negative, the order is by sign of the
     * difference alone. Otherwise a set second flag sorts first, then ascending float. A NaN
     * difference gives 0, since NaN.toInt() is 0.
     */
    @JvmStatic
    fun comparePacked(l1: Long, l2: Long): Int {
        val r1 = isFirstFlagSet(l1)
        val r2 = isFirstFlagSet(l2)
        if (r1 != r2) {
            return if (r1) -1 else 1
        }
        val diff1 = sign(unpackFloat(l1) - unpackFloat(l2)).toInt()
        val minVal1 = minOf(unpackFloat(l1), unpackFloat(l2))
        if (minVal1 < 0f) {
            return diff1
        }
        val secFlagCheck1 = isSecondFlagSet(l1)
        val secFlagCheck2 = isSecondFlagSet(l2)
        return if (secFlagCheck1 != secFlagCheck2) {
            if (isSecondFlagSet(l1)) -1 else 1
        } else diff1
    }

    /**
     * Recovers the float from the high 32 bits. The flag bits in the low half are ignored.
     */
    @JvmStatic
    fun unpackFloat(l: Long): Float = java.lang.Float.intBitsToFloat((l shr 32).toInt())

    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: gg1,
        scaleMode: V61,
        z: Boolean,
    ): Bitmap {
        var mutatedDrawable = drawable
        if (mutatedDrawable is BitmapDrawable) {
            val sourceBitmap = (mutatedDrawable as BitmapDrawable).bitmap
            // HARDWARE bitmaps cannot be created blank or drawn into with a software Canvas, so
            // ARGB_8888 is used instead. A null config also means ARGB_8888.
            val targetConfig = if (config == null || config == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                config
            }
            // This fast path returns the drawable's own bitmap object, not a new one. That happens
            // when configs match and either z is set or the computed scale is exactly 1.0.
            if (sourceBitmap.config == targetConfig) {
                if (z) return sourceBitmap
                val srcWidth = sourceBitmap.width
                val srcHeight = sourceBitmap.height
                // When size equals gg1.c, the source dimensions are the target, so the scale is
                // computed against the source itself.
                val targetWidth = if (size == gg1.c) {
                    sourceBitmap.width
                } else {
                    h.d(size.a_4, scaleMode)
                }
                val targetHeight = if (size == gg1.c) {
                    sourceBitmap.height
                } else {
                    h.d(size.b, scaleMode)
                }
                val scale = TU.a0(srcWidth, srcHeight, targetWidth, targetHeight, scaleMode)
                if (scale == 1.0) {
                    return sourceBitmap
                }
            }
        }
        // mutate() keeps later changes on this instance. The original bounds are restored after
        // drawing so the drawable's layout is left as found.
        mutatedDrawable = mutatedDrawable.mutate()
        val bitmapDrawable = if (mutatedDrawable is BitmapDrawable) {
            mutatedDrawable as BitmapDrawable
        } else {
            null
        }
        val width = bitmapDrawable?.bitmap?.width ?: mutatedDrawable.intrinsicWidth
        // Drawables without intrinsic size (reported as ≤ 0) are rendered at 512 px on that axis.
        // Example: intrinsic 100×50 with scale 2.0 gives 200×100.
        val width2 = if (width <= 0) 512 else width
        val height = bitmapDrawable?.bitmap?.height ?: mutatedDrawable.intrinsicHeight
        val height2 = if (height <= 0) 512 else height
        val scale2 = TU.a0(
            width2,
            height2,
            if (size == gg1.c) {
                width2
            } else {
                h.d(size.a_4, scaleMode)
            },
            if (size == gg1.c) {
                height2
            } else {
                h.d(size.b, scaleMode)
            },
            scaleMode
        )
        val targetWidth = vy0.H(width2 * scale2)
        val targetHeight = vy0.H(scale2 * height2)
        val bitmapConfig = if (config != null && config != Bitmap.Config.HARDWARE) {
            config
        } else {
            Bitmap.Config.ARGB_8888
        }
        val newBitmap = Bitmap.createBitmap(targetWidth, targetHeight, bitmapConfig)
        val originalBounds = mutatedDrawable.bounds
        val left = originalBounds.left
        val top = originalBounds.top
        val right = originalBounds.right
        val bottom = originalBounds.bottom
        mutatedDrawable.setBounds(0, 0, targetWidth, targetHeight)
        mutatedDrawable.draw(Canvas(newBitmap))
        mutatedDrawable.setBounds(left, top, right, bottom)
        return newBitmap
    }

    @JvmStatic
    fun createHandler(
        looper: Looper,
    ): Handler {
        // On API 28+ a20.a is used. Below that, the boolean constructor is reached by reflection
        // with TRUE. If reflection fails, the fallback is a plain Handler(looper) and only a
        // warning is logged.
        if (Build.VERSION.SDK_INT >= 28) {
            return a20.a(looper)
        }
        try {
            val declaredConstructor =
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            val e: Any? =
                declaredConstructor.newInstance(
                    looper,
                    null,
                    java.lang.Boolean.TRUE
                )
            return e as Handler
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown by the constructor itself is rethrown unwrapped. A checked one
            // is wrapped in RuntimeException.
            val targetException = e.cause
            val runtimeException = targetException as? RuntimeException
            if (runtimeException != null) {
                throw runtimeException
            }
            val error = targetException as? Error
            if (error != null) {
                throw error
            }
            throw RuntimeException(targetException)
        }
    }

    @JvmStatic
    fun getMonotonicFrameClock(
        wu: WU,
    ): FE0 {
        // Throws instead of returning null when the context has no entry for Cf0.p.
        return wu.D(Cf0.p) as FE0?
            ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
    }

    @JvmStatic
    fun imageToBitmap(
        image: Image,
    ): Bitmap {
        // This requires plane 0 to hold width*height packed 32-bit pixels with no row padding. A
        // shorter buffer makes get throw BufferUnderflowException.
        val planes = image.planes
        val buffer = planes[0].buffer
        val width = image.width
        val height = image.height
        val elementCount = width * height
        val pixelIntArray = IntArray(elementCount)
        buffer.asIntBuffer().get(pixelIntArray)
        var index = 0
        while (index < elementCount) {
            val pixel = pixelIntArray[index]
            // b0..b3 are the bytes from lowest to highest and are passed to Ll0.f in that order.
            val b0 = pixel and 255
            val b1 = (pixel shr 8) and 255
            val b2 = (pixel shr 16) and 255
            val b3 = (pixel shr 24) and 255
            pixelIntArray[index] = Ll0.Z(Ll0.f(b0, b1, b2, b3))
            index++
        }
        return Bitmap.createBitmap(pixelIntArray, image.width, image.height, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    suspend fun consumeEach(
        collector: bb0,
        channel: p01,
        consume: Boolean,
    ) {
        // This check runs before the channel is touched, so the channel is not passed to c in this
        // case.
        if (collector is eD1) {
            throw collector.a
        }
        try {
            val iterator = channel.iterator()
            while (iterator.b()) {
                collector.c(iterator.c())
            }
        } catch (th: Throwable) {
            // A CancellationException is passed on as-is. Any other failure is wrapped with itself
            // as cause. The original throwable is always rethrown.
            if (consume) {
                val cancellationThrowable = th as? CancellationException
                val n = cancellationThrowable ?: newCancellation(
                    "Channel was consumed, consumer had failed",
                    th
                )
                channel.c(n)
            }
            throw th
        }
        // This runs only on normal completion; c receives null rather than an exception.
        if (consume) channel.c(null)
    }

    /**
     * The platform method is looked up by reflection. Any failure, a null result, or a single
     * non-IntArray element gives an empty set, never a partial one. On success the returned set is
     * the object the platform returned.
     */
    @JvmStatic
    fun loadEmojiConsistencySet(): Set<*> {
        try {
            val clazz = Class.forName("android.text.EmojiConsistency")
            val method = clazz.getMethod("getEmojiConsistencySet")
            val methodResult = method.invoke(null)
            if (methodResult == null) {
                return Collections.emptySet<Any>()
            }
            @Suppress("UNCHECKED_CAST")
            val typedSet = methodResult as Set<Any>
            for (item in typedSet) {
                if (item !is IntArray) {
                    return Collections.emptySet<Any>()
                }
            }
            return typedSet
        } catch (th: Throwable) {
            return Collections.emptySet<Any>()
        }
    }

    @JvmStatic
    fun assembleAssessment(
        phase: AssessmentPhase,
        assessmentKey: String,
        contextKey: String?,
        query: String,
        sources: AssessmentSources,
        candidates: ArrayList<*>?,
        inputs: AssessmentInputs,
    ): AssessmentResult {
        val signals = buildList {
            for (skill in sources.skills) {
                val fingerprint = skill.procedureFingerprint
                val capabilityKey = "cap:" + RefKeys.normalize(fingerprint)
                val taskKey = skill.taskKey
                val refs = buildList {
                    add(fingerprint)
                    add("v" + skill.version)
                    add(skill.name)
                    if (taskKey != null) {
                        add(taskKey)
                    }
                    addAll(skill.inputRefs)
                    addAll(skill.outputRefs)
                }
                // A null or blank taskKey groups the signal under its own "skill:" key, so that
                // skill forms a task of its own.
                val taskSignalKey = if (taskKey != null && !taskKey.isBlank()) {
                    "task:" + RefKeys.normalize(taskKey)
                } else {
                    "skill:" + RefKeys.normalize(fingerprint)
                }
                val skillKey = "skill:" + RefKeys.normalize(fingerprint)
                // Refs that normalize to an empty string are dropped before dedupeKey is built, so
                // they never affect deduplication.
                val normalizedRefs = refs.map { RefKeys.normalize(it) }.filter { it.length > 0 }
                val dedupeKey = JH.i1(normalizedRefs).joinToString("|")
                val note = "provenance: verdict=" + skill.verdict + " v" + skill.version
                add(CompetenceSignal(capabilityKey, skillKey, dedupeKey, taskSignalKey, note))
            }
        }
        // entries of the remaining sources cannot be turned into signals
        val episodeIterator = sources.episodes.iterator()
        if (episodeIterator.hasNext()) {
            if (episodeIterator.next() == null) throw NullPointerException()
            throw ClassCastException()
        }
        val observationIterator = sources.observations.iterator()
        if (observationIterator.hasNext()) {
            if (observationIterator.next() == null) throw NullPointerException()
            throw ClassCastException()
        }
        val reportIterator = sources.reports.iterator()
        if (reportIterator.hasNext()) {
            if (reportIterator.next() == null) throw NullPointerException()
            throw ClassCastException()
        }

        // putIfAbsent keeps the first signal per dedupeKey in skill iteration order. Two skills
        // whose normalized refs produce the same joined key collapse to one signal.
        val unique = LinkedHashMap<String, CompetenceSignal>()
        for (signal in signals) {
            unique.putIfAbsent(signal.dedupeKey, signal)
        }
        val byCapability = LinkedHashMap<String, MutableList<CompetenceSignal>>()
        for (signal in unique.values) {
            byCapability.getOrPut(signal.capabilityKey) { ArrayList() }.add(signal)
        }
        val competences = ArrayList<CapabilityCompetence>()
        for ((capability, capabilitySignals) in byCapability.entries.sortedWith(XV(4))) {
            val byTask = LinkedHashMap<String, MutableList<CompetenceSignal>>()
            for (signal in capabilitySignals) {
                byTask.getOrPut(signal.taskKey) { ArrayList() }.add(signal)
            }
            val tasks = ArrayList<TaskCompetence>()
            for ((taskKey, taskSignals) in byTask.entries.sortedWith(XV(5))) {
                val ordered = taskSignals.sortedWith(Ip(6, XV(6)))
                ordered.first()
                // Every task receives UNKNOWN_INFERENCE, so each capability's best tier is
                // UNKNOWN_INFERENCE. maxByOrNull never returns null here, because every capability
                // has at least one signal and therefore at least one task.
                tasks.add(TaskCompetence(taskKey, CompetenceTier.UNKNOWN_INFERENCE, ordered))
            }
            val best = tasks.maxByOrNull { it.tier.rank }
            competences.add(CapabilityCompetence(capability, best?.tier ?: CompetenceTier.NONE, tasks))
        }

        val matches = CapabilityMatcher.match(query, candidates, 2, 0.2)
        val topName = matches.firstOrNull()?.candidate?.name
        // A competence is chosen only when RefKeys.normalize of the skill fingerprint equals the
        // top candidate name after trim and lowercase. Otherwise choice stays NoCapability.
        val matchedKey = if (topName != null) "cap:" + topName.trim().lowercase(Locale.ROOT) else null
        var choice: Any = NoCapability
        if (matchedKey != null) {
            val matched = competences.firstOrNull { it.key == matchedKey }
            if (matched != null) {
                choice = ChosenCapability(matched)
            }
        }
        val scope = RiskScope.SESSION
        val noMatches = matches.isEmpty()
        val budget = StrategyBudget.DEFAULT
        val chosen = choice as? ChosenCapability
        val capabilityKey = chosen?.competence?.key
        val competence = if (chosen != null) {
            // Mapping is by ordinal. Reordering the CompetenceTier constants silently changes the
            // resulting level, and any ordinal above 6 throws XI.
            when (chosen.competence.tier.ordinal) {
                0, 1 -> CompetenceLevel.UNKNOWN
                2, 3, 4 -> CompetenceLevel.WEAK
                5 -> CompetenceLevel.MODERATE
                6 -> CompetenceLevel.STRONG
                else -> throw XI(0)
            }
        } else {
            CompetenceLevel.UNKNOWN
        }

        val fitAssessment: FitAssessment
        if (choice is NoCapability) {
            fitAssessment = FitAssessment(
                CapabilityFit.UNKNOWN,
                null,
                listOf("no capability considered for task: " + query.trim())
            )
        } else {
            if (choice !is ChosenCapability) throw XI(0)
            val chosenCompetence = choice.competence
            val tier = chosenCompetence.tier
            val baseFit = when (tier.ordinal) {
                0, 1 -> CapabilityFit.UNKNOWN
                2 -> CapabilityFit.WEAK_FIT
                3, 4 -> CapabilityFit.FIT
                5, 6 -> CapabilityFit.STRONG_FIT
                else -> throw XI(0)
            }
            chosenCompetence.validate()
            val fitKey = if (baseFit == CapabilityFit.UNKNOWN) null else chosenCompetence.key
            val reasons = buildList {
                add("competence tier " + tier.name + " \u2192 base " + baseFit.name)
                chosenCompetence.validate()
                if (baseFit == CapabilityFit.UNKNOWN) {
                    add("no decisive competence signal")
                }
            }
            fitAssessment = FitAssessment(baseFit, fitKey, reasons)
        }

        val goal = inputs.goal
        val fit = fitAssessment.fit
        val knowledgeGaps = inputs.knowledgeGaps
        if (knowledgeGaps < 0) {
            throw IllegalArgumentException("knowledgeGaps must be >= 0")
        }
        val toolFailures = inputs.recentToolFailures
        if (toolFailures < 0) {
            throw IllegalArgumentException("recentToolFailures must be >= 0")
        }
        val criteriaDefined = inputs.successCriteriaDefined
        // A non-blank goal still counts as ambiguous when no success criteria are defined. The
        // reason string reports the blank goal first.
        val goalAmbiguous = goal.isBlank() || !criteriaDefined
        val goalSignal = UncertaintySignal(
            UncertaintyDimension.GOAL_AMBIGUITY,
            if (goalAmbiguous) UncertaintyLevel.HIGH else UncertaintyLevel.LOW,
            if (goal.isBlank()) "goal is blank"
            else if (!criteriaDefined) "no success criteria defined"
            else "goal and success criteria are defined",
            Evidences.single(EvidenceKind.TASK, "goal")
        )
        // UNKNOWN competence or fit gives UNKNOWN. NO_FIT or NONE competence gives HIGH. WEAK_FIT
        // gives MEDIUM, and any other fit gives LOW.
        val capabilityLevel = if (competence != CompetenceLevel.UNKNOWN && fit != CapabilityFit.UNKNOWN) {
            if (fit != CapabilityFit.NO_FIT && competence != CompetenceLevel.NONE) {
                if (fit == CapabilityFit.WEAK_FIT) UncertaintyLevel.MEDIUM else UncertaintyLevel.LOW
            } else {
                UncertaintyLevel.HIGH
            }
        } else {
            UncertaintyLevel.UNKNOWN
        }
        val capabilitySignal = UncertaintySignal(
            UncertaintyDimension.CAPABILITY,
            capabilityLevel,
            "competence=" + competence.name + " fit=" + fit.name,
            Evidences.single(EvidenceKind.CAPABILITY, fit.name.lowercase(Locale.ROOT))
        )
        val knowledgeAssessed = inputs.knowledgeAssessed
        // Zero gaps is LOW, 1–2 is MEDIUM, and 3 or more is HIGH. An unassessed dimension is
        // UNKNOWN regardless of the count.
        val knowledgeLevel = if (!knowledgeAssessed) UncertaintyLevel.UNKNOWN
        else if (knowledgeGaps >= 3) UncertaintyLevel.HIGH
        else if (knowledgeGaps > 0) UncertaintyLevel.MEDIUM
        else UncertaintyLevel.LOW
        val knowledgeSignal = UncertaintySignal(
            UncertaintyDimension.KNOWLEDGE,
            knowledgeLevel,
            if (knowledgeAssessed) "known gaps=$knowledgeGaps" else "knowledge not assessed",
            Evidences.single(EvidenceKind.EVIDENCE, "knowledge-gaps")
        )
        val stateAssessed = inputs.stateAssessed
        val stateObserved = inputs.stateObserved
        val stateStale = inputs.stateStale
        val stateLevel = if (!stateAssessed) UncertaintyLevel.UNKNOWN
        else if (!stateObserved) UncertaintyLevel.HIGH
        else if (stateStale) UncertaintyLevel.MEDIUM
        else UncertaintyLevel.LOW
        val stateSignal = UncertaintySignal(
            UncertaintyDimension.STATE,
            stateLevel,
            if (!stateAssessed) "state not assessed"
            else if (!stateObserved) "state not observed"
            else if (stateStale) "state observation stale"
            else "state observed fresh",
            Evidences.single(EvidenceKind.EVIDENCE, "state")
        )
        val toolAssessed = inputs.toolAssessed
        // Tool thresholds are tighter than the knowledge ones. Zero failures is LOW, one is
        // MEDIUM, and two or more is HIGH.
        val toolLevel = if (!toolAssessed) UncertaintyLevel.UNKNOWN
        else if (toolFailures >= 2) UncertaintyLevel.HIGH
        else if (toolFailures > 0) UncertaintyLevel.MEDIUM
        else UncertaintyLevel.LOW
        val toolSignal = UncertaintySignal(
            UncertaintyDimension.TOOL,
            toolLevel,
            if (toolAssessed) "recent failures=$toolFailures" else "tool reliability not assessed",
            Evidences.single(EvidenceKind.TOOL_OUTCOME, "tool")
        )
        val environmentAssessed = inputs.environmentAssessed
        val environmentVariable = inputs.environmentVariable
        val environmentLevel = if (!environmentAssessed) UncertaintyLevel.UNKNOWN
        else if (environmentVariable) UncertaintyLevel.HIGH
        else UncertaintyLevel.LOW
        val environmentSignal = UncertaintySignal(
            UncertaintyDimension.ENVIRONMENT,
            environmentLevel,
            if (environmentAssessed) {
                if (environmentVariable) "environment is variable" else "environment is stable"
            } else {
                "environment variability not assessed"
            },
            Evidences.single(EvidenceKind.NONE, "environment")
        )
        val profile = UncertaintyProfile(
            listOf(goalSignal, capabilitySignal, knowledgeSignal, stateSignal, toolSignal, environmentSignal)
        )

        val riskReasons = ArrayList<String>()
        // With the scope fixed above, the scores reachable here are 0, 2 or 3. Those map to LOW,
        // MEDIUM or HIGH below.
        val riskScore = when (scope.ordinal) {
            0, 1 -> 0
            2 -> {
                riskReasons.add("outside session workspace")
                2
            }
            3 -> {
                riskReasons.add("system-level scope")
                3
            }
            else -> throw XI(0)
        }
        val riskLevel = if (riskScore >= 5) RiskLevel.CRITICAL
        else if (riskScore >= 3) RiskLevel.HIGH
        else if (riskScore >= 1) RiskLevel.MEDIUM
        else RiskLevel.LOW
        val risk = RiskAssessment(
            riskLevel,
            if (riskReasons.isEmpty()) listOf("no elevated risk factors") else riskReasons,
            false
        )

        val goalHigh = profile.levelOf(UncertaintyDimension.GOAL_AMBIGUITY) == UncertaintyLevel.HIGH
        val stateHigh = profile.levelOf(UncertaintyDimension.STATE) == UncertaintyLevel.HIGH
        val stateMedium = profile.levelOf(UncertaintyDimension.STATE) == UncertaintyLevel.MEDIUM
        val knowledgeHigh = profile.levelOf(UncertaintyDimension.KNOWLEDGE) == UncertaintyLevel.HIGH
        val toolHigh = profile.levelOf(UncertaintyDimension.TOOL) == UncertaintyLevel.HIGH
        val riskElevated = risk.level == RiskLevel.HIGH || risk.level == RiskLevel.CRITICAL
        val competenceUnclear = fit == CapabilityFit.UNKNOWN || competence == CompetenceLevel.UNKNOWN
        val capable = fit == CapabilityFit.FIT || fit == CapabilityFit.STRONG_FIT
        val competent = competence == CompetenceLevel.MODERATE || competence == CompetenceLevel.STRONG
        // The first matching branch wins, so the order is the priority. An ambiguous goal outranks
        // everything. RETRIEVE_CAPABILITY needs at least one matcher result, and it also fires for
        // an unclear or weak fit.
        val strategy = when {
            goalHigh -> StrategyChoice(
                StrategyHint.ASK_USER,
                listOf("goal is ambiguous; clarification needed")
            )
            !noMatches && (competenceUnclear || fit == CapabilityFit.WEAK_FIT) -> StrategyChoice(
                StrategyHint.RETRIEVE_CAPABILITY,
                listOf("a matching capability is retrievable")
            )
            stateHigh -> StrategyChoice(
                StrategyHint.OBSERVE_MORE,
                listOf("world state uncertainty is HIGH")
            )
            capable && competent && (knowledgeHigh || toolHigh) -> StrategyChoice(
                StrategyHint.ESCALATE_COMPUTE,
                listOf("capable but facing high knowledge/tool uncertainty")
            )
            knowledgeHigh -> StrategyChoice(
                StrategyHint.OBSERVE_MORE,
                listOf("knowledge uncertainty is HIGH")
            )
            riskElevated -> StrategyChoice(
                StrategyHint.THINK_MORE,
                listOf("risk is " + risk.level.name)
            )
            toolHigh -> StrategyChoice(
                StrategyHint.THINK_MORE,
                listOf("tool uncertainty is HIGH")
            )
            fit == CapabilityFit.NO_FIT -> StrategyChoice(
                StrategyHint.THINK_MORE,
                listOf("no capability fit; reconsider the approach")
            )
            stateMedium -> StrategyChoice(
                StrategyHint.OBSERVE_MORE,
                listOf("world state uncertainty is MEDIUM")
            )
            else -> StrategyChoice(
                StrategyHint.DIRECT,
                listOf("no elevated cognitive signal")
            )
        }

        val preferred = strategy.hint
        @Suppress("UNCHECKED_CAST")
        val fallbacks = StrategyFallbacks.table as Map<StrategyHint, StrategyHint>
        // take the first hint along the fallback chain that still has budget left
        for (hint in FallbackChains.chain(preferred, fallbacks)) {
            // Hint-to-budget and budget-to-field mappings are ordinal-based too. A hint with
            // ordinal 0 has no budget, so it is never skipped. If every hint in the chain is out
            // of budget, the loop falls through to NoSuchElementException.
            val budgetKind = when (hint.ordinal) {
                0 -> null
                1 -> BudgetKind.THINK
                2 -> BudgetKind.OBSERVE
                3 -> BudgetKind.RETRIEVE
                4 -> BudgetKind.ASK_USER
                5 -> BudgetKind.ESCALATE_COMPUTE
                else -> throw XI(0)
            }
            if (budgetKind != null) {
                val remaining = when (budgetKind.ordinal) {
                    0 -> budget.think
                    1 -> budget.observe
                    2 -> budget.retrieve
                    3 -> budget.askUser
                    4 -> budget.escalateCompute
                    else -> throw XI(0)
                }
                if (remaining <= 0) {
                    continue
                }
            }
            var reasons = strategy.reasons
            if (hint != preferred) {
                // A fallback appends one reason naming the exhausted preferred hint. The evidence
                // below still records the preferred hint, not the one taken.
                reasons = reasons + ("budget for " + preferred.name + " is exhausted \u2192 " + hint.name)
            }
            val decisionEvidence = EvidenceBundle(
                2,
                listOf(EvidenceRef(EvidenceKind.NONE, preferred.name.lowercase(Locale.ROOT)))
            )
            // This check runs after a hint passes the budget check. A disallowed hint throws even
            // when budget remains; it does not fall back further.
            if (!StrategyContract.allowedHints.contains(hint)) {
                throw IllegalArgumentException("strategy hint " + hint.name + " is not in the v1 contract (no DELEGATE)")
            }
            if (reasons.isEmpty()) {
                throw IllegalArgumentException("a strategy decision must be explainable")
            }
            val decision = StrategyDecision(hint, reasons, decisionEvidence)
            // Example: phase PRE_RUN with key " Foo " gives "mca:pre_run:foo".
            val assessmentId = "mca:" + phase.name.lowercase(Locale.ROOT) + ":" +
                assessmentKey.trim().lowercase(Locale.ROOT)
            // Because non-empty episodes, observations or reports throw earlier, "cold-start" here
            // means no skills were supplied.
            val sourceState = if (sources.skills.isEmpty() && sources.episodes.isEmpty() &&
                sources.observations.isEmpty() && sources.reports.isEmpty()
            ) "cold-start" else "sources"
            val sourceEvidence = EvidenceBundle(2, listOf(EvidenceRef(EvidenceKind.NONE, sourceState)))
            val assessment = MetacognitiveAssessment(
                assessmentId,
                contextKey,
                capabilityKey,
                competence,
                fitAssessment,
                profile,
                risk,
                budget,
                decision,
                sourceEvidence
            )
            val fragment: String?
            if (hint == StrategyHint.DIRECT) {
                fragment = null
            } else {
                val advice = "Advisory cognitive strategy: " + hint.name
                fragment = ("<metacognitive-context>\n" + advice +
                    "\nThis is a hint only; you may ignore it and it authorizes no action.\n</metacognitive-context>\n")
                    .trim()
                if (fragment.length > 256) {
                    throw IllegalStateException("metacognitive context fragment too long")
                }
            }
            return AssessmentResult(assessment, hint, fragment)
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    @JvmStatic
    fun createDefaultSpec(): yY {
        return yY(Ca0(1.0f, 0.1f))
    }

    @JvmStatic
    fun extractModelArchive(
        archive: File,
        modelInfo: ModelInfo,
        modelDir: File,
        scope: pU,
    ) {
        if (!modelDir.exists() && !modelDir.mkdirs()) {
            throw ModelInstallException("cannot create model dir")
        }
        // The trailing separator matters. Without it, a sibling directory whose name merely starts
        // with the model directory's name would pass the startsWith check. Canonical paths resolve
        // ".." and symlinks before the comparison.
        val rootPrefix = modelDir.canonicalPath + File.separator
        val zipInputStream = ZipInputStream(BufferedInputStream(FileInputStream(archive)))
        zipInputStream.use { zip ->
            var totalBytes = 0L
            while (true) {
                cV.A(scope.context)
                val zipEntry = zip.nextEntry ?: break
                // Entries for which ModelArchive.entryPath returns null are skipped without being
                // read.
                val relativePath = ModelArchive.entryPath(zipEntry.name, modelInfo) ?: continue
                val target = File(modelDir, relativePath).canonicalFile
                // entries resolving outside the model directory are skipped
                if (target.path.startsWith(rootPrefix)) {
                    // Directory entries only create the directory. Parents of file entries are
                    // created on demand, so archives without directory entries still extract.
                    if (zipEntry.isDirectory) {
                        target.mkdirs()
                        continue
                    }
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { outputStream ->
                        val bufferSize = 65536
                        val buffer = ByteArray(bufferSize)
                        do {
                            cV.A(scope.context)
                            val read = zip.read(buffer)
                            if (read < 0) break
                            totalBytes += read.toLong()
                            // The 300 MiB cap (314,572,800 bytes) applies to the running total of
                            // uncompressed bytes across all entries, not to each entry. The chunk
                            // that crosses the cap is not written. Files extracted before that
                            // point stay on disk when the exception is thrown.
                            if (totalBytes <= 300 * 1024 * 1024) {
                                outputStream.write(buffer, 0, read)
                            } else {
                                throw ModelInstallException("archive too large")
                            }
                        } while (true)
                    }
                }
            }
        }
        // This check runs only after every entry has been read. The archive is deleted only when
        // the check passes, so any exception above leaves the archive in place. runCatching
        // ignores a failed delete.
        if (!File(modelDir, "conf/mfcc.conf").isFile) {
            throw ModelInstallException("archive missing conf/mfcc.conf")
        }
        runCatching { archive.delete() }
    }

    @JvmStatic
    fun formatCurrency(n: Long, s: String): String {
        // "CNY" is matched case-insensitively and gets a symbol with no space; any other code is
        // printed followed by a space. Example: 123456, "USD" → "USD 1,234.56" (grouping and
        // decimal marks follow the default locale).
        val symbol = if (s.equals("CNY", ignoreCase = true)) "\u00a5" else "$s "
        return String.format(symbol + "%,.2f", *arrayOf<Any?>(n / 100.0))
    }

    @JvmStatic
    fun defaultVariant(): jd0 = jd0.h

    @JvmStatic
    fun compactVariant(): jd0 = jd0.f

    @JvmStatic
    fun wideVariant(): jd0 = jd0.g

    /**
     * Built on the first call and stored in favoriteIcon; later calls return that stored instance.
     */
    @JvmStatic
    fun outlinedFavorite(): ej0 {
        val existing = favoriteIcon
        if (existing != null) return existing
        val builder = dj0("Outlined.Favorite", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = bj1(RH.b)
        val path = Ih1.a(12.0f, 21.35f, -1.45f, -1.32f)
        path.m(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
        path.m(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
        path.n(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
        path.m(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
        path.m(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
        path.n(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
        path.q(12.0f, 21.35f)
        path.k()
        dj0.a(builder, path.b, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336)
        val icon = builder.b()
        favoriteIcon = icon
        return icon
    }

    /**
     * Built on the first call and stored in folderIcon; later calls return that stored instance.
     */
    @JvmStatic
    fun outlinedFolder(): ej0 {
        val existing = folderIcon
        if (existing != null) return existing
        val builder = dj0("Outlined.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = bj1(RH.b)
        val path = nE(2)
        path.s(9.17f, 6.0f)
        path.r(2.0f, 2.0f)
        path.o(20.0f)
        path.y(10.0f)
        path.o(4.0f)
        path.x(6.0f)
        path.p(5.17f)
        path.s(10.0f, 4.0f)
        path.o(4.0f)
        path.n(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        path.q(2.0f, 18.0f)
        path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.p(16.0f)
        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.x(8.0f)
        path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.p(-8.0f)
        path.r(-2.0f, -2.0f)
        path.k()
        dj0.a(builder, path.b, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336)
        val icon = builder.b()
        folderIcon = icon
        return icon
    }

    /**
     * Built on the first call and stored in iosShareIcon; later calls return that stored instance.
     */
    @JvmStatic
    fun filledIosShare(): ej0 {
        val existing = iosShareIcon
        if (existing != null) return existing
        val builder = dj0("Filled.IosShare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = bj1(RH.b)
        val path = Ih1.a(16.0f, 5.0f, -1.42f, 1.42f)
        path.r(-1.59f, -1.59f)
        path.q(12.99f, 16.0f)
        path.p(-1.98f)
        path.q(11.01f, 4.83f)
        path.q(9.42f, 6.42f)
        path.q(8.0f, 5.0f)
        Ih1.B(path, 4.0f, -4.0f, 4.0f, 4.0f)
        path.s(20.0f, 10.0f)
        path.y(11.0f)
        path.n(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
        path.q(6.0f, 23.0f)
        path.n(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        path.q(4.0f, 10.0f)
        path.n(0.0f, -1.11f, 0.89f, -2.0f, 2.0f, -2.0f)
        path.p(3.0f)
        path.y(2.0f)
        path.q(6.0f, 10.0f)
        path.y(11.0f)
        path.p(12.0f)
        path.q(18.0f, 10.0f)
        Ih1.t(path, -3.0f, 15.0f, 8.0f, 3.0f)
        path.n(1.1f, 0.0f, 2.0f, 0.89f, 2.0f, 2.0f)
        path.k()
        dj0.a(builder, path.b, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336)
        val icon = builder.b()
        iosShareIcon = icon
        return icon
    }
}
