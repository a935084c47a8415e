package app.core;

/**
 * One option of a backup backend (an element of {@link Backend#fields}), missing from the first
 * commit and written from its caller, ConfigCreateCoroutine: the option's rclone parameter name, and
 * whether the option is excluded from the parameters sent to rclone's config/create.
 */
public final class BackendOption {
    public final String name;
    public final boolean excluded;

    public BackendOption(String name, boolean excluded) {
        this.name = name;
        this.excluded = excluded;
    }
}
