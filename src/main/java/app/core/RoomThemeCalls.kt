// R8-merged helper class: each member calls the library function it stands for.
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object RoomThemeCalls {
    @JvmStatic suspend fun <R> v(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R = CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic suspend fun <R> w(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    /** MaterialTheme.typography, read through R8's field names. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun H(composer: androidx.compose.runtime.Composer): TypographyFields = TypographyFields(composer.consume(MaterialTypographyLocal.a_4))

    /** MaterialTheme.colorScheme, read through R8's field names. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun z(composer: androidx.compose.runtime.Composer): ColorFields = ColorFields(composer.consume(ColorSchemeLocal.a_4))

    /** Typography's styles under R8's field names: h titleMedium, l bodySmall. */
    class TypographyFields(typography: androidx.compose.material3.Typography) {
        @JvmField val h: androidx.compose.ui.text.TextStyle = typography.titleMedium
        @JvmField val l: androidx.compose.ui.text.TextStyle = typography.bodySmall
    }

    /** ColorScheme's colours under R8's field names, as packed longs: s onSurfaceVariant. */
    class ColorFields(colors: androidx.compose.material3.ColorScheme) {
        @JvmField val s: Long = colors.onSurfaceVariant.value.toLong()
    }
}
