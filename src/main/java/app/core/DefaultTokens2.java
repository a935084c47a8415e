/*
 * Holds nine shared ComposableLambdaImpl instances. Each is built once at class load from a fixed
 * key, false as its tracked flag, and a block taken from TokenFactories or ActionButtonLambda. The
 * constant names do not tell which factory an instance wraps, so read the third argument. Because
 * they are static finals, every reader gets the same object.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultTokens2 {
    public static final ComposableLambdaImpl Normal = new ComposableLambdaImpl(-1614160907, false, TokenFactories.normal);
    public static final ComposableLambdaImpl Dense = new ComposableLambdaImpl(-697689210, false, TokenFactories.dense);
    public static final ComposableLambdaImpl Compact = new ComposableLambdaImpl(-211428649, false, ActionButtonLambda.removeMemberButton);
    public static final ComposableLambdaImpl Roomy = new ComposableLambdaImpl(1894644885, false, ActionButtonLambda.cancelDialogButton);
    public static final ComposableLambdaImpl Tight = new ComposableLambdaImpl(1903551823, false, TokenFactories.tight);
    public static final ComposableLambdaImpl Loose = new ComposableLambdaImpl(1630873409, false, TokenFactories.loose);
    public static final ComposableLambdaImpl Wide = new ComposableLambdaImpl(-1128460450, false, TokenFactories.wide);
    public static final ComposableLambdaImpl Narrow = new ComposableLambdaImpl(1101961481, false, ActionButtonLambda.backgroundNoteItem);

    public static final ComposableLambdaImpl Extended = new ComposableLambdaImpl(2088291203, false, ActionButtonLambda.viewAllTasksButton);
}
