/*
 * Value type that pairs a message role with its parts stored as JSON text, giving field-wise
 * equality, hashing and a string form.
 */
package app.core;

public final class NewMessage
{

    public final String role;
    public final String partsJson;

    public NewMessage(String s, String s1)
    {
        role = s;
        partsJson = s1;
    }

    public final boolean equals(Object obj)
    {
        boolean flag;
        if (this == obj)
        {
            flag = true;
        } else
        if (!(obj instanceof NewMessage))
        {
            flag = false;
        } else
        {
            obj = (NewMessage)obj;
            // Both fields are compared with AppUtilsKt2.objectsEqual; the first mismatch ends the
            // check.
            if (!AppUtilsKt2.objectsEqual(role, ((NewMessage) (obj)).role))
            {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(partsJson, ((NewMessage) (obj)).partsJson))
            {
                return false;
            }
            flag = true;
        }
        return flag;
    }

    public final int hashCode()
    {
        // Combines the two hashes as partsJson + 31 × role. For example, role "a" (97) and
        // partsJson "b" (98) give 98 + 97 × 31 = 3105. A null field makes this line throw.
        return partsJson.hashCode() + role.hashCode() * 31;
    }

    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("NewMessage(role=");
        stringbuilder.append(role);
        stringbuilder.append(", partsJson=");
        return StringBuilders.finish(stringbuilder, partsJson, ")");
    }
}
