/*
 * Starts a coroutine job on a given scope and then hands the caller a follow-up action tied to the
 * view model and an assistant result. The kind fixed at construction decides both which job runs
 * and which variant of the follow-up action is passed on.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;

public final class ScopeLauncher implements Thunk {
   public final int classId;
   public final ChatViewModel viewModel;
   public final AssistantResult result;
   public final CoroutineScope scope;
   public final UnaryFunction onLaunched;
   public final Function4 action;

   /**
    * `action` is handed on to the launched job, and `viewModel` and `result` go into the
    * ViewModelResultAction given to `onLaunched`.
    */
   public ScopeLauncher(CoroutineScope scope, UnaryFunction onLaunched, Function4 action, ChatViewModel viewModel, AssistantResult result, int classId) {
      this.classId = classId;
      this.scope = scope;
      this.onLaunched = onLaunched;
      this.action = action;
      this.viewModel = viewModel;
      this.result = result;
   }

   @Override
   public final Object invoke() {
      // Class id 0 retries the message, any other id reruns from the tool call.
      switch (this.classId) {
         case 0: {
            // The job is launched before onLaunched is called, so it is already running when the
            // callback receives its action. The action built here has kind 0.
            CoroutineLauncher.launch(this.scope, null, null, new RetryMessageJob(this.action, null), 3);
            ViewModelResultAction function = new ViewModelResultAction(this.viewModel, this.result, 0);
            this.onLaunched.invoke(function);
            return Unit.INSTANCE;
         }
         default: {
            // This branch matches kind 0 in every respect except the job type and action kind 1.
            CoroutineLauncher.launch(this.scope, null, null, new RerunFromToolJob(this.action, null), 3);
            ViewModelResultAction function = new ViewModelResultAction(this.viewModel, this.result, 1);
            this.onLaunched.invoke(function);
            return Unit.INSTANCE;
         }
      }
   }
}
