/*
 * A ViewModel factory that builds a WorkflowViewModel from the application context, cast to
 * AetherApp. The result is cast to the requested type T.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.priviren.app.AetherApp;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
   public final int kind;

   public final Context context;

   public ViewModelFactory2(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      // The switch has only a default branch, so every kind value, including unknown ones, builds
      // the same model.
      switch (this.kind) {
         default: {
            // The cast below needs the application object, not the given context.
            // requireNonNullNamed checks it before the cast.
            Context applicationContext = this.context.getApplicationContext();
            AppUtilsKt2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
            return (T) new WorkflowViewModel((AetherApp) applicationContext);
         }
      }
   }
}
