/*
 * Runs on a coroutine and applies a MessageDraft to a chat entry in the view model. It joins the
 * draft's text and suffix into one content string and passes that, together with the draft's
 * attachments, to updateEntryContent under the draft's entry id.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ManagedModelSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChatViewModel viewModel;
   public final MessageDraft request;

   public ManagedModelSaveJob(MessageDraft request, ChatViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ManagedModelSaveJob(this.request, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The body is run in a copy created for this call, and its return value is dropped. The
      // caller always gets Unit.
      ManagedModelSaveJob obj = (ManagedModelSaveJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      obj.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ComposeSupport.throwIfFailure(result);
      MessageDraft draft = this.request;
      String entryId = draft.entryId;
      // The suffix is appended directly, with no separator. Text "Hello" and suffix " world"
      // become "Hello world".
      String content = draft.text + draft.suffix;
      ArrayList blocks = draft.attachments;
      Set activeStatuses = ChatViewModel.ACTIVE_STATUSES;
      // The two trailing flags are fixed at true and false for every draft that passes through
      // this job.
      this.viewModel.updateEntryContent(entryId, content, blocks, true, false);
      return Unit.INSTANCE;
   }
}
