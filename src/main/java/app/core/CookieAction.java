/*
 * Runs one of two side effects chosen by kind and returns Unit from each. Kind 0 sets an empty
 * cookie for the URL held in value and then flushes the cookie store. Any other kind records a
 * performance step under value.
 */
package app.core;

import kotlin.Unit;
import android.webkit.CookieManager;

import java.util.concurrent.ConcurrentHashMap;

public final class CookieAction implements Thunk {
    public final int kind;
    public final String value;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        switch (this.kind) {
            case 0:
                CookieManager.getInstance().setCookie(str, "");
                // flush writes the cookie change to persistent storage instead of waiting for a
                // later automatic sync.
                CookieManager.getInstance().flush();
                return unit;
            default:
                ConcurrentHashMap concurrentHashMap = PerfTracker.clickTimes;
                PerfTracker.recordStep(str, "lazyColumn.firstItem.compose", "");
                return unit;
        }
    }

    public CookieAction(String str, int i) {
        this.kind = i;
        this.value = str;
    }
}
