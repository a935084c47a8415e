package app.core;

import android.content.Context;

public final class ViewModelFactory2 implements ViewModelCreator {
   public final int kind;

   public final Context context;

   public ViewModelFactory2(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final CloseableHolder create(Class modelClass) {
      switch (this.kind) {
         case 0: {
            Context applicationContext = this.context.getApplicationContext();
            AppUtilsKt2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
            return new WalletViewModel(applicationContext);
         }
         default: {
            Context applicationContext = this.context.getApplicationContext();
            AppUtilsKt2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
            return new ApplicationViewModel(applicationContext);
         }
      }
   }
}
