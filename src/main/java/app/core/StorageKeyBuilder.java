/*
 * Navigation callback that builds a route from its two arguments and sends the held controller to
 * it. The kind picks the route shape: 0 is a memory file with a boolean flag, 1 is a workflow run,
 * and any other value is a skill file with an encoded relative path.
 */
package app.core;

import androidx.navigation.NavHostController;

import java.net.URLEncoder;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StorageKeyBuilder implements Function2 {
    public final int kind;
    public final NavHostController target;

    public StorageKeyBuilder(NavHostController stableState, int i) {
        this.kind = i;
        this.target = stableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            int kind = this.kind;
            String key = (String) obj;
            // The first argument is inserted as is in every route. For example, kind 0 with
            // ("notes.md", true) gives "memory_file/notes.md/true", and kind 1 with ("r1", "w2")
            // gives "workflow_run/r1/w2".
            switch (kind) {
                case 0: {
                    boolean booleanValue = (Boolean) obj2;
                    AppUtilsKt2.checkParameterNotNull(key, "fileName");
                    String route = "memory_file/" + key + "/" + booleanValue;
                    Updater.navigateTo(this.target, route, null);
                    return Unit.INSTANCE;
                }
                case 1: {
                    String workflowId = (String) obj2;
                    AppUtilsKt2.checkParameterNotNull(key, "runId");
                    AppUtilsKt2.checkParameterNotNull(workflowId, "workflowId");
                    String route = BuilderConcat.appendAndBuild(new StringBuilder("workflow_run/"), key, "/", workflowId);
                    Updater.navigateTo(this.target, route, null);
                    return Unit.INSTANCE;
                }
                default: {
                    String str = (String) obj2;
                    AppUtilsKt2.checkParameterNotNull(key, "id");
                    AppUtilsKt2.checkParameterNotNull(str, "relativePath");
                    // Form encoding also turns '/' into %2F, so the relative path stays a single
                    // route segment. For example, "a b/c" becomes "a+b%2Fc" and then "a%20b%2Fc".
                    String strEncode = URLEncoder.encode(str, "UTF-8");
                    AppUtilsKt2.requireNonNullNamed(strEncode, "encode(...)");
                    // Spaces are encoded as %20 rather than '+' in the route
                    String route = StringConcat.concat("skill_file/", key, "/", StringUtils2.replace(strEncode, "+", "%20"));
                    Updater.navigateTo(this.target, route, null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked encoding exception, leaves unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is
        // without being declared.
        throw (T) thrown;
    }
}
