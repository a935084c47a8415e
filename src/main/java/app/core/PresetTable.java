package app.core;

/**
 * Only holds shared static lambdas and is never instantiated.
 */
public abstract class PresetTable {

    /**
     * Each lambda is built once when the class loads and then shared, so callers reuse one
     * instance instead of allocating one per use.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(712281753, ActionButtons.signInButton, false);

    public static final ComposableLambda lambda2 = new ComposableLambda(-1160080498, ButtonSlot.third, false);

    public static final ComposableLambda lambda3 = new ComposableLambda(-451074319, PresetStyleB.seventh, false);

    public static final ComposableLambda lambda4 = new ComposableLambda(-160070869, ButtonSlot.fourth, false);

    public static final ComposableLambda lambda5 = new ComposableLambda(-983822385, ButtonSlot.fifth, false);

    public static final ComposableLambda lambda6 = new ComposableLambda(-1727080342, ButtonSlot.sixth, false);

    public static final ComposableLambda lambda7 = new ComposableLambda(30546796, ButtonSlot.seventh, false);

    public static final ComposableLambda lambda8 = new ComposableLambda(-125538447, PresetStyleB.eighth, false);

    public static final ComposableLambda lambda9 = new ComposableLambda(-1394208526, PresetStyleB.ninth, false);

    /**
     * The numbering does not follow the wrapped members (lambda10 wraps ButtonSlot.first), so find
     * a lambda by the member it wraps.
     */
    public static final ComposableLambda lambda10 =

            new ComposableLambda(-1076895544, ButtonSlot.first, false);

    public static final ComposableLambda lambda11 =

            new ComposableLambda(1593784219, ButtonSlot.second, false);

    public static final ComposableLambda lambda12 =

            new ComposableLambda(1985453792, PresetStyleB.first, false);

    public static final ComposableLambda lambda13 =

            new ComposableLambda(-1514009295, PresetStyleB.second, false);

    public static final ComposableLambda lambda14 =

            new ComposableLambda(-781844888, PresetStyleB.third, false);

    public static final ComposableLambda lambda15 =

            new ComposableLambda(-68646969, PresetStyleB.fourth, false);

    public static final ComposableLambda lambda16 =

            new ComposableLambda(-832479604, PresetStyleB.fifth, false);

    public static final ComposableLambda lambda17 =

            new ComposableLambda(-72345365, PresetStyleB.sixth, false);
}
