/*
 * Static helpers for android.graphics.Path: map a PathDirection to the platform direction by its
 * ordinal, create a wrapped empty Path, and throw IllegalStateException with a message.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidPath;

import android.graphics.Path;
import kotlin.NoWhenBranchMatchedException;

public abstract class PathHelper {
    public static final Path.Direction toPathDirection(
            PathDirection option) {
        int ordinal = option.ordinal();
        if (ordinal == 0) return Path.Direction.CCW;
        if (ordinal == 1) return Path.Direction.CW;
        throw new NoWhenBranchMatchedException();
    }

    public static final AndroidPath newPath() {
        return new PathWrapper(new Path());
    }

    public static final void fail(String msg) {
        throw new IllegalStateException(msg);
    }
}
