// Action 0 of WebAppCallback (app/core/WebAppCallback.java, a callback class behind an action switch), moved here
// unchanged: it writes WebAppActivity.stateFlag and calls applyStateFlag, members that WebAppActivity does not have.
// Its builder, WebAppContent, is out of the build. It belongs to WebAppCallback and moves back there once they compile.
package app.core;

import kotlin.Unit;

import com.priviren.app.webapp.WebAppActivity;

final class WebAppCallbackOther {
    final int action;
    final WebAppActivity activity;

    WebAppCallbackOther(WebAppActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    final Object invoke(final Object p) {
        switch (action) {
            case 0: {
                final boolean b = (boolean)p;
                this.activity.stateFlag = b;
                this.activity.applyStateFlag(b);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
