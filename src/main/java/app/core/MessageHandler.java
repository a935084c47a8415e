/*
 * Adapts a Message callback to the shared UnaryFunction type. Both kinds check that the message is
 * non-null, pass it to AlertBuilder.handle and return Unit. They differ only in the parameter name
 * reported when the check fails.
 */
package app.core;

import android.os.Message;
import kotlin.Unit;

public final class MessageHandler implements UnaryFunction {
    public final AlertBuilder handler;
    public final int kind;

    public MessageHandler(AlertBuilder alertBuilder, int i) {
        this.kind = i;
        this.handler = alertBuilder;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Message resultMsg = (Message) p0;
                AppUtilsKt2.checkParameterNotNull(resultMsg, "resultMsg");
                this.handler.handle(resultMsg);
                return Unit.INSTANCE;
            default:
                Message msg = (Message) p0;
                AppUtilsKt2.checkParameterNotNull(msg, "msg");
                this.handler.handle(msg);
                return Unit.INSTANCE;
        }
    }
}
