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
 * The other kinds wait in NavContentLambdaOther until the composable they call is written; here
 * they throw.
 */
public final class NavContentLambda implements Function4 {
    public final int kind;
    public final Object source;
    public final Object extra;

    public NavContentLambda(Object obj, int i, Object obj2) {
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
                // A workflow node run row (WorkflowRunUi, in no file) waits in NavContentLambdaOther.
                throw new IllegalStateException("NavContentLambda kind " + this.kind);
        }
    }
}
