/*
 * Keeps seventeen composable lambdas as static singletons, each wrapping a body from ButtonSlot or
 * PresetStyleB (one from ActionButtons) in a ComposableLambdaImpl built once when the class
 * initialises. The first constructor argument is the Compose group key and the false flag marks
 * the lambda as untracked; a caller reading a field always gets the same instance.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Abstract and holding only static fields, so it is never instantiated and serves purely as a
 * holder.
 */
public abstract class PresetTable {

    /**
     * Each key differs from every other key in this table; changing one changes how Compose
     * identifies that lambda's group.
     */
    public static final ComposableLambda lambda1 = new ComposableLambdaImpl(712281753, false, ActionButtons.signInButton);

    public static final ComposableLambda lambda2 = new ComposableLambdaImpl(-1160080498, false, ButtonSlot.third);

    public static final ComposableLambda lambda3 = new ComposableLambdaImpl(-451074319, false, PresetStyleB.seventh);

    public static final ComposableLambda lambda4 = new ComposableLambdaImpl(-160070869, false, ButtonSlot.fourth);

    public static final ComposableLambda lambda5 = new ComposableLambdaImpl(-983822385, false, ButtonSlot.fifth);

    public static final ComposableLambda lambda6 = new ComposableLambdaImpl(-1727080342, false, ButtonSlot.sixth);

    public static final ComposableLambda lambda7 = new ComposableLambdaImpl(30546796, false, ButtonSlot.seventh);

    public static final ComposableLambda lambda8 = new ComposableLambdaImpl(-125538447, false, PresetStyleB.eighth);

    public static final ComposableLambda lambda9 = new ComposableLambdaImpl(-1394208526, false, PresetStyleB.ninth);

    public static final ComposableLambda lambda10 =

            new ComposableLambdaImpl(-1076895544, false, ButtonSlot.first);

    public static final ComposableLambda lambda11 =

            new ComposableLambdaImpl(1593784219, false, ButtonSlot.second);

    public static final ComposableLambda lambda12 =

            new ComposableLambdaImpl(1985453792, false, PresetStyleB.first);

    public static final ComposableLambda lambda13 =

            new ComposableLambdaImpl(-1514009295, false, PresetStyleB.second);

    public static final ComposableLambda lambda14 =

            new ComposableLambdaImpl(-781844888, false, PresetStyleB.third);

    public static final ComposableLambda lambda15 =

            new ComposableLambdaImpl(-68646969, false, PresetStyleB.fourth);

    public static final ComposableLambda lambda16 =

            new ComposableLambdaImpl(-832479604, false, PresetStyleB.fifth);

    public static final ComposableLambda lambda17 =

            new ComposableLambdaImpl(-72345365, false, PresetStyleB.sixth);
}
