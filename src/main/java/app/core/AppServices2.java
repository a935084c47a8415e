/*
 * Creates two shared statics at class load: a static composition local and a ServiceHelper.
 */
package app.core;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppServices2 {
    public static final ProvidableCompositionLocal store;
    public static final ServiceHelper serviceHelper;

    static {
        LambdaDispatcher6 dispatcher = new LambdaDispatcher6(23);
        // The dispatcher serves as the local's default factory when no provider supplies a value.
        store = CompositionLocalKt.staticCompositionLocalOf(dispatcher);
        serviceHelper = new ServiceHelper();
    }
}
