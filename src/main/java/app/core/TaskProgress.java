/*
 * Immutable pair of an optional step id and a required status, compared by value: equality,
 * hashing and the text form all use both fields.
 */
package app.core;

public final class TaskProgress implements ContextCompactedValue
{
    public final String stepId;
    public final String status;

    public TaskProgress(String stepId, String status)
    {
        // Only status is checked; stepId may be null, and equals and hashCode both handle a null
        // stepId.
        AppUtilsKt2.checkParameterNotNull(status, "status");
        this.stepId = stepId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TaskProgress))
        {
            return false;
        }
        TaskProgress other = (TaskProgress)obj;
        if (!AppUtilsKt2.objectsEqual(stepId, other.stepId))
        {
            return false;
        }
        String status = this.status;
        if (!AppUtilsKt2.objectsEqual(status, other.status))
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        String id = this.stepId;
        // The hash is 31 times the stepId hash, using 0 for null, plus the status hash; a null
        // stepId with status "a" gives 97.
        int i = (id == null ? 0 : id.hashCode()) * 31;
        String object = this.status;
        int i7 = object.hashCode();
        int plus = i7 + i;
        return plus;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("TaskProgress(stepId=");
        String id = this.stepId;
        builder.append(id);
        builder.append(", status=");
        String status = this.status;
        builder.append(status);
        builder.append(")");
        String string = builder.toString();
        return string;
    }
}
