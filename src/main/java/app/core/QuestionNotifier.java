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
        boolean posted;
        switch (this.kind) {
            case 0:
                ViewModelState viewModelState = (ViewModelState) obj;
                AppUtilsKt2.checkParameterNotNull(viewModelState, "");
                IoScope ioScope = this.scope;
                posted = false;
                if (!((Boolean) ((BooleanProvider) ioScope.foregroundCheck).invoke()).booleanValue()) {
                    SharedFlowAdapter sharedFlowAdapter = (SharedFlowAdapter) ((DatabaseRecordSource) ioScope.database).settingsFlow;
                    if (((Boolean) ((MutableState) sharedFlowAdapter.source).getValue()).booleanValue()) {
                        Context context = (Context) ioScope.context;
                        NotificationHelper helper = new NotificationHelper(context);
                        if (Build.VERSION.SDK_INT < 33 || helper.notifier.areNotificationsEnabled()) {
                            List list = viewModelState.questions;
                            QuestionPrompt questionPrompt = (QuestionPrompt) CollectionUtils.firstOrNull(list);
                            String promptText;
                            String body = (questionPrompt == null || (promptText = questionPrompt.text) == null) ? null : StringUtils.trim(promptText).toString();
                            if (body == null) {
                                body = "";
                            }
                            if (list.size() > 1) {
                                body = context.getString(R.string.notif_question_body_multi, Integer.valueOf(list.size()));
                            } else if (body.length() <= 0) {
                                body = context.getString(R.string.notif_question_body_single);
                            }
                            AppUtilsKt2.checkNotNullValue(body);
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(335544320);
                            PendingIntent activity = PendingIntent.getActivity(context, viewModelState.id.hashCode(), intent, 201326592);
                            NotificationBuilder builder = new NotificationBuilder(context, "aether_question");
                            builder.notification.icon = R.mipmap.ic_launcher;
                            builder.contentTitle = NotificationBuilder.limitCharSequence(context.getString(R.string.notif_question_title));
                            builder.contentText = NotificationBuilder.limitCharSequence(body);
                            AnimationBoundsPair style = new AnimationBoundsPair(false);
                            style.bigText = NotificationBuilder.limitCharSequence(body);
                            builder.setStyle(style);
                            builder.contentIntent = activity;
                            builder.setFlag(16, true);
                            builder.priority = 0;
                            builder.category = "recommendation";
                            Notification notification = builder.build();
                            AppUtilsKt2.requireNonNullNamed(notification, "build(...)");
                            try {
                                helper.post("question", viewModelState.id.hashCode(), notification);
                                Logger3.instance.debug("QuestionNotifier", "bg-notify post id=" + viewModelState.id + " bodyLen=" + body.length());
                                posted = true;
                            } catch (SecurityException e) {
                                Logger3.instance.debug("QuestionNotifier", "notify denied (POST_NOTIFICATIONS not granted)");
                            }
                        }
                    } else {
                        ComposerUtils.logConcat("bg-notify skipped id=", viewModelState.id, " \u2014 taskNotificationsEnabled=false", Logger3.instance, "QuestionNotifier");
                    }
                }
                break;
            default:
                String id = (String) obj;
                AppUtilsKt2.checkParameterNotNull(id, "");
                IoScope ioScope2 = this.scope;
                new NotificationHelper((Context) ioScope2.context).notifier.cancel("question", id.hashCode());
                return Unit.INSTANCE;
        }
        return posted;
    }
}
