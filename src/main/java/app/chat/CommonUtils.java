// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Alignment;

public final class CommonUtils {
    private CommonUtils() {}
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.Companion.getTopStart();
}
