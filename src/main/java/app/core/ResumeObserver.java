package app.core;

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
    public final void onStateChanged(DataSource source, LifecycleEvent event) {
        // Both kinds behave the same. Only ON_RESUME triggers refresh(true), and other events are
        // ignored.
        switch (kind) {
            case 0: {
                if (event == LifecycleEvent.ON_RESUME) {
                    target.refresh(true);
                }
                return;
            }
            default: {
                if (event == LifecycleEvent.ON_RESUME) {
                    target.refresh(true);
                }
                return;
            }
        }
    }
}
