/*
 * Coroutine body that scans one session's stored messages and prints shape statistics to standard
 * output. A first pass sums the length of each message's parts JSON, keeps the largest length, and
 * counts messages whose JSON names tool keys or a media reference. A second pass collects messages
 * whose JSON is at least 50000 characters and prints one detail line per message. create copies
 * the session and the list into a fresh instance, and invoke runs that instance's body straight
 * through and returns Unit, since the body never returns the suspended marker.
 */
package app.core;

import com.priviren.app.data.db.MessageEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MessageShapeDiagnostics extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel session;
    public final List<MessageEntity> messages;

    public MessageShapeDiagnostics(ChatViewModel chatViewModel2, Continuation continuation2, List list) {
        super(2, continuation2);
        this.messages = list;
        this.session = chatViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MessageShapeDiagnostics(this.session, continuation2, this.messages);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MessageShapeDiagnostics messageShapeDiagnostics = (MessageShapeDiagnostics) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        messageShapeDiagnostics.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        // totalChars is a long so that summing many large JSON strings cannot wrap around the way
        // an int could.
        long totalChars = 0;
        // i holds the longest parts JSON length, i2 the tool message count and i3 the media
        // message count; all start at zero, so an empty list prints total=0 with every figure 0.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        for (MessageEntity messageEntity : this.messages) {
            int length = messageEntity.getPartsJson().length();
            // Example: lengths 10, 70000 and 30 give totalChars 70040 and maxChars 70000.
            totalChars += (long) length;
            if (length > i) {
                i = length;
            }
            // The search is for the quoted key text anywhere in the JSON, and the || makes a
            // message carrying both keys add only one to i2.
            if (StringUtils.contains(messageEntity.getPartsJson(), "\"toolUse\"", false) || StringUtils.contains(messageEntity.getPartsJson(), "\"toolResult\"", false)) {
                i2++;
            }
            if (StringUtils.contains(messageEntity.getPartsJson(), "\"mediaRef\"", false)) {
                i3++;
            }
        }
        StringBuilder sb = new StringBuilder("[T-HANG-DIAG] messages-shape session=");
        ChatViewModel chatViewModel2 = this.session;
        sb.append(chatViewModel2.sessionId2);
        sb.append(" total=");
        sb.append(this.messages.size());
        sb.append(" totalChars=");
        sb.append(totalChars);
        sb.append(" maxChars=");
        sb.append(i);
        sb.append(" toolMessages=");
        sb.append(i2);
        sb.append(" attachmentMessages=");
        sb.append(i3);
        System.out.println((Object) sb.toString());
        List<MessageEntity> list = this.messages;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : list) {
            // The threshold is inclusive, so a message of exactly 50000 characters counts as
            // oversized.
            if (((MessageEntity) obj2).getPartsJson().length() >= 50000) {
                arrayList.add(obj2);
            }
        }
        // The summary and the per-message lines are printed only when at least one message reached
        // the threshold.
        if (!arrayList.isEmpty()) {
            StringBuilder sb2 = new StringBuilder("[T-HANG-DIAG] oversized-messages session=");
            sb2.append(chatViewModel2.sessionId2);
            sb2.append(" count=");
            sb2.append(arrayList.size());
            sb2.append(" threshold=50000");
            System.out.println((Object) sb2.toString());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                MessageEntity messageEntity2 = (MessageEntity) it.next();
                String partsJson = messageEntity2.getPartsJson();
                int length2 = partsJson.length();
                boolean hasToolUse = StringUtils.contains(partsJson, "\"toolUse\"", false);
                boolean hasToolResult = StringUtils.contains(partsJson, "\"toolResult\"", false);
                // hasImage is true if either image key appears; hasBase64 on the next line is true
                // if either inline-data marker appears.
                boolean hasImage = StringUtils.contains(partsJson, "\"image\"", false) || StringUtils.contains(partsJson, "\"image_url\"", false);
                boolean hasBase64 = StringUtils.contains(partsJson, "data:image", false) || StringUtils.contains(partsJson, ";base64,", false);
                StringBuilder sb3 = new StringBuilder("[T-HANG-DIAG] oversized id=");
                sb3.append(messageEntity2.getId());
                sb3.append(" role=");
                sb3.append(messageEntity2.getRole());
                sb3.append(" createdAt=");
                sb3.append(messageEntity2.getCreatedAt());
                sb3.append(" len=");
                sb3.append(length2);
                sb3.append(" hasToolUse=");
                sb3.append(hasToolUse);
                sb3.append(" hasToolResult=");
                sb3.append(hasToolResult);
                sb3.append(" hasImage=");
                sb3.append(hasImage);
                sb3.append(" hasBase64=");
                sb3.append(hasBase64);
                sb3.append(" streamInterrupts=");
                sb3.append(messageEntity2.getStreamInterruptCount());
                System.out.println((Object) sb3.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
