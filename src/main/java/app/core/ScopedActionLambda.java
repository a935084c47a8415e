/*
 * Compose restart lambda that keeps every argument of one ScopedActionContent.render call. When
 * invoked with a Composer, it calls render again with the same values.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopedActionLambda extends Lambda implements Function2 {
    public final /* synthetic */ ScopedViewModel $viewModel;

    public final /* synthetic */ long $firstId;

    public final /* synthetic */ TaskScheduler $budget;

    public final /* synthetic */ Modifier $navigator;

    public final /* synthetic */ long $limit;

    public final /* synthetic */ boolean $enabled;

    public final /* synthetic */ long $offset;

    public final /* synthetic */ long $lastId;

    public final /* synthetic */ long $span;

    public final /* synthetic */ int $retryCount;

    /**
     * The last argument is the caller's changed-flags value, stored as $retryCount and later
     * turned into render's flags.
     */
    public ScopedActionLambda(ScopedViewModel scopedViewModel, Modifier modifier2, boolean z, TaskScheduler tiBudget, long j, long j2, long j3, long j4, long j5, int i) {
        super(2);
        this.$viewModel = scopedViewModel;
        this.$navigator = modifier2;
        this.$enabled = z;
        this.$budget = tiBudget;
        this.$firstId = j;
        this.$lastId = j2;
        this.$limit = j3;
        this.$offset = j4;
        this.$span = j5;
        this.$retryCount = i;
    }

    @Override
    public final Object invoke(Object value, Object obj1) {
        Composer $composer = (Composer) value;
        ((Number) obj1).intValue();
        // The stored flags get their lowest bit set and pass through Compose's updateChangedFlags
        // before render receives them.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.$retryCount | 1);
        // The Composer and flags go last; the five long values go in the order firstId, lastId,
        // limit, offset, span.
        ScopedActionContent.render(this.$viewModel, this.$navigator, this.$enabled, this.$budget, this.$firstId, this.$lastId, this.$limit, this.$offset, this.$span, $composer, iSpreadBits);
        return Unit.INSTANCE;
    }
}
