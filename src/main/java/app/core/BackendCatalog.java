package app.core;

import java.util.Collections;
import java.util.List;

/**
 * The backup backends (rclone remote types) the destination form offers, each a {@link Backend}
 * with its options, missing from the first commit and written from its caller ConfigCreateCoroutine,
 * which looks a remote's type up here to leave out its excluded options. The first commit holds no
 * backend's entry, so the list is empty and every parameter is sent as given.
 */
public final class BackendCatalog {
    public static final List<Backend> all = Collections.emptyList();

    private BackendCatalog() {
    }
}
