// Kept out of the build: both kinds of NavContentLambda (app/core/NavContentLambda.java), moved here unchanged: kind 0, the
// env_vars route of the nav graph (ComposeLambda9 kind 1), calls AppUtils4.EnvVarScreen, and any other kind (a workflow
// node run as a lazy-list item, built by no file) calls WorkflowRunUi.renderNodeRun; both are in no file. The kinds move
// back to NavContentLambda once these are written.
package app.core;
import com.priviren.app.data.db.WorkflowNodeRunEntity;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.WorkflowNodeRunEntity;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

/**
 * kind picks the behaviour. 0 shows the import screen as a navigation destination. Any other value
 * renders one workflow node run as a lazy-list item.
 */
public final class NavContentLambdaOther implements Function4 {
    public final int kind;
    public final Object source;
    public final Object extra;

    public NavContentLambdaOther(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                Outlines.checkArgs((Number) obj4, composable, "$this$composable", it, "it");
                EnvVarRepository importUi = (EnvVarRepository) this.source;
                // With no import session, nothing is drawn.
                if (importUi != null) {
                    composer.startReplaceGroup(-1357658308);
                    NavHostController importDialogState = (NavHostController) this.extra;
                    boolean changed = composer.changedInstance(importDialogState);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only when the state instance changes or the
                    // remembered value is ThemeDefaults2.defaultSpacing. Otherwise the same
                    // callback survives recomposition.
                    if (changed || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new PermissionNavAction(importDialogState, 29);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    AppUtils4.EnvVarScreen(importUi, (Thunk) remembered, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                // If the caller gave no change bits for items (mask 6) or index (mask 48), they
                // are computed here. 4 and 32 mean changed, 2 and 16 mean unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer2.changed(items) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer2.changed(index) ? 32 : 16;
                }
                // When flags masked with 147 give 146, both arguments are reported unchanged and
                // the composer may skip the item.
                if (composer2.shouldExecute((flags & 147) != 146, flags & 1)) {
                    List list = (List) this.source;
                    // index must lie within the list, or get() throws. A nodeId with no run in the
                    // map passes null on.
                    ActionParams actionParams = (ActionParams) list.get(index);
                    composer2.startReplaceGroup(-1106959228);
                    WorkflowRunUi.renderNodeRun(actionParams.getId(), actionParams.getType().name(), (WorkflowNodeRunEntity) ((Map) this.extra).get(actionParams.getId()), composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
