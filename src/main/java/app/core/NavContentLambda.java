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
 * The bodies of both kinds wait in NavContentLambdaOther until the composables they call are
 * written; here every kind throws.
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
            default:
                // 0 env_vars (AppUtils4.EnvVarScreen) and the others (a workflow node run row, WorkflowRunUi): the
                // composables they call are in no file, so every kind waits in NavContentLambdaOther.
                throw new IllegalStateException("NavContentLambda kind " + this.kind);
        }
    }
}
