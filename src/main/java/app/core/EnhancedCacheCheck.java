/*
 * Callback on a ChatViewModel whose classId picks one of two actions over three captured
 * MutableStates. Kind 0 turns the streaming flag off or on, with a first-time confirmation path;
 * any other kind may replace the input text and may submit.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Unit;

public final class EnhancedCacheCheck implements Thunk {
    public final int $r8$classId;
    public final ChatViewModel $context;
    public final MutableState $enabled;
    public final MutableState $query;
    public final MutableState $shown;

    public EnhancedCacheCheck(ChatViewModel context, MutableState enabled, MutableState query, MutableState shown, int classId) {
        this.$r8$classId = classId;
        this.$context = context;
        this.$enabled = enabled;
        this.$query = query;
        this.$shown = shown;
    }

    @Override
    public final Object invoke() {
        Unit obj7 = Unit.INSTANCE;
        MutableState shown = this.$shown;
        MutableState query = this.$query;
        ChatViewModel context = this.$context;
        State enabled = this.$enabled;
        switch (this.$r8$classId) {
            case 0:
                // A true value in $enabled only clears the flag; no preference is read on that
                // path.
                if ((Boolean) enabled.getValue()) {
                    context.setStreamingFlag(false);
                } else {
                    Context appContext = context.appContext;
                    AppUtilsKt2.checkParameterNotNull(appContext, "context");
                    // Mode 0 opens the app-private preference file through the application
                    // context, not the captured context itself.
                    SharedPreferences sharedPreferences = appContext.getApplicationContext()
                            .getSharedPreferences("aether_enhanced_cache_prefs", 0);
                    AppUtilsKt2.checkExpressionNotNull(sharedPreferences, "getSharedPreferences(...)");
                    // Ask for confirmation only the first time.
                    if (sharedPreferences.getBoolean("enhancedCacheConfirmed", false)) {
                        context.setStreamingFlag(true);
                    } else {
                        // Without the saved flag, query is set false and shown true, and the
                        // streaming flag is left as it was.
                        ChatScreenKt.writeFlag(query, false);
                        shown.setValue(Boolean.TRUE);
                    }
                }
                return obj7;
            default:
                if ((Boolean) enabled.getValue()) {
                    float dimension = ChatScreenKt.baseDimension;
                    context.setInputText(ColorConverter2.resolveInput(context, (String) query.getValue()));
                }
                // Submission depends only on shown, so it can happen even when $enabled was false
                // and the input text was not replaced.
                if (ChatScreenContent.readIsVisible(shown)) {
                    CardContent.submit(context);
                }
                return obj7;
        }
    }
}
