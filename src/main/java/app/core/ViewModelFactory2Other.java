// Kind 0 of ViewModelFactory2 (app/core/ViewModelFactory2.java): the scheduled tasks' view model (WalletViewModel, out),
// moved here unchanged; the build holds the default kind (1, the workflows screen's WorkflowViewModel).
         case 0: {
            Context applicationContext = this.context.getApplicationContext();
            AppUtilsKt2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
            return new WalletViewModel(applicationContext);
         }
