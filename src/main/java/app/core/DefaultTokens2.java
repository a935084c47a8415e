package app.core;

/**
 * Each constant pairs a fixed integer key with a lambda. All are built once when the class loads
 * and are shared by every caller.
 */
public abstract class DefaultTokens2 {
    public static final ComposableLambda4 Normal = new ComposableLambda4(-1614160907, TokenFactories.normal, false);
    public static final ComposableLambda4 Dense = new ComposableLambda4(-697689210, TokenFactories.dense, false);
    public static final ComposableLambda4 Compact = new ComposableLambda4(-211428649, ActionButtonLambda.removeMemberButton, false);
    public static final ComposableLambda4 Roomy = new ComposableLambda4(1894644885, ActionButtonLambda.cancelDialogButton, false);
    public static final ComposableLambda4 Tight = new ComposableLambda4(1903551823, TokenFactories.tight, false);
    public static final ComposableLambda4 Loose = new ComposableLambda4(1630873409, TokenFactories.loose, false);
    public static final ComposableLambda4 Wide = new ComposableLambda4(-1128460450, TokenFactories.wide, false);
    public static final ComposableLambda4 Narrow = new ComposableLambda4(1101961481, ActionButtonLambda.backgroundNoteItem, false);

    public static final ComposableLambda4 Extended = new ComposableLambda4(2088291203, ActionButtonLambda.viewAllTasksButton, false);
}
