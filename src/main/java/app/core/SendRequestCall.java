/*
 * Restart lambda for a Compose call. When invoked with a Composer, it calls ActionParser.execute
 * again with the same captured arguments, the recomputed change flags and the request id. It
 * returns Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendRequestCall implements Function2 {
   public final String modelId;
   public final Modifier options;
   public final TextStyleSpec sink;
   public final UnaryFunction onResult;
   public final int maxTokens;
   public final boolean stream;
   public final int timeoutMs;
   public final int retryCount;
   public final ConfigRef scope;
   public final int flags;
   public final int requestId;

   public SendRequestCall(String modelId, Modifier options, TextStyleSpec sink, UnaryFunction onResult, int maxTokens, boolean stream, int timeoutMs, int retryCount, ConfigRef scope, int flags, int requestId) {
      this.modelId = modelId;
      this.options = options;
      this.sink = sink;
      this.onResult = onResult;
      this.maxTokens = maxTokens;
      this.stream = stream;
      this.timeoutMs = timeoutMs;
      this.retryCount = retryCount;
      this.scope = scope;
      this.flags = flags;
      this.requestId = requestId;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 1 is ORed into the stored flags before they are normalized by Compose's
      // updateChangedFlags. This is the form Compose expects when a composable is restarted from
      // its own saved arguments.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ConfigRef scope = this.scope;
      int requestId = this.requestId;
      // The composer and the new change flags go between scope and requestId. Argument order must
      // match ActionParser.execute exactly.
      ActionParser.execute(this.modelId,
              this.options,
              this.sink,
              this.onResult,
              this.maxTokens,
              this.stream,
              this.timeoutMs,
              this.retryCount,
              scope,
              composer,
              changedFlags,
              requestId);
      return Unit.INSTANCE;
   }
}
