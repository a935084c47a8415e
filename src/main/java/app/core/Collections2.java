// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * Static wrappers over Kotlin's joinToString, lastOrNull and take.
 */
public final class Collections2 {
    private Collections2() {}
    /**
     * Both joins decode the mask as CollectionHelpers does. A clear bit passes the caller's own
     * argument through, so mask 0 uses separator, prefix, postfix and transform as given.
     */
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
    public static Object lastOrNull(List list) { return CollectionsKt.lastOrNull(list); }
    /**
     * takeFirst returns up to n leading elements, so [a, b, c] with n 2 gives [a, b]; a negative n
     * throws IllegalArgumentException.
     */
    public static List takeFirst(Iterable items, int n) { return CollectionsKt.take(items, n); }
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
}
