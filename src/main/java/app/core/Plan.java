/*
 * Serializable ordered list of task steps with a revision number. It answers whether every step is
 * completed or skipped, finds the first pending or running step, and finds a step by id. The first
 * constructor serves deserialization: steps must be present and revision defaults to 1. The second
 * builds a plan directly and requires non-null steps.
 */
package app.core;

import com.priviren.app.agent.planning.Plan$Companion;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Plan {
    public static final Plan$Companion Companion = new Plan$Companion();
    /**
     * Serializers are listed in field order: steps use a list serializer over TaskStepSerializer,
     * and revision has null because it needs no custom serializer.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer<>(TaskStepSerializer.INSTANCE), null};
    public final List steps;
    public final int revision;

    // Deserialization constructor; seenMask flags which fields were present.
    public Plan(int seenMask, int revision2, List steps2) {
        // Bit 0 of seenMask marks steps; when it is clear, a missing-field exception is thrown
        // before any field is set.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, StepsSerializer.INSTANCE.getDescriptor());
        }
        this.steps = steps2;
        // Bit 1 marks revision, e.g. seenMask 1 gives revision 1 and seenMask 3 keeps the decoded
        // revision2.
        if ((seenMask & 2) == 0) {
            this.revision = 1;
        } else {
            this.revision = revision2;
        }
    }

    public Plan(int revision2, List steps2) {
        AppUtilsKt2.checkParameterNotNull(steps2, "steps");
        this.steps = steps2;
        this.revision = revision2;
    }

    public final boolean isComplete() {
        List list = this.steps;
        // An empty step list counts as complete.
        if (list != null && list.isEmpty()) {
            return true;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            TaskStatus2 status = ((Step) iterator.next()).status;
            // Any status other than COMPLETED or SKIPPED, for example PENDING or RUNNING, makes
            // the plan incomplete at the first such step.
            if (status != TaskStatus2.COMPLETED && status != TaskStatus2.SKIPPED) {
                return false;
            }
        }
        return true;
    }

    public final Step findActiveStep() {
        Iterator iterator = this.steps.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            TaskStatus2 status = ((Step) next).status;
            // Returns the first step in list order that is PENDING or RUNNING, or null when no
            // step is in either state.
            if (status == TaskStatus2.PENDING || status == TaskStatus2.RUNNING) {
                return (Step) next;
            }
        }
        return null;
    }

    public final Step findStep(String id) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        Iterator iterator = this.steps.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Ids are compared by equality; with duplicate ids, the first match in list order is
            // returned.
            if (AppUtilsKt2.objectsEqual(((Step) next).id, id)) {
                return (Step) next;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Plan)) {
            return false;
        }
        Plan rr = (Plan) other;
        if (!AppUtilsKt2.objectsEqual(this.steps, rr.steps)) {
            return false;
        }
        return this.revision == rr.revision;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.revision) + (this.steps.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Plan(steps=" + this.steps + ", revision=" + this.revision + ")";
    }
}
