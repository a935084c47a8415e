// Kinds of StateResetAction (app/core/StateResetAction.java, an R8-merged Thunk class behind a kind switch) that are
// copies of Compose foundation 1.9 lambdas R8 merged into the app's class, moved unchanged from StateResetActionOther.java.
// No file constructs them and the real library serves them, so this file stays out of the build under "copy of a library
// class":
// - 25: LazyLayoutKt$LazyLayout$2's invoke$lambda$1$lambda$0 ({ currentItemProvider.value() }: the remembered item
//   provider lambda read from its State and invoked; LazyItemProvider is LazyLayoutItemProvider);
// - 26: LazyListItemProviderKt's rememberLazyListItemProviderLambda$lambda$2$lambda$0 ({ LazyListIntervalContent(
//   latestContent.value) }; the first commit's app.core LazyListScope here is foundation's LazyListIntervalContent).
package app.core;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;

abstract class StateResetActionLibraryCopies {
    MutableState state;

    public Object invoke(int kind) {
        MutableState state = this.state;
        switch (kind) {
            case 25:
                Thunk value2 = (Thunk)state.getValue();
                // Runs the stored thunk on every call and returns its result as the provider.
                LazyItemProvider provider = (LazyItemProvider)value2.invoke();
                return provider;
            case 26:
                LazyListScope poll = new LazyListScope((UnaryFunction)state.getValue());
                return poll;
        }
        return null;
    }
}
