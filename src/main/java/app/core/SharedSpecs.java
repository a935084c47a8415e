package app.core;

/**
 * Holds one spec, built once when the class loads and shared by every caller.
 */
public abstract class SharedSpecs {
    public static final PlaceholderKey sharedSpec;

    static {
        LazyProvider factory = new LazyProvider(4);
        SpecFactory source = SpecFactory.DEFAULT;
        sharedSpec = new PlaceholderKey(factory, source);
    }

    public static final PlaceholderKey getSharedSpec() {
        return sharedSpec;
    }
}
