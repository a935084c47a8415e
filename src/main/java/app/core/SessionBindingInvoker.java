/*
 * Zero-argument lookup on the active chat session, chosen by variant. Variant 0 reports the
 * session's thinking level as a lowercase word; any other variant reports its model binding as an
 * "entry:" or "group:" reference. Both resolve the active session id, load the session entity
 * through CoroutineLauncher.runBlocking on AppCoroutineContext, and read one stored string from it
 * before returning.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;

import com.priviren.app.data.db.ChatSessionEntity;

import org.json.JSONObject;
import kotlin.NoWhenBranchMatchedException;

public final class SessionBindingInvoker implements Thunk {
    public final int variant;
    public final ChatRepository store;

    public SessionBindingInvoker(ChatRepository store, int i) {
        this.variant = i;
        this.store = store;
    }
    @Override
    public final Object invoke() {
        // Holds the raw stored string; it stays null when the session entity is not found, which
        // each branch treats as nothing set.
        String s2 = null;
        ChatRepository store = this.store;
        AppCoroutineContext iODispatcher = AppCoroutineContext.INSTANCE;
        switch (this.variant) {
            case 0: {
                ChatViewModelStore.Companion.getClass();
                String activeSessionId = ChatViewModelStore.resolveActiveSessionId();
                LookupResult lookupMissing;
                // No active session gives LookupMissing. An active session always yields a
                // StringValue, which is "off" when the entity or its override is missing.
                if(activeSessionId == null) { lookupMissing = LookupMissing.INSTANCE; } else {
                    ChatSessionEntity chatSessionEntity = (ChatSessionEntity)CoroutineLauncher.runBlocking(iODispatcher, new LoadItemJob(store, activeSessionId, null));
                    if(chatSessionEntity != null) { s2 = chatSessionEntity.getThinkingOverride(); }
                    String s3 = "off";
                    if(s2 != null) {
                        Object parsed;
                        try {
                            parsed = ThinkingLevel.valueOf(s2);
                        } catch(Throwable throwable) {
                            parsed = ComposeSupport.toFailure(throwable);
                        }
                        // The mapping below goes by ordinal, so it depends on the declaration
                        // order of ThinkingLevel: ordinals 0 to 6 give off, low, medium, high,
                        // xhigh, max and ultra.
                        ThinkingLevel thinkingLevel = ThinkingLevel.OFF;
                        // An unknown stored value falls back to OFF.
                        switch(((ThinkingLevel)(parsed instanceof Failure ? thinkingLevel : parsed)).ordinal()) {
                            case 0:
                                break;
                            case 1:
                                s3 = "low";
                                break;
                            case 2:
                                s3 = "medium";
                                break;
                            case 3:
                                s3 = "high";
                                break;
                            case 4:
                                s3 = "xhigh";
                                break;
                            case 5:
                                s3 = "max";
                                break;
                            case 6:
                                s3 = "ultra";
                                break;
                            default: throw new NoWhenBranchMatchedException();
                        }
                    }
                    lookupMissing = new StringValue(s3);
                }
                return lookupMissing;
            }
            default: {
                ChatViewModelStore.Companion.getClass();
                String activeSessionId2 = ChatViewModelStore.resolveActiveSessionId();
                StringValue stringValue;
                // Unlike variant 0, no active session gives an empty StringValue rather than
                // LookupMissing.
                if(activeSessionId2 == null){ stringValue = new StringValue(""); } else {
                    ChatSessionEntity chatSessionEntity1 = (ChatSessionEntity)CoroutineLauncher.runBlocking(iODispatcher, new SubmitPromptRequest(store, activeSessionId2, null));
                    if(chatSessionEntity1 != null) { s2 = chatSessionEntity1.getModelBinding(); }
                    Object binding = s2;
                    String s4 = "";
                    // A null or empty binding leaves the result empty without any attempt to
                    // parse.
                    if(binding != null) {
                        int i = 0;
                        if (((String)binding).length() != 0) {
                            try {
                                JSONObject jSONObject = new JSONObject(((String)binding));
                                // optString returns an empty string for a missing key. An absent
                                // type therefore matches neither branch, and an absent id fails
                                // the length check; both leave the result empty.
                                String string = jSONObject.optString("type");
                                // Example: {"type":"entry","entryId":"e7"} gives "entry:e7". The
                                // group branch works the same way with groupId and a "group:"
                                // prefix.
                                if(AppUtilsKt2.objectsEqual(string, "entry")) {
                                    String string2 = jSONObject.optString("entryId");
                                    AppUtilsKt2.checkNotNullValue(string2);
                                    if (string2.length() != 0) {
                                        i = 1;
                                    }
                                    if(i != 0) {
                                        s4 = "entry:"+string2;
                                    }
                                } else if(AppUtilsKt2.objectsEqual(string, "group")) {
                                    String string3 = jSONObject.optString("groupId");
                                    AppUtilsKt2.checkNotNullValue(string3);
                                    if (string3.length() != 0) {
                                        i = 1;
                                    }
                                    if(i != 0) {
                                        s4 = "group:"+string3;
                                    }
                                }
                            } catch(Exception unused) {  }
                        }
                    }
                    // s4 is still empty here when the JSON was malformed (the exception is
                    // swallowed), the type was unrecognised, or the id was blank.
                    stringValue = new StringValue(s4);
                }
                return stringValue;
            }
        }
    }
}
