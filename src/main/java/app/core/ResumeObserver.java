/*
 * Lifecycle observer that calls refresh(true) on the captured SkillManifestViewModel on each
 * ON_RESUME event and ignores all other events. Every kind value takes the same path.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * Calls {@code refresh(true)} on the target whenever the lifecycle resumes.
 */
public final class ResumeObserver implements ChangeListener {
    public final int kind;
    public final SkillManifestViewModel target;

    public ResumeObserver(SkillManifestViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(DataSource source, Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                // Refresh repeats on every resume, not only the first one.
                if (event == Lifecycle.Event.ON_RESUME) {
                    target.refresh(true);
                }
                return;
            }
            default: {
                if (event == Lifecycle.Event.ON_RESUME) {
                    target.refresh(true);
                }
                return;
            }
        }
    }
}
