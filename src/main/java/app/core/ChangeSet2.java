/*
 * Holds three string lists (changed, created, deleted) as a value with field-wise equality,
 * hashing and a readable string form. The lists are assigned as passed, so any later change to a
 * caller's list shows through this object and alters its equality and hash.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ChangeSet2
{

    public final List<String> changed;
    public final ArrayList<String> created;
    public final List<String> deleted;

    public ChangeSet2(List<String> list, ArrayList<String> arraylist, List<String> list2)
    {
        changed = list;
        created = arraylist;
        deleted = list2;
    }

    // created entries are not considered here
    public final boolean hasNoChangesOrDeletions()
    {
        return changed.isEmpty() && deleted.isEmpty();
    }

    /**
     * Two change sets are equal only when all three list pairs match under List.equals, which
     * compares element by element, so the same names in a different order do not match.
     */
    public final boolean equals(Object obj)
    {
        boolean flag;
        if (this == obj)
        {
            flag = true;
        } else
        if (!(obj instanceof ChangeSet2))
        {
            flag = false;
        } else
        {
            obj = (ChangeSet2)obj;
            if (!changed.equals(((ChangeSet2) (obj)).changed))
            {
                return false;
            }
            if (!created.equals(((ChangeSet2) (obj)).created))
            {
                return false;
            }
            if (!deleted.equals(((ChangeSet2) (obj)).deleted))
            {
                return false;
            }
            flag = true;
        }
        return flag;
    }

    public final int hashCode()
    {
        // Starts from changed's hash times 31, passes it with created to FormatUtils.mixHash, then
        // adds deleted's hash, so each of the three lists feeds into the result.
        return deleted.hashCode() + FormatUtils.mixHash(created, changed.hashCode() * 31, 31);
    }

    public final String toString()
    {
        // The prefix reads "Changed(", not the class name, so log output shows that label.
        StringBuilder stringbuilder = new StringBuilder("Changed(changed=");
        stringbuilder.append(changed);
        stringbuilder.append(", created=");
        stringbuilder.append(created);
        stringbuilder.append(", deleted=");
        return FormatUtils.finish(stringbuilder, deleted, ")");
    }
}
