// Kept out of the build: kind 1 of EnhancedCacheToggle (app/core/EnhancedCacheToggle.java), the LazyColumn content,
// and the constructor that fixes kind 1, moved here unchanged. No file constructs kind 1; it waits for KeyLambda and
// LazyItemType, in no file, and for TeamTaskListLambda.
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;
import kotlin.Unit;

public final class EnhancedCacheToggleOther implements UnaryFunction {
    public final int kind;
    public final ChatViewModel host;
    public final MutableState enabledState;
    public final MutableState scope;
    public final MutableState confirmedState;

    public EnhancedCacheToggleOther(MutableState enabledState, ChatViewModel host, MutableState scope, MutableState confirmedState) {
        this.kind = 1;
        this.enabledState = enabledState;
        this.host = host;
        this.scope = scope;
        this.confirmedState = confirmedState;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            default: {
                LazyListScope lazyListScope = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                // For kind 1, enabledState holds a List. Its size is read once, so the item count
                // is fixed for this content pass.
                List svcList = (List) this.enabledState.getValue();
                int listSize = svcList.size();
                KeyLambda keyFn = new KeyLambda(5);
                LazyItemType typeFn = new LazyItemType(7, svcList);
                TeamTaskListLambda bodyFn = new TeamTaskListLambda(svcList, this.host, this.scope, this.confirmedState, 0);
                ComposableLambdaImpl content = new ComposableLambdaImpl(2039820996, true, bodyFn);
                lazyListScope.items(listSize, new LambdaAdapter(keyFn, 7, svcList), typeFn, content);
                return Unit.INSTANCE;
            }
        }
    }
}
