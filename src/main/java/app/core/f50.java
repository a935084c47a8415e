// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class f50 {
    public static final Set a_4 = SetsKt.emptySet();
}
