package app.core;

public abstract class Defaults {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final PlaceholderKey DEFAULT_STATE = new PlaceholderKey(CompositionLocalDefaults.LocalContentColor, TeamBotMapper.REFERENTIAL_POLICY);
}
