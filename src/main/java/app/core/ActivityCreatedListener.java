/*
 * On every activity creation, rejects a null activity through checkParameterNotNull and then hands
 * it to LifecycleConstants.attach.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedListener extends ActivityCallbacksBase {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppUtilsKt2.checkParameterNotNull(activity, "activity");
        int flag = LifecycleCallbackState.flag;
        LifecycleConstants.attach(activity);
    }
}
