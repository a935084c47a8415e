/*
 * Drives a pager from a float. setValue passes the value through the slot's transform and, when a
 * page is pending, moves to pendingPage plus that offset truncated to an int. interpolate performs
 * the same step and returns how far the current page moved.
 */
package app.core;

public final class ProgressStepper implements FloatSetter2, FloatEasing {
    public final PagerStateHolder holder;

    public ProgressStepper(PagerStateHolder pagerStateHolder) {
        this.holder = pagerStateHolder;
    }

    @Override  // FloatSetter2
    public void setValue(float f) {
        PagerStateHolder state = this.holder.flingHandler.slot;
        float offset = ((Number) state.transform.invoke(f)).floatValue();
        int pendingPage = state.pendingPage;
        if (pendingPage != -1) {
            state.updatePage((int) (pendingPage + offset));
        }
    }

    @Override  // FloatEasing
    public float interpolate(float f) {
        PagerStateHolder holder = this.holder;
        int currentPage = holder.getCurrentPage();
        setValue(f);
        // Example: pendingPage 4 and offset 1.6 request page 5 ((int) 5.6). If the page was 2 and
        // becomes 5, the result is 3.
        return holder.getCurrentPage() - currentPage;
    }
}
