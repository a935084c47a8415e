/*
 * Gathers standalone helpers in one object: two image composables, where bitmapImage remembers a
 * painter built from its bitmap and hands off to painterImage, plus a node-hosting composable, a
 * one-component decay target, drawable-to-bitmap conversion, a Handler factory, a frame-clock
 * lookup, a channel drain into a collector and three vector icons. The composables share one
 * scheme. Each parameter owns a three-bit slot of changed and dirty, starting at bit 1, and bit 0
 * travels alongside. A restart scope stored at the end repeats the call with the same arguments.
 * Each icon builder keeps its result in a field, so only the first call builds.
 */
package app.core

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.reflect.InvocationTargetException
import app.core.Bb1
import app.core.h
import app.core.Ca0
import app.core.Ce
import app.core.Cf0
import app.core.FE0
import app.core.ComposeUiNodeSetters
import app.core.ComposeAndTextHelpers
import app.core.ModifierCalls
import app.core.JM
import app.core.Jq
import app.core.Kb
import app.core.Lq
import app.core.MM
import kotlin.jvm.functions.Function0
import app.core.RH
import kotlin.jvm.functions.Function1
import app.core.Rr0
import androidx.compose.runtime.Composer
import app.core.Sr0
import app.core.TU
import app.core.UT
import app.core.Ui0
import app.core.Uy0
import app.core.V61
import app.core.VT
import app.core.WU
import app.core.Wa1
import app.core.a1
import app.core.a20
import app.core.bb0
import app.core.bj1
import app.core.dj0
import app.core.dr
import app.core.eD1
import app.core.eN
import app.core.ej0
import app.core.fH0
import app.core.gg1
import app.core.hH0
import app.core.IL
import app.core.jM0
import app.core.lh
import app.core.me
import app.core.nE
import app.core.p01
import androidx.compose.runtime.internal.ComposableLambda
import app.core.sq0
import app.core.ModifierValues
import app.core.tq0
import app.core.uG1
import app.core.vy0
import androidx.compose.ui.Modifier
import app.core.ww0
import app.core.ComposerAndNavCalls
import app.core.yY

object CoreUtilsLibraryCopies {
    /**
     * Set by outlinedFavorite on its first call and null until then; every later call returns it.
     */
    @JvmField
    var favoriteIcon: ej0? = null

    /**
     * Filled and reused by outlinedFolder in the same way.
     */
    @JvmField
    var folderIcon: ej0? = null

    @JvmField
    var cachedIconC: ej0? = null

    /**
     * Filled and reused by filledIosShare in the same way.
     */
    @JvmField
    var iosShareIcon: ej0? = null

    @JvmField
    var cachedIconE: ej0? = null

    @JvmField
    var cachedIconF: ej0? = null

    /**
     * handle must be an hH0, or the cast throws ClassCastException; the call passes null to its g.
     */
    @JvmStatic
    fun resetHandle(
        handle: fH0,
    ) {
        (handle as hH0).g(null)
    }

    /**
     * Integer mean of the q values of the Sr0 items in result.k, plus result.r. Example: q values
     * 10 and 11 give 21 / 2 = 10, and r = 4 makes 14. The list needs at least one item, since the
     * division is by its size.
     */
    @JvmStatic
    fun averageSize(
        result: Rr0,
    ): Int {
        val items = result.k as List<*>
        val size = items.size
        var total = 0
        for (index in 0 until size) {
            total += (items[index] as Sr0).q
        }
        return total / items.size + result.r
    }

