package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class RootInsetsHelper {
   // Wraps the view's root window insets and binds them to its root view; null if not attached.
   public static WindowInsetsCompat getRootInsets(View view) {
      WindowInsets rootWindowInsets = view.getRootWindowInsets();
      if (rootWindowInsets == null) {
         return null;
      } else {
         WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(null, rootWindowInsets);
         InsetsController controller = insets.controller;
         controller.attach(insets);
         // The insets are bound to the hierarchy's topmost view, not to the view passed in.
         controller.bindRootView(view.getRootView());
         return insets;
      }
   }
}
