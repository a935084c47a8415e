package app.core;

public abstract class DefaultSpecs {

    public static final PlaceholderKey primary;

    public static final PlaceholderKey secondary;

    static {
        // Two distinct instances built the same way; they do not share an ObjectPool.
        primary = new PlaceholderKey(new ObjectPool(26), TeamBotMapper.INSTANCE);
        secondary = new PlaceholderKey(new ObjectPool(26), TeamBotMapper.INSTANCE);
    }
}
