package app.core;

import androidx.compose.foundation.MutatePriority;
import kotlinx.coroutines.Job;

/**
 * Pairs an input source with its active job.
 */
public final class ModelPair {

    public final MutatePriority first;

    public final Job second;

    /**
     * Both values are stored as given, with no null check.
     */
    public ModelPair(MutatePriority first, Job second) {
        this.first = first;
        this.second = second;
    }
}