    /**
     * Picks v when selectFirst is true, else w, from the tq0 at index in info.m. An index outside
     * the list throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun selectBound(
        selectFirst: Boolean,
        info: sq0,
        index: Int,
    ): Int {
        val item = (info.m as List<*>)[index] as tq0
        return if (selectFirst) item.v else item.w
    }

    @JvmStatic
    fun painterImage(
        painter: Jq,
        description: String?,
        modifier: Modifier,
        alignment: Kb?,
        contentScale: VT?,
        alpha: Float,
        colorFilter: Lq?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.c0(1142754848)
        // The painter's slot is bits 1-3. When the caller left it 0, it gets 4 if
        // composer.h(painter) is true, else 2; any non-zero caller value is kept as it is.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(painter)) 4 else 2) or changed
        } else {
            changed
        }
        // Same pattern for description (bits 4-6: 32 or 16) and modifier (bits 7-9: 256 or 128).
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(description)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        // Bit 3 of defaults marks alignment as defaulted. Its slot (bits 10-12) is then filled
        // with 0xc00 without asking the composer, and the default value itself is put in only if
        // the body runs. Scale (bit 4, 0x6000), alpha (bit 5, 0x30000) and filter (bit 6,
        // 0x180000) follow the same pattern.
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
            // alpha is a Float, so it goes through composer.c instead of composer.f.
            dirty = dirty or (if (composer.c(alpha)) 131072 else 65536)
        }
        val filterDefault = defaults and 0x40
        var filterValue = colorFilter
        if (filterDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(colorFilter)) 1048576 else 524288)
        }
        // 0x92493 selects bit 0 and the lowest bit of each of the seven slots. With every slot at
        // its else-value (2, 16, 128, 1024, 8192, 65536, 524288), the masked dirty is exactly
        // 0x92492 and the second argument is false. One slot at 4, 32 and so on, or bit 0 set,
        // makes it true.
        if (composer.R(dirty and 1, (0x92493 and dirty) != 599186)) {
            // Defaults are substituted only in this branch; when it is skipped, the parameters
            // keep what the caller passed.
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
            var semantics = ModifierValues.a
            // A non-null description adds a semantics block from dr(description, 4). The block is
            // kept in the composer slot and rebuilt only when the description's slot reads 32 or
            // the slot still holds MM.a. A null description leaves ModifierValues.a as the
            // semantics.
            if (description != null) {
                composer.a0(1899234820)
                val descriptionChanged = (dirty and 0x70) == 32
                var block = composer.O()
                if (descriptionChanged || block == empty) {
                    block = dr(description, 4)
                    composer.l0(block)
                }
                semantics = Wa1.b(semantics, false, block as Function1<Any?, Any?>)
                composer.p(false)
            } else {
                composer.a0(1899393602)
                composer.p(false)
            }
            // The painter modifier is built on the caller's modifier joined with the semantics,
            // using the resolved alignment, scale, alpha and filter.
            val painted = androidx.compose.ui.draw.a_2.d(
                ModifierCalls.s(modifier.g(semantics)),
                painter,
                alignmentValue,
                scaleValue,
                alphaValue,
                filterValue,
                2
            )
            // me.j is stored in the slot on the first pass and read back on later ones.
            var policy = composer.O()
            if (policy == empty) {
                policy = me.j
                composer.l0(policy)
            }
            val measurePolicy = policy as Uy0
            val hashCode = composer.T.hashCode()
            val materialized = ModifierCalls.D(composer, painted)
            val locals = composer.l()
            val factory = ComposeUiNodeSetters.b
            // While composer.S is true, the node comes from ComposeUiNodeSetters.b through
            // composer.k; otherwise composer.o0 is called instead.
            composer.e0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            // The measure policy, locals and materialized modifier go through
            // ComposerAndNavCalls.O with setters f, e and d, in that order.
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, measurePolicy)
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, locals)
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized)
            val setHash = ComposeUiNodeSetters.g
            // The hash setter g runs when composer.S is true or the slot's value differs from the
            // hash code of composer.T.
            if (composer.S || composer.O() != hashCode) {
                ComposeAndTextHelpers.r(hashCode, composer, hashCode, setHash)
            }
            composer.p(true)
        } else {
            composer.U()
        }
        // The scope gets a Ui0 built from the parameter values as they stand here, with defaults
        // filled in only if the body ran, plus the original changed and defaults. It is stored
        // whether or not the body ran.
        val scope = composer.t()
        if (scope != null) {
            scope.d = Ui0(painter, description, modifier, alignmentValue, scaleValue, alphaValue, filterValue, changed, defaults)
        }
    }

    /**
     * The painter jM0.c(bitmap, 1) is kept in the composer slot and rebuilt when
     * composer.f(bitmap) is true or the slot holds MM.a. painterImage then draws it with alignment
     * a1.q, alpha 1.0 and no filter.
     */
    @JvmStatic
    fun bitmapImage(
        bitmap: Ce,
        description: String?,
        modifier: Modifier,
        contentScale: VT?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val alignment = a1.q
        // Bit 4 of defaults selects UT.b as the scale in place of contentScale.
        val scale = if ((defaults and 0x10) != 0) UT.b else contentScale
        val bitmapChanged = composer.f(bitmap)
        var painter = composer.O()
        if (bitmapChanged || painter == MM.a) {
            painter = jM0.c(bitmap, 1)
            composer.l0(painter)
        }
        // The mask 0x3ffff0 clears bit 0 and bits 1-3, so painterImage works out the painter's
        // slot itself. defaults is 0 because every value is passed explicitly.
        painterImage(painter as Jq, description, modifier, alignment, scale, 1.0f, null, composer, changed and 0x3ffff0, 0)
    }

