/*
 * Content slot lambda for a top app bar: variant 0 serves CenterAlignedTopAppBar and any other
 * value serves TopAppBar, with the same steps for both. Each call checks that the receiver is
 * non-null, then either invokes content with the composer and flags 0 or skips the group, and
 * returns Unit. A null content draws nothing.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TopAppBarContent implements TripleFunction {
    public final int variant;
    public final Function2 content;

    public TopAppBarContent(int i, Function2 td) {
        this.variant = i;
        this.content = td;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 function2;
        switch (this.variant) {
            case 0:
                Transformer2 CenterAlignedTopAppBar = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
                // Skips only when the flags masked by 17 equal 16 and the composer reports
                // skipping. For example, flags 16 while skipping jump to the group end, and flags
                // 17 run content.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    function2 = this.content;
                    if (function2 != null) {
                        function2.invoke(composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Transformer2 TopAppBar = (Transformer2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
                // Same skip rule as the centered variant.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    function2 = this.content;
                    if (function2 != null) {
                        function2.invoke(composer2, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
