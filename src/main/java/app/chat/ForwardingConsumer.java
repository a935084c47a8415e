/*
 * Implements one Consumer whose behaviour kind selects: kinds 0 and 1 transform each value with a
 * Function and pass the result on to another Consumer, and any other kind hands a Location to a
 * thread waiting on a latch.
 */
package app.chat;

import android.location.Location;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;
import java.util.function.Function;

public final class ForwardingConsumer implements Consumer {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ForwardingConsumer(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0 and 1 run the same code.
        switch (this.kind) {
            case 0: {
                Object mapped = ((Function) this.argument).apply(value);
                ((Consumer) this.receiver).accept(mapped);
                return;
            }
            case 1: {
                Object mapped = ((Function) this.argument).apply(value);
                ((Consumer) this.receiver).accept(mapped);
                return;
            }
            default: {
                // Stores the location in slot 0 of the shared array before counting down, so a
                // thread returning from the latch's await sees the stored value.
                Location location = (Location) value;
                Location[] locationArr = (Location[]) this.receiver;
                locationArr[0] = location;
                ((CountDownLatch) this.argument).countDown();
                return;
            }
        }
    }
}