    /**
     * Emits a node from a remembered factory and runs content on a ww0. The ww0 is created once
     * with a_4 set to null and kept in the composer slot across recompositions.
     */
    @JvmStatic
    fun nodeHost(
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.c0(441837433)
        // content owns the only slot, bits 1-3: it gets 4 or 2 when the caller left it 0.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(content)) 4 else 2) or changed
        } else {
            changed
        }
        // The second argument is false only when bit 0 is clear and bit 1 is set, as with slot
        // values 2 or 6.
        if (composer.R(dirty and 1, (dirty and 3) != 2)) {
            var node = composer.O()
            val empty = MM.a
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
            val nodeFactory = factory as Function0<Any?>
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            // Only on the pass where composer.S is true does composer.b receive Bb1(14) and uG1.a.
            if (composer.S) {
                composer.b(Bb1(14), uG1.a)
            }
            ComposerAndNavCalls.O(composer, IL.t, host)
            // Shifting left by 3 and masking with 0x70 moves content's slot from bits 1-3 to bits
            // 4-6, the lambda call's second parameter, because host takes the first. For example,
            // dirty 4 becomes 32.
            content.invoke(host, composer, dirty shl 3 and 0x70)
            composer.p(true)
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            // JM gets the original changed value, not dirty.
            scope.d = JM(changed, 3, content)
        }
    }

    /**
     * Runs floatSpec.l on each component of the vector lh(0.0f). Component 0 gets value and
     * velocity, any other component gets 0 and 0, and the result is the vector's a.
     */
    @JvmStatic
    fun decayTargetValue(
        spec: yY,
        value: Float,
        velocity: Float,
    ): Float {
        val floatSpec = spec.a
        val vector = lh(0.0f)
        val size = vector.b()
        for (index in 0 until size) {
            vector.e(floatSpec.l(if (index == 0) value else 0.0f, if (index == 0) velocity else 0.0f), index)
        }
        return vector.a
    }

    /**
     * Turns a drawable into a bitmap of the requested size. An existing bitmap is returned when
     * possible; otherwise the drawable is drawn into a new one.
     */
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
            // A null or HARDWARE config is replaced by ARGB_8888, both for this comparison and for
            // the new bitmap below.
            val targetConfig = if (config == null || config == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                config
            }
            // The existing bitmap is returned without a copy when its config already matches and
            // either z is true or TU.a0 gives exactly 1.0 for the target size. Every other case
            // falls through to drawing.
            if (sourceBitmap.config == targetConfig) {
                if (z) return sourceBitmap
                val srcWidth = sourceBitmap.width
                val srcHeight = sourceBitmap.height
                // When size is gg1.c, the source width and height are the targets; otherwise each
                // side of size goes through h.d with scaleMode.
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
        mutatedDrawable = mutatedDrawable.mutate()
        val bitmapDrawable = if (mutatedDrawable is BitmapDrawable) {
            mutatedDrawable as BitmapDrawable
        } else {
            null
        }
        // A BitmapDrawable's bitmap size wins over the intrinsic size.
        val width = bitmapDrawable?.bitmap?.width ?: mutatedDrawable.intrinsicWidth
        // A size of zero or less, such as the intrinsic -1 of a drawable with no own size, becomes
        // 512 on that side before scaling.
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
        // Each target side is the source side times scale2, passed through vy0.H. For example, 512
        // with scale2 0.5 passes 256.0.
        val targetWidth = vy0.H(width2 * scale2)
        val targetHeight = vy0.H(scale2 * height2)
        val bitmapConfig = if (config != null && config != Bitmap.Config.HARDWARE) {
            config
        } else {
            Bitmap.Config.ARGB_8888
        }
        val newBitmap = Bitmap.createBitmap(targetWidth, targetHeight, bitmapConfig)
        // The bounds are saved, set to the whole bitmap for the draw and then restored, so the
        // drawable keeps the bounds it had.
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
        // On API 28 and later the Handler comes from a20.a(looper). Below that, reflection reaches
        // Handler's three-argument constructor with a null callback and TRUE as the flag.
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
            // If the constructor can't be found, accessed or instantiated, a warning is logged and
            // a plain Handler(looper) is returned.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the constructor is unwrapped. A RuntimeException or Error
            // is rethrown as it is; any other cause is wrapped in a RuntimeException.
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
        // A null result for Cf0.p in wu throws IllegalStateException, whose message says to supply
        // a clock through withContext.
        return wu.D(Cf0.p) as FE0?
            ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
    }

    @JvmStatic
    suspend fun consumeEach(
        collector: bb0,
        channel: p01,
        consume: Boolean,
    ) {
        // An eD1 collector makes the call throw its a before the channel is read.
        if (collector is eD1) {
            throw collector.a
        }
        try {
            val iterator = channel.iterator()
            // Each element the iterator yields goes to collector.c in order.
            while (iterator.b()) {
                collector.c(iterator.c())
            }
        } catch (th: Throwable) {
            // With consume set, channel.c gets the throwable itself when it is a
            // CancellationException, else a new one from newCancellation with th as cause. th is
            // rethrown either way.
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
        // After a normal end, consume passes null to channel.c.
        if (consume) channel.c(null)
    }

    @JvmStatic
    fun createDefaultSpec(): yY {
        // Each call builds a new yY; unlike the icons, nothing is kept.
        return yY(Ca0(1.0f, 0.1f))
    }

    /**
     * Returns favoriteIcon when it is set. Otherwise builds a 24 by 24 vector named
     * Outlined.Favorite with one path filled in Color2.black, stores it and returns it.
     */
    @JvmStatic
    fun outlinedFavorite(): ej0 {
        val existing = favoriteIcon
        if (existing != null) return existing
        val builder = dj0("Outlined.Favorite", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = bj1(Color2.black)
        val path = ComposeAndTextHelpers.a(12.0f, 21.35f, -1.45f, -1.32f)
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
     * Same pattern as outlinedFavorite, building Outlined.Folder into folderIcon.
     */
    @JvmStatic
    fun outlinedFolder(): ej0 {
        val existing = folderIcon
        if (existing != null) return existing
        val builder = dj0("Outlined.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = bj1(Color2.black)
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
     * Same pattern, building Filled.IosShare into iosShareIcon.
     */
    @JvmStatic
    fun filledIosShare(): ej0 {
        val existing = iosShareIcon
        if (existing != null) return existing
        val builder = dj0("Filled.IosShare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = bj1(Color2.black)
        val path = ComposeAndTextHelpers.a(16.0f, 5.0f, -1.42f, 1.42f)
        path.r(-1.59f, -1.59f)
        path.q(12.99f, 16.0f)
        path.p(-1.98f)
        path.q(11.01f, 4.83f)
        path.q(9.42f, 6.42f)
        path.q(8.0f, 5.0f)
        ComposeAndTextHelpers.B(path, 4.0f, -4.0f, 4.0f, 4.0f)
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
        ComposeAndTextHelpers.t(path, -3.0f, 15.0f, 8.0f, 3.0f)
        path.n(1.1f, 0.0f, 2.0f, 0.89f, 2.0f, 2.0f)
        path.k()
        dj0.a(builder, path.b, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336)
        val icon = builder.b()
        iosShareIcon = icon
        return icon
    }

}
