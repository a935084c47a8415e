/*
 * Holds eight composable lambdas, each created once when the class loads and then shared by every
 * caller. Six wrap blocks from ParamKind, while FAST and MOTION wrap blocks from
 * ComposeSlotLambda.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SpringPresets {

    /**
     * The first argument is the lambda's Compose group key, distinct for each field here; false
     * leaves the lambda untracked, which fits a constant singleton.
     */
    public static final ComposableLambdaImpl STIFF = new ComposableLambdaImpl(-1491950764, false, ParamKind.stiff);
    public static final ComposableLambdaImpl MEDIUM = new ComposableLambdaImpl(1271719829, false, ParamKind.medium);
    public static final ComposableLambdaImpl LOW = new ComposableLambdaImpl(-807440410, false, ParamKind.low);
    public static final ComposableLambdaImpl GENTLE = new ComposableLambdaImpl(-705850090, false, ParamKind.gentle);
    public static final ComposableLambdaImpl FAST = new ComposableLambdaImpl(641483405, false, ComposeSlotLambda.memberGroupDefaultItem);
    public static final ComposableLambdaImpl SOFT = new ComposableLambdaImpl(2065108425, false, ParamKind.soft);
    public static final ComposableLambdaImpl MOTION = new ComposableLambdaImpl(1159294468, false, ComposeSlotLambda.memberGroupMineItem);
    public static final ComposableLambdaImpl BRISK = new ComposableLambdaImpl(-831628736, false, ParamKind.brisk);
}
