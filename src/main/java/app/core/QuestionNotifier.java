/*
 * Posts or cancels the background notification about pending questions, and kind picks which. Kind
 * 0 takes a ViewModelState. It posts only when foregroundCheck returns false, the settings flow
 * holds true and notifications are permitted, and it returns whether the post succeeded. Any other
 * kind takes a question id, cancels the notification with the "question" tag and that id's hash,
 * and returns Unit. Both paths use the IoScope's context, and the id hash ties the post, its
 * PendingIntent and the cancel together.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.priviren.app.MainActivity;
import com.priviren.app.R;

import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import app.core.QuestionGate.ViewModelState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;

public final class QuestionNotifier implements UnaryFunction {
    public final int kind;
    public final IoScope scope;

    public QuestionNotifier(IoScope ioScope, int kind) {
        this.kind = kind;
        this.scope = ioScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts false and becomes true only after notify returns without throwing.
        boolean posted;
        switch (this.kind) {
            case 0:
                ViewModelState viewModelState = (ViewModelState) obj;
                AppUtilsKt2.checkParameterNotNull(viewModelState, "");
                IoScope ioScope = this.scope;
                posted = false;
                // When foregroundCheck yields true, nothing is posted or logged and the result
                // stays false.
                if (!((Boolean) ((Function0) ioScope.foregroundCheck).invoke()).booleanValue()) {
                    StateFlow sharedFlowAdapter = (StateFlow) ((DatabaseRecordSource) ioScope.database).settingsFlow;
                    // Reads the current value of the settings StateFlow once and does not observe
                    // it.
                    if (((Boolean) sharedFlowAdapter.getValue()).booleanValue()) {
                        Context context = (Context) ioScope.context;
                        NotificationManagerCompat helper = NotificationManagerCompat.from(context);
                        // Below API 33 the enabled check is skipped. From API 33 on, disabled
                        // notifications end quietly with false.
                        if (Build.VERSION.SDK_INT < 33 || helper.areNotificationsEnabled()) {
                            List list = viewModelState.questions;
                            QuestionPrompt questionPrompt = (QuestionPrompt) CollectionUtils.firstOrNull(list);
                            String promptText;
                            // The text starts as the trimmed first question, or as empty when the
                            // list is empty or the question is null.
                            String body = (questionPrompt == null || (promptText = questionPrompt.question) == null) ? null : StringUtils.trim(promptText).toString();
                            if (body == null) {
                                body = "";
                            }
                            // Several questions replace the text with a count message, so 3
                            // questions format the multi string with 3. A single question whose
                            // text is blank falls back to the generic single string.
                            if (list.size() > 1) {
                                body = context.getString(R.string.notif_question_body_multi, Integer.valueOf(list.size()));
                            } else if (body.length() <= 0) {
                                body = context.getString(R.string.notif_question_body_single);
                            }
                            AppUtilsKt2.checkNotNullValue(body);
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(335544320);
                            // The request code is the id's hashCode, so each state id gets its own
                            // PendingIntent. Two ids with equal hashes share one.
                            PendingIntent activity = PendingIntent.getActivity(context, viewModelState.id.hashCode(), intent, 201326592);
                            // Uses the fixed channel id "aether_question". Auto-cancel removes the
                            // notification once it is tapped.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "aether_question");
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            builder.setContentTitle(context.getString(R.string.notif_question_title));
                            builder.setContentText(body);
                            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                            style.bigText(body);
                            builder.setStyle(style);
                            builder.setContentIntent(activity);
                            builder.setAutoCancel(true);
                            builder.setPriority(0);
                            builder.setCategory("recommendation");
                            Notification notification = builder.build();
                            AppUtilsKt2.requireNonNullNamed(notification, "build(...)");
                            try {
                                // Uses the same tag and id hash as the cancel branch, so posting
                                // again for the same id replaces the earlier notification.
                                helper.notify("question", viewModelState.id.hashCode(), notification);
                                Logger3.instance.debug("QuestionNotifier", "bg-notify post id=" + viewModelState.id + " bodyLen=" + body.length());
                                posted = true;
                            } catch (SecurityException e) {
                                Logger3.instance.debug("QuestionNotifier", "notify denied (POST_NOTIFICATIONS not granted)");
                            }
                        }
                    } else {
                        // Reached when the settings flag is false. The skip is logged and the
                        // result stays false.
                        ComposerUtils.logConcat("bg-notify skipped id=", viewModelState.id, " \u2014 taskNotificationsEnabled=false", Logger3.instance, "QuestionNotifier");
                    }
                }
                break;
            default:
                String id = (String) obj;
                AppUtilsKt2.checkParameterNotNull(id, "");
                IoScope ioScope2 = this.scope;
                // Cancels with the tag and id hash used when posting, so it removes exactly that
                // question's notification.
                NotificationManagerCompat.from((Context) ioScope2.context).cancel("question", id.hashCode());
                return Unit.INSTANCE;
        }
        // Only kind 0 reaches this line.
        return posted;
    }
}
