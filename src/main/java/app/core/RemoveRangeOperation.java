/*
 * Removes a given number of trailing slots from the writer's current group; it first releases what
 * those slots hold, then checks the range and deletes it.
 */
package app.core;
import androidx.compose.runtime.ScopeUpdateScope;

public final class RemoveRangeOperation extends ZM0 {
    /**
     * Built with 1 and 0 as ints and objects, and a reads a single int operand, at index 0, as the
     * slot count.
     */
    public static final RemoveRangeOperation INSTANCE = new RemoveRangeOperation(1, 0, 2);

    @Override
    public final void a(BH operands, Yj applier, Gh1 writer, q21 observers, aN0 context) {
        boolean positive = false;
        int count = operands.c(0);
        int parent = writer.v;
        int start = writer.M(writer.b, writer.r(parent));
        int end = writer.g(writer.b, writer.r(parent + 1));
        // Release whatever the trailing slots of the current group hold before dropping them.
        for (int index = Math.max(start, end - count); index < end; index++) {
            Object slot = writer.c[writer.h(index)];
            if (slot instanceof s21) {
                observers.e((s21) slot);
            } else if (slot instanceof ScopeUpdateScope) {
                ((ScopeUpdateScope) slot).d();
            }
        }
        if (count > 0) {
            positive = true;
        }
        if (!positive) {
            TM.c("Check failed");
        }
        int currentParent = writer.v;
        int groupStart = writer.M(writer.b, writer.r(currentParent));
        // For example, a slot range ending at 25 with count 2 gives removeStart 23, so slots 23
        // and 24 go, and writer.i moves back by 2 when it is at or past groupStart.
        int removeStart = writer.g(writer.b, writer.r(currentParent + 1)) - count;
        if (removeStart < groupStart) {
            TM.c("Check failed");
        }
        writer.I(removeStart, count, currentParent);
        int current = writer.i;
        if (current >= groupStart) {
            writer.i = current - count;
        }
    }

    public RemoveRangeOperation(int ints, int objects, int variant) {
        super(ints, objects, variant);
    }
}
