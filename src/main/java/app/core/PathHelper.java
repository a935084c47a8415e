package app.core;

import android.graphics.Path;

public abstract class PathHelper {
    public static final Path.Direction toPathDirection(
            PathDirection option) {
        // Maps by enum position, so reordering the PathDirection constants would swap CCW and CW.
        int ordinal = option.ordinal();
        if (ordinal == 0) return Path.Direction.CCW;
        if (ordinal == 1) return Path.Direction.CW;
        // Any other position fails here.
        throw new Failure2(0);
    }

    public static final PathWrapper newPath() {
        return new PathWrapper(new Path());
    }

    public static final void fail(String msg) {
        throw new IllegalStateException(msg);
    }
}
