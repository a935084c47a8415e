/*
 * Thunk that passes the captured activity, items and callback to ActivityActions.request, with
 * true as the flag for actionId 0 and false for any other id, and returns Unit.
 */
package app.core;

import android.app.Activity;

import java.util.List;

public final class PermissionRequestAction implements Thunk {
    public final int actionId;
    public final Activity activity;
    public final Thunk callback;
    public final List items;

    public PermissionRequestAction(Activity activity, List list, Thunk thunk, int i) {
        this.actionId = i;
        this.activity = activity;
        this.items = list;
        this.callback = thunk;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                ActivityActions.INSTANCE.request(this.activity, this.items, true, this.callback);
                return UnitHolder.unit();
            default:
                ActivityActions.INSTANCE.request(this.activity, this.items, false, this.callback);
                return UnitHolder.unit();
        }
    }
}
