package app.core;

import android.view.View;

/**
 * Runs the panel's `onDismiss` first. The panel is then dismissed whether or not that callback was
 * present or threw.
 */
public final class DismissClickListener implements View.OnClickListener {
  public final DismissablePanel panel;

  public DismissClickListener(DismissablePanel panel) {
    this.panel = panel;
  }

  @Override public final void onClick(View v) {
    var p = panel;
    // a failing callback must not keep the panel from closing
    try { var c = p.onDismiss; if (c != null) c.invoke(); } catch (Throwable ignored) {}
    p.dismiss();
  }
}
