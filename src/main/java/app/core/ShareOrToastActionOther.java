// Kind 0 of ShareOrToastAction (app/core/ShareOrToastAction.java, an R8-merged class behind a kind switch), moved
// here unchanged with the class's fields and constructor: it opens a URL in a custom tab through CustomTabBuilder and
// MultiAdapter, R8's names for androidx.browser's CustomTabsIntent.Builder and CustomTabsIntent (configure, create,
// launchWithData), a library the build does not have yet. No file constructs ShareOrToastAction with kind 0; the
// kind moves back once the browser library is on the class path.
package app.core;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

public final class ShareOrToastActionOther implements Thunk {
    public final int kind;
    public final Context context;
    public final String value;

    public ShareOrToastActionOther(Context context, int kind, String value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CustomTabBuilder builder = new CustomTabBuilder(0, false);
                builder.configure();
                MultiAdapter customTabsIntent = builder.create();
                customTabsIntent.launchWithData(this.context, Uri.parse(this.value));
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
