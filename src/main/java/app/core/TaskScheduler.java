package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.Density;


/**
 * Creates a session for an id, a level and a cancellation context.
 */
public interface TaskScheduler {
    AppUtilsKt createSession(long id, LayoutDirection level, Density context);
}
