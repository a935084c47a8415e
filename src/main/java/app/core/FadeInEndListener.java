/*
 * When an animation ends, sets the host's progress to 1 and then passes the host and view to
 * AnimationSupport.onFadeInEnd, in that order.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeInEndListener extends AnimatorListenerAdapter {
    public final AnimationFacade host;
    public final View view;

    public FadeInEndListener(AnimationFacade host2, View view2) {
        this.host = host2;
        this.view = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The int 1 is cast to float, so progress is 1.0f before onFadeInEnd runs.
        this.host.impl.setProgress((float) 1);
        AnimationSupport.onFadeInEnd(this.host, this.view);
    }
}
