/*
 * Exposes two shared KeyedLambda constants, each joining a fixed integer key, a content lambda and
 * false.
 */
package app.core;

public abstract class DefaultTokens {

    public static final KeyedLambda primaryStyle = new KeyedLambda(-903299258, ActionButtons.primaryContent, false);

    public static final KeyedLambda secondaryStyle = new KeyedLambda(-526503448, ChatActionLambda.secondaryContent, false);
}
