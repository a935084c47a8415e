/*
 * Thunk that runs one action on an ActionHost, picked by the actionId fixed at construction. Ids 0
 * and 4 invalidate the layout and return Unit. Ids 1, 2, 3 and 5 expand, collapse, toggle or reset
 * the controller, and id 6 selects the host's selection index in the nested registry. Any other id
 * runs the fallback or applies the config marker; every id except 0 and 4 returns Boolean.TRUE.
 */
package app.core;

import kotlin.Unit;

public final class DeferredAction2 implements Thunk {
    public final int actionId;
    public final ActionHost owner;

    public DeferredAction2(ActionHost owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                AppHelpers2.invalidateLayout(owner);
                return Unit.INSTANCE;
            case 1:
                owner.controller.expand(true);
                return Boolean.TRUE;
            case 2:
                owner.controller.collapse(true);
                return Boolean.TRUE;
            case 3:
                owner.controller.toggle();
                return Boolean.TRUE;
            case 4:
                AppHelpers2.invalidateLayout(owner);
                return Unit.INSTANCE;
            case 5:
                owner.controller.reset();
                return Boolean.TRUE;
            case 6:
                ActionHost host = owner;
                NestedState nested = host.screenState.nested;
                // The selection index is read when the thunk runs, so it reflects the selection at
                // that moment.
                int i = host.selection.index;
                // The getClass call makes a null nested state throw NullPointerException before
                // select is reached.
                nested.getClass();
                nested.child.registry.select(i);
                return Boolean.TRUE;
            default:
                ActionHost host2 = owner;
                ScreenState state = host2.screenState;
                FallbackHandler fallback = host2.fallback;
                boolean suppressed = host2.suppressed;
                // An inactive screen runs only the fallback. An active screen applies the marker
                // only when not suppressed and a marker exists; an active, suppressed screen does
                // nothing but still returns TRUE.
                if (!state.isActive()) {
                    FallbackHandler.run(fallback);
                    return Boolean.TRUE;
                }
                if (!suppressed) {
                    // A marker that is not a ConfigMarkerImpl makes the cast below throw
                    // ClassCastException.
                    ConfigMarker2 configMarker2 = state.marker;
                    if (configMarker2 != null) {
                        ((ConfigMarkerImpl) configMarker2).apply();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
