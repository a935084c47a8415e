/*
 * Offers one shared INSTANCE of a CoroutineLauncher subclass that adds no members of its own.
 */
package app.chat;

public final class UnitCoroutineContext extends CoroutineLauncher {
    public static final UnitCoroutineContext INSTANCE = new UnitCoroutineContext();
}
