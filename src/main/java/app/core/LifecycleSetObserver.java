package app.core;

public final class LifecycleSetObserver implements ChangeListener {
    public final boolean alwaysRegistered;
    public final ChangeList observers;
    public final NavEntry observer;

    public LifecycleSetObserver(boolean z, ChangeList changeList, NavEntry navEntry) {
        this.alwaysRegistered = z;
        this.observers = changeList;
        this.observer = navEntry;
    }

    /**
     * The contains checks keep the entry from being added twice. With alwaysRegistered, every
     * event re-adds it, yet ON_STOP still removes it.
     */
    @Override
    public final void onLifecycleEvent(LifecycleSource source, LifecycleEvent lifecycleEvent) {
        NavEntry navEntry = this.observer;
        boolean z = this.alwaysRegistered;
        ChangeList changeList = this.observers;
        if (z && !changeList.contains(navEntry)) {
            changeList.add(navEntry);
        }
        if (lifecycleEvent == LifecycleEvent.ON_START && !changeList.contains(navEntry)) {
            changeList.add(navEntry);
        }
        if (lifecycleEvent == LifecycleEvent.ON_STOP) {
            changeList.remove(navEntry);
        }
    }
}
