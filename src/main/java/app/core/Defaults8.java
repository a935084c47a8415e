package app.core;

/**
 * Only the fourth lambda is kept. The first three are constructed and then discarded, and none of
 * them is reachable from this class.
 */
public abstract class Defaults8 {
    public static final ComposableLambda4 preset;

    static {
        new ComposableLambda4(1119035734, ConfigLevel.first, false);
        new ComposableLambda4(1062170388, ConfigLevel.second, false);
        new ComposableLambda4(1208342900, ConfigScope.content, false);
        preset = new ComposableLambda4(670052654, ConfigLevel.third, false);
    }
}
